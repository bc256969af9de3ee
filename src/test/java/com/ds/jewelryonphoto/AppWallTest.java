/*
 * Drives the wall screens under Robolectric against WallServer, which runs at the app's wall URL
 * and is shared through a static field. find collects views of a given type depth-first, and await
 * polls a condition while running the main looper. wallOf combines the two: it waits for cards,
 * icons and spinners, then reads the card titles. The tests check the titles of three walls, the
 * store intent and click count after a tap, and the offline redirect. They also check the empty
 * strip after a failed fetch and the server's answer to an unknown id.
 */
package com.ds.jewelryonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvinex.dsappwall.rest.ApiInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import wallserver.WallServer;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {

	private static WallServer server;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = WallServer.start(RuntimeEnvironment.getApplication().getString(R.string.wall_server_url));
		}
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/**
	 * Depth-first with each parent before its children, so results come in tree order.
	 */
	private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		// The instanceof check in the condition ends the loop at once for a view that is not a
		// group.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			find(((ViewGroup) view).getChildAt(i), type, found);
		}
		return found;
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so posted
	 * UI work runs. The final assert fails the test if the condition never held.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Opens the screen, waits for its wall's cards and their icons, and gives the card titles. */
	private static List<String> wallOf(Activity screen, int cards) throws InterruptedException {
		// Cards appear only after the fetch answers, so each step below polls instead of checking
		// once.
		View wall = screen.findViewById(R.id.recyclerView_layout);
		// Waits for exactly the given count; any other count ends in a timeout.
		await(() -> find(wall, CardView.class, new ArrayList<>()).size() == cards);
		await(() -> find(wall, ImageView.class, new ArrayList<>()).stream().allMatch(icon ->
				icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap() != null));
		// every card's spinner hides once its icon is in
		await(() -> find(wall, ProgressBar.class, new ArrayList<>()).stream().allMatch(pb -> pb.getVisibility() == View.GONE));
		List<String> titles = new ArrayList<>();
		// Every TextView in the strip is taken as a title, in tree order.
		for (TextView title : find(wall, TextView.class, new ArrayList<>())) {
			titles.add(title.getText().toString());
		}
		return titles;
	}

	@Test
	public void appWallShowsItsAppsAndATapOpensTheStorePageAndCountsTheClick() throws Exception {
		// setup takes the activity through create, start and resume, so the fetch is under way
		// when it returns.
		AppWall screen = Robolectric.buildActivity(AppWall.class).setup().get();
		assertEquals(Arrays.asList("Ruby Frames", "Pearl Collage", "Silver Stickers", "Gold Text Art"), wallOf(screen, 4));
		// Index 2 is the third card, which the titles above show to be Silver Stickers.
		find(screen.findViewById(R.id.recyclerView_layout), CardView.class, new ArrayList<>()).get(2).performClick();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store prefix followed by the package the server sent for that app.
		assertEquals("https://play.google.com/store/apps/details?id=com.example.wall.silverstickers", store.getDataString());
		// The click report goes out asynchronously after the store intent, so the count is polled;
		// 3 is the id this server gives the tapped app.
		await(() -> server.clicks("3") == 1);
	}

	@Test
	public void mainMenuShowsTheGeneralWall() throws Exception {
		Activity_Select screen = Robolectric.buildActivity(Activity_Select.class).setup().get();
		assertEquals(Arrays.asList("Daily Notes", "Unit Converter", "Photo Grid"), wallOf(screen, 3));
	}

	@Test
	public void exitShowsTheReligiousWall() throws Exception {
		Exit screen = Robolectric.buildActivity(Exit.class).setup().get();
		assertEquals(Arrays.asList("Prayer Times", "Temple Bells", "Morning Hymns"), wallOf(screen, 3));
	}

	@Test
	public void appWallOfflineGoesStraightToTheMenu() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what AppStatus.isOnline reads as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		AppWall screen = Robolectric.buildActivity(AppWall.class).setup().get();
		// The redirect happens during setup, so getNextStartedActivity is read without waiting.
		assertEquals(Activity_Select.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aFailedFetchLeavesTheStripEmpty() throws Exception {
		// With the server stopped, the fetch cannot connect and reaches onFailure, which logs
		// under the DSAppWall tag.
		stopServer();
		AppWall screen = Robolectric.buildActivity(AppWall.class).setup().get();
		// The log entry shows the callback has run; the idle that follows runs anything still
		// posted to the main looper.
		await(() -> !ShadowLog.getLogsForTag("DSAppWall").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(find(screen.findViewById(R.id.recyclerView_layout), CardView.class, new ArrayList<>()).isEmpty());
	}

	@Test
	public void theServerRefusesAClickOnAnUnknownId() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ApiInterface api = new Retrofit.Builder().baseUrl(app.getString(R.string.wall_server_url))
				.addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
		// execute makes the Clicks call synchronously; an id the server does not know comes back
		// with success false.
		assertFalse(api.Clicks(app.getString(R.string.wall_api_key), "999").execute().body().isSuccess());
	}
}
