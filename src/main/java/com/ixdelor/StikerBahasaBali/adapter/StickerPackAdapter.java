/*
 * Supplies the pack list's rows. Each bound row shows the pack name, an add button that is
 * disabled and relabelled once the pack is whitelisted, and up to maxNumberOfStickersInARow
 * previews read from assets under identifier/file. Clicks go to the listener given at
 * construction. Both preview settings start at 0, so rows show no previews until setPreviewLayout
 * passes new values, which also forces a full rebind.
 */
package com.ixdelor.StikerBahasaBali.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelor.StikerBahasaBali.R;
import com.ixdelor.StikerBahasaBali.StickerPack;
import com.ixdelor.StikerBahasaBali.StickerPackViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Binds one row a pack: its name, its add button and the first previews of its stickers, laid out
 * as setPreviewLayout says.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {

	public interface StickerPackClickListener {
		void onAddButtonClicked(StickerPack stickerPack);
	}

	private List<StickerPack> stickerPacks;
	private final StickerPackClickListener clickListener;
	private int maxNumberOfStickersInARow;
	private int marginBetweenImages;

	public StickerPackAdapter(List<StickerPack> stickerPacks, StickerPackClickListener clickListener) {
		this.stickerPacks = stickerPacks;
		this.clickListener = clickListener;
	}

	@Override
	public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new StickerPackViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.sticker_packs_list_item, parent, false));
	}

	@Override
	public void onBindViewHolder(StickerPackViewHolder holder, int position) {
		StickerPack pack = stickerPacks.get(position);
		Context context = holder.itemView.getContext();
		holder.titleView.setText(pack.name);
		holder.addButton.setEnabled(!pack.getIsWhitelisted());
		holder.addButton.setText(pack.getIsWhitelisted() ? R.string.added_to_whatsapp : R.string.add_to_whatsapp);
		holder.addButton.setOnClickListener(v -> clickListener.onAddButtonClicked(pack));

		// Rows are recycled, so the previews of the pack this view last showed must go before new
		// ones are added.
		holder.imageRowView.removeAllViews();
		int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
		// A limit of 5 gives 5 previews for a pack of 6 stickers and 3 for a pack of 3.
		int count = Math.min(maxNumberOfStickersInARow, pack.stickers.size());
		for (int i = 0; i < count; i++) {
			ImageView image = new ImageView(context);
			try (InputStream in = context.getAssets().open(pack.identifier + "/" + pack.stickers.get(i))) {
				image.setImageDrawable(Drawable.createFromStream(in, pack.stickers.get(i)));
			} catch (IOException e) {
				// A missing file leaves its place in the row empty.
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			// Only gaps between neighbours get a margin, so a row takes count*size +
			// (count-1)*margin pixels: 5 images of 48px with 12px gaps fill 288.
			params.leftMargin = i == 0 ? 0 : marginBetweenImages;
			holder.imageRowView.addView(image, params);
		}
	}

	@Override
	public int getItemCount() {
		return stickerPacks.size();
	}

	// Rebinds only on a change: the activity calls this after every layout pass.
	public void setPreviewLayout(int maxNumberOfStickersInARow, int marginBetweenImages) {
		if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow || this.marginBetweenImages != marginBetweenImages) {
			this.maxNumberOfStickersInARow = maxNumberOfStickersInARow;
			this.marginBetweenImages = marginBetweenImages;
			notifyDataSetChanged();
		}
	}

	/**
	 * Swaps the list without notifying, so rows do not change until the adapter is notified.
	 */
	public void setStickerPackList(List<StickerPack> stickerPacks) {
		this.stickerPacks = stickerPacks;
	}
}
