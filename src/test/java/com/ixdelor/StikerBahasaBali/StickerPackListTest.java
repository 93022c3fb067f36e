/*
 * Robolectric tests of the pack rows: one row per shipped pack with its name, and how many
 * previews show and how far apart they sit at the default width and on a 100dp screen.
 * assertPreviews requires each preview to have loaded a drawable and to be as wide as the preview
 * dimension, and requires every image but the first to carry the gap as its left margin.
 */
package com.ixdelor.StikerBahasaBali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.ixdelor.StikerBahasaBali.AppStart.row;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelor.StikerBahasaBali.activity.StickerPackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StickerPackListTest {

	/** Asserts a row's previews: count images of the preview size, gap pixels between neighbours. */
	private static void assertPreviews(StickerPackViewHolder row, int count, int gap) {
		LinearLayout images = row.imageRowView;
		int size = images.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
		assertEquals(count, images.getChildCount());
		for (int i = 0; i < count; i++) {
			ImageView image = (ImageView) images.getChildAt(i);
			assertNotNull(image.getDrawable());
			assertEquals(size, image.getWidth());
			assertEquals(i == 0 ? 0 : gap, ((LinearLayout.LayoutParams) image.getLayoutParams()).leftMargin);
		}
	}

	@Test
	public void showsOneRowAPackWithItsName() {
		StickerPackListActivity activity = AppStart.listScreen().get();
		RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals("Stiker Bahasa Bali 1", row(activity, 0).titleView.getText().toString());
		assertEquals("Stiker Bahasa Bali 2", row(activity, 1).titleView.getText().toString());
	}

	// 320dp screen, 16dp row padding: a 288px image row has room for six 48px images.
	@Test
	public void wideRowIsCappedAtFivePreviewsWithTheLeftoverAsGaps() {
		StickerPackListActivity activity = AppStart.listScreen().get();
		assertEquals(288, row(activity, 0).imageRowView.getWidth());
		// Six would fit, yet five are expected, and the leftover 288 - 240 = 48px splits into four
		// gaps of 12px.
		assertPreviews(row(activity, 0), 5, (288 - 5 * 48) / 4);
		// Pack 2 has six stickers, so its row is cut to five as well.
		assertPreviews(row(activity, 1), 5, (288 - 5 * 48) / 4);
	}

	// A 68px image row is narrower than two 48px images.
	@Test
	@Config(qualifiers = "w100dp")
	public void narrowRowStillShowsOnePreview() {
		StickerPackListActivity activity = AppStart.listScreen().get();
		// 68px holds one 48px image but not two, so the count is 1 and the gap is 0, since the
		// first image never gets a margin.
		assertEquals(68, row(activity, 0).imageRowView.getWidth());
		assertPreviews(row(activity, 0), 1, 0);
		assertPreviews(row(activity, 1), 1, 0);
	}
}
