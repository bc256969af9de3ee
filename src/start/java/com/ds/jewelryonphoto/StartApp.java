/*
 * startAndShow builds an activity from its intent, runs the main looper for a settle time, and
 * prints the visible view tree through describe. It then writes a PNG named after the activity's
 * class. The server is stopped in finally, so a failing step does not leave it running.
 */
package com.ds.jewelryonphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import wallserver.WallServer;

/**
 * The start (mvn -q test -Pstart): the host's part only. It runs the wall server stand-in, starts
 * the manifest's launcher activity as the launcher does, lets its timer run, starts the activity it
 * opens, then prints what that screen shows and draws it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The server listens at the same URL the app reads from its resources, so the app's own
		// requests reach it.
		WallServer server = WallServer.start(app.getString(R.string.wall_server_url));
		try {
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// A settle time of 0 still idles the looper once before the screen is read.
			Activity splash = startAndShow(launch, 0);
			// Waits 3.5 s, then idles the main looper so the splash screen's pending work can run
			// and start the next activity.
			Thread.sleep(3500);
			shadowOf(Looper.getMainLooper()).idle();
			// Gives null when nothing was started, and startAndShow then fails on it.
			Intent next = shadowOf(splash).getNextStartedActivity();
			// 5000 ms gives network answers, such as the wall fetch, time to arrive and be posted
			// to the UI.
			startAndShow(next, 5000);
		} finally {
			server.stop();
		}
	}

	private Activity startAndShow(Intent intent, long settleMillis) throws Exception {
		// Loads the class named in the intent's component, so the intent must be explicit.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Example: a settle time of 5000 gives 51 rounds of idle followed by a 100 ms sleep.
		for (long waited = 0; waited <= settleMillis; waited += 100) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen showing: " + type.getSimpleName());
		describe(root, "  ");
		// The decor view must already be laid out, because createBitmap throws for a width or
		// height of zero.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File png = new File("target", "start-" + type.getSimpleName() + ".png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture of the screen: " + png.getPath());
		return activity;
	}

	private void describe(View view, String indent) {
		// A view that is not visible is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view without an id prints no name.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		// Subclasses of TextView, such as Button, match here as well.
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + id + ": \"" + ((TextView) view).getText() + "\"");
		} else if (view instanceof ImageView) {
			System.out.println(indent + "image" + id + (((ImageView) view).getDrawable() == null ? " (empty)" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children keep the same indent, so the printed list is flat.
				describe(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
