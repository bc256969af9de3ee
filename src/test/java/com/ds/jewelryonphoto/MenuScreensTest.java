/*
 * Robolectric tests cover the splash screen, the main menu (Activity_Select) and the Exit screen.
 * Navigation is checked through the intents each activity starts, the rate dialog through
 * ShadowDialog, and the RATEME flag through default shared preferences. Offline branches are
 * reached by clearing the shadow connectivity manager's active network; otherwise the shadow's
 * default network counts as online. Ads cannot load here, so interstitial fallbacks run instead of
 * ads.
 */
package com.ds.jewelryonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	private static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the screens take their offline branches.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static String nextStarted(Activity activity) {
		// Each call consumes one started intent, so repeated calls see starts in the order they
		// happened.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashShowsItsImageAndOpensAppWallAfterThreeSeconds() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The splash's content view has its image as its first child.
		ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());
		long started = System.currentTimeMillis();
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		// The test polls in real time for at most six seconds. The splash's delay must therefore
		// pass on the wall clock, not on the paused main looper.
		while (!splash.isFinishing() && System.currentTimeMillis() - started < 6000) {
			Thread.sleep(50);
		}
		assertTrue(System.currentTimeMillis() - started >= 3000);
		assertEquals(AppWall.class.getName(), nextStarted(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() {
		Activity_Select menu = Robolectric.buildActivity(Activity_Select.class).setup().get();
		ViewGroup adStrip = (ViewGroup) ((ViewGroup) menu.findViewById(R.id.Ad)).getChildAt(0);
		// The Ad container holds a strip whose first child is the banner AdView.
		assertTrue(adStrip.getChildAt(0) instanceof AdView);
		menu.findViewById(R.id.start_main_activity).performClick();
		assertEquals(Page2.class.getName(), nextStarted(menu));
		// the interstitial fails to load here and its fallback runs without an error
		shadowOf(Looper.getMainLooper()).idle();
		menu.findViewById(R.id.mycreation).performClick();
		assertEquals(MyImages.class.getName(), nextStarted(menu));
		// Rate Me starts a VIEW intent for the app's store page.
		menu.findViewById(R.id.rateme).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.ds.jewelryonphoto", store.getDataString());
		// Back from the menu starts Exit and finishes the menu.
		menu.onBackPressed();
		assertEquals(Exit.class.getName(), nextStarted(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void menuImageTogglesTheRateGroupAndTouchHidesIt() {
		Activity_Select menu = Robolectric.buildActivity(Activity_Select.class).setup().get();
		View group = menu.findViewById(R.id.group);
		// The group starts visible, so the first tap hides it and the second shows it again.
		menu.findViewById(R.id.menu).performClick();
		assertEquals(View.INVISIBLE, group.getVisibility());
		menu.findViewById(R.id.menu).performClick();
		assertEquals(View.VISIBLE, group.getVisibility());
		menu.findViewById(R.id.touch).performClick();
		assertEquals(View.INVISIBLE, group.getVisibility());
	}

	@Test
	public void mainMenuOfflineHidesTheWallStrip() {
		goOffline();
		Activity_Select menu = Robolectric.buildActivity(Activity_Select.class).setup().get();
		// When offline, the menu hides the app-wall strip entirely (GONE).
		assertEquals(View.GONE, menu.findViewById(R.id.recyclerView_layout).getVisibility());
	}

	@Test
	public void exitRateDialogShowsUntilNoIsPressedOnce() {
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// No closes the dialog, stores RATEME as false and starts nothing.
		dialog.findViewById(R.id.NO_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(exit).getBoolean("RATEME", true));
		assertEquals(null, shadowOf(exit).getNextStartedActivity());

		// RATEME defaults to true, so the dialog shows only while the flag is unset. After No, a
		// new Exit creates no dialog, and the latest dialog is still the old one.
		Robolectric.buildActivity(Exit.class).setup();
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void exitOnlineYesRatesAndButtonsLeadOn() {
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		// Yes opens the store and also clears RATEME.
		ShadowDialog.getLatestDialog().findViewById(R.id.YES_button).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(exit).getNextStartedActivity().getAction());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(exit).getBoolean("RATEME", true));
		assertEquals(View.VISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
		exit.findViewById(R.id.rateme).performClick();
		assertEquals(AppWall.class.getName(), nextStarted(exit));
		exit.findViewById(R.id.exit).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void exitOfflineGoesBackToTheMenuOrFinishes() {
		goOffline();
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		// Offline, the without_internet panel shows and the app-wall strip is gone.
		assertEquals(View.VISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.recyclerView_layout).getVisibility());
		exit.findViewById(R.id.rateme1).performClick();
		assertEquals(Activity_Select.class.getName(), nextStarted(exit));
		exit.findViewById(R.id.exit1).performClick();
		assertTrue(exit.isFinishing());
	}
}
