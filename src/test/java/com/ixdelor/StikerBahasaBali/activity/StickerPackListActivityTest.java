/*
 * Robolectric tests of the list screen's surroundings: the banner text, how often the interstitial
 * shows, the back-press exit dialog and its store links, the drawer items, the toolbar colours and
 * drawer toggle, and the more button. Each test starts from a fresh list screen opened through the
 * launcher in startApp and reads started intents, toasts and dialogs through Robolectric shadows.
 * nextStartedLink consumes the next started activity, so successive calls check links in the order
 * they were opened.
 */
package com.ixdelor.StikerBahasaBali.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixdelor.StikerBahasaBali.AppStart;
import com.ixdelor.StikerBahasaBali.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerPackListActivityTest {

	/**
	 * The market: links the screen is expected to open while a handler for them is assumed.
	 */
	private static final String STORE_PAGE = "market://details?id=com.ixdelor.StikerBahasaBali";
	private static final String DEVELOPER_PAGE = "market://developer?id=ixdelor";

	private StickerPackListActivity activity;

	@Before
	public void startApp() {
		activity = AppStart.listScreen().get();
	}

	private String nextStartedLink() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private AlertDialog backDialog() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Each back press is expected to show a new dialog whose message view scrolls.
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getMovementMethod() instanceof ScrollingMovementMethod);
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog buttons dismiss through a message on the main looper, and idling delivers it so
		// the dialog state and started intents are settled before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void selectDrawerItem(int id) {
		NavigationView navigation = activity.findViewById(R.id.navigation_view);
		// performIdentifierAction runs the item as a tap would, reaching the navigation view's
		// item-selected listener.
		navigation.getMenu().performIdentifierAction(id, 0);
	}

	@Test
	public void bannerIsLoaded() {
		// AdView is a TextView whose loadAd sets "Test Ad", so this text shows that loadAd was
		// called.
		assertEquals("Test Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void interstitialShowsOnEverySecondCall() {
		// Each interstitial that actually shows adds one toast, so counts of 0, 1, 1, 2 after
		// calls one to four mean only every second call shows one, starting with the second.
		int[] shownAfterCall = {0, 1, 1, 2};
		for (int shown : shownAfterCall) {
			activity.showInterstitialAd();
			assertEquals(shown, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void exitDialogRatesShowsMoreAndCloses() {
		click(backDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(STORE_PAGE, nextStartedLink());
		click(backDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(DEVELOPER_PAGE, nextStartedLink());
		// Rate and more leave the activity open, and only the neutral button finishes it.
		assertFalse(activity.isFinishing());
		click(backDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAppFallsBackToTheWebWithoutAStoreApp() {
		ComponentName browser = new ComponentName(activity, "Browser");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
		// With activity checking on, the market: link has no handler, so the screen is expected to
		// fall back to the http store page that the registered browser filter accepts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		click(backDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://play.google.com/store/apps/details?id=com.ixdelor.StikerBahasaBali", nextStartedLink());
	}

	@Test
	public void drawerItems() {
		DrawerLayout drawer = activity.findViewById(R.id.drawer);
		drawer.openDrawer(GravityCompat.START, false);
		selectDrawerItem(R.id.navigation1);
		AppStart.settle(activity.getWindow().getDecorView());
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));

		selectDrawerItem(R.id.navigation2);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Share goes through a chooser whose EXTRA_INTENT carries the store page as EXTRA_TEXT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://play.google.com/store/apps/details?id=com.ixdelor.StikerBahasaBali", share.getStringExtra(Intent.EXTRA_TEXT));

		selectDrawerItem(R.id.navigation3);
		assertEquals(DEVELOPER_PAGE, nextStartedLink());

		for (int policy : new int[] {R.id.navigation4, R.id.navigation5}) {
			selectDrawerItem(policy);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Kebijakan Privasi", shadowOf(dialog).getTitle().toString());
			// Both items open the same privacy dialog, but only navigation5's has the info icon,
			// and 0 means no icon was set.
			assertEquals(policy == R.id.navigation5 ? R.drawable.ic_info_outline_black_24dp : 0, shadowOf(dialog).getIconId());
			click(dialog, DialogInterface.BUTTON_POSITIVE);
			assertFalse(dialog.isShowing());
		}

		NavigationView navigation = activity.findViewById(R.id.navigation_view);
		// An item id the screen does not know, added at runtime, reaches the fallback branch and
		// its error toast.
		navigation.getMenu().add(Menu.NONE, 4242, Menu.NONE, "other");
		selectDrawerItem(4242);
		assertEquals("Kesalahan Terjadi ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toolbarShowsTheTitleInHitamAndTogglesTheDrawer() {
		int hitam = activity.getResources().getColor(R.color.hitam);
		assertEquals(activity.getTitle(), ((TextView) activity.findViewById(R.id.toolbar_text)).getText());
		NavigationView navigation = activity.findViewById(R.id.navigation_view);
		assertEquals(hitam, navigation.getItemTextColor().getDefaultColor());
		assertEquals(hitam, navigation.getItemIconTintList().getDefaultColor());
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		assertEquals(hitam, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getColor());

		DrawerLayout drawer = activity.findViewById(R.id.drawer);
		// android.R.id.home is the toolbar's navigation button, and the handler returns true and
		// opens the drawer, which settle then animates to fully open.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		AppStart.settle(activity.getWindow().getDecorView());
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void moreButtonOpensTheDeveloperPage() {
		activity.findViewById(R.id.morem).performClick();
		assertEquals(DEVELOPER_PAGE, nextStartedLink());
	}
}
