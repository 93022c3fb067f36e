package com.ixdelor.StikerBahasaBali;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the pack list: the pack's name, its add button and the row of preview images.
 */
public class StickerPackViewHolder extends RecyclerView.ViewHolder {

	public final TextView titleView;
	public final Button addButton;
	public final LinearLayout imageRowView;

	public StickerPackViewHolder(View itemView) {
		super(itemView);
		titleView = itemView.findViewById(R.id.sticker_pack_title);
		addButton = itemView.findViewById(R.id.add_button);
		imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
	}
}
