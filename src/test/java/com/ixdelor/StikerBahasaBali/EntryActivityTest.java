/*
 * Checks that launching EntryActivity starts StickerPackListActivity with the two packs of the
 * shipped contents.json, in file order, with their identifiers, names and sticker file lists.
 */
package com.ixdelor.StikerBahasaBali;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixdelor.StikerBahasaBali.activity.StickerPackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

	@Test
	public void launcherOpensTheListWithTheShippedPacks() {
		Intent intent = AppStart.launch();
		assertEquals(StickerPackListActivity.class.getName(), intent.getComponent().getClassName());
		List<StickerPack> packs = intent.getParcelableArrayListExtra("sticker_pack_list");
		// These values follow the shipped assets, so changing contents.json means updating this
		// test.
		assertEquals(2, packs.size());
		assertEquals("1", packs.get(0).identifier);
		assertEquals("Stiker Bahasa Bali 1", packs.get(0).name);
		assertEquals(Arrays.asList("01.png", "02.png", "03.png", "04.png", "05.png"), packs.get(0).stickers);
		assertEquals("2", packs.get(1).identifier);
		assertEquals("Stiker Bahasa Bali 2", packs.get(1).name);
		// Pack 2 lists six files, one more than the list tests' five-preview cap.
		assertEquals(Arrays.asList("01.png", "02.png", "03.png", "04.png", "05.png", "06.png"), packs.get(1).stickers);
	}
}
