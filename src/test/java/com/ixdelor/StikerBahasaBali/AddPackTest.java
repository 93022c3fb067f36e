/*
 * Robolectric tests of the add-to-WhatsApp flow on the list screen: the intent an add button
 * sends, the toast when nothing handles it, the added state after the pack is recorded, and a load
 * cancelled by pausing. installMessenger registers WhitelistCheckProvider and
 * EnableStickerPackActivity, so the whitelist query and the add intent both reach a handler.
 */
package com.ixdelor.StikerBahasaBali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.Button;


import com.ixdelor.StikerBahasaBali.activity.StickerPackListActivity;
import com.whatsapp.EnableStickerPackActivity;
import com.whatsapp.WhitelistCheckProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddPackTest {

	private static Button addButton(StickerPackListActivity activity, int position) {
		return AppStart.row(activity, position).addButton;
	}

	/** Registers the messenger stand-in: its whitelist provider and its add activity. */
	private static void installMessenger() {
		Robolectric.setupContentProvider(WhitelistCheckProvider.class, WhitelistCheckProvider.AUTHORITY);
		Application app = RuntimeEnvironment.getApplication();
		ComponentName addActivity = new ComponentName(app, EnableStickerPackActivity.class);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(addActivity);
		IntentFilter filter = new IntentFilter(EnableStickerPackActivity.ACTION);
		// An implicit intent resolves only to activities whose filter lists CATEGORY_DEFAULT, so
		// without it the add intent would find nothing.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(addActivity, filter);
	}

	@Test
	public void addButtonAsksTheMessengerToAddThatPack() {
		StickerPackListActivity activity = AppStart.listScreen().get();
		addButton(activity, 1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
		// Position 1 is the second pack from contents.json, whose identifier is "2".
		assertEquals("2", intent.getStringExtra("sticker_pack_id"));
		assertEquals("Stiker Bahasa Bali 2", intent.getStringExtra("sticker_pack_name"));
		assertEquals(activity.getPackageName(), intent.getStringExtra("sticker_pack_authority"));
	}

	@Test
	public void withoutTheMessengerTheUserIsTold() {
		StickerPackListActivity activity = AppStart.listScreen().get();
		// With activity checking on, Robolectric throws ActivityNotFoundException for an intent
		// nothing resolves, which leads to the add_pack_fail toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		addButton(activity, 0).performClick();
		assertEquals(activity.getString(R.string.add_pack_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void packAddedByTheMessengerShowsAsAddedAfterResume() {
		installMessenger();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ActivityController<StickerPackListActivity> screen = AppStart.listScreen();
		StickerPackListActivity activity = screen.get();
		assertTrue(addButton(activity, 0).isEnabled());

		addButton(activity, 0).performClick();
		Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Running the add activity with the button's own intent records the key "package/1", so
		// the provider answers 1 for the first pack only.
		Robolectric.buildActivity(EnableStickerPackActivity.class, add).setup();
		// The test expects the resume to refresh each row's whitelist state, and settle drains the
		// main looper so the rebind is done before the asserts.
		screen.pause().resume();
		AppStart.settle(activity.getWindow().getDecorView());

		assertFalse(addButton(activity, 0).isEnabled());
		assertEquals(activity.getString(R.string.added_to_whatsapp), addButton(activity, 0).getText().toString());
		assertTrue(addButton(activity, 1).isEnabled());
		assertEquals(activity.getString(R.string.add_to_whatsapp), addButton(activity, 1).getText().toString());
	}

	@Test
	public void pauseCancelsARunningLoad() {
		installMessenger();
		ActivityController<StickerPackListActivity> screen = AppStart.listScreen();
		StickerPackListActivity activity = screen.get();
		List<Runnable> pending = new ArrayList<>();
		// From here, AsyncTask work is queued in pending instead of run, so the test decides when
		// a load started by resume executes.
		ShadowPausedAsyncTask.overrideExecutor(pending::add);
		Intent add = new Intent(EnableStickerPackActivity.ACTION)
				.putExtra("sticker_pack_id", "1").putExtra("sticker_pack_authority", activity.getPackageName());
		Robolectric.buildActivity(EnableStickerPackActivity.class, add).setup();

		// The resume queues exactly one load, and the second pause comes before it runs.
		screen.pause().resume().pause();
		assertEquals(1, pending.size());
		// The queued load runs only after the pause, and the first button must stay enabled
		// although pack "1" is recorded, so a cancelled load leaves the rows alone.
		pending.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(addButton(activity, 0).isEnabled());
	}
}
