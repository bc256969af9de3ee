/*
 * MemoryManagement.free and Toaster are checked against Robolectric shadows. The memory test sets
 * the activity manager's memory class and checks the megabytes left after a fixed reserve, with a
 * floor. The toast test covers both text and string-resource input.
 */
package com.ds.jewelryonphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ds.jewelryonphoto.library.MemoryManagement;
import com.ds.jewelryonphoto.library.Toaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

	@Test
	public void freeMemoryKeeps24MbAndNeverDropsBelowOne() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setMemoryClass(64);
		// A 64 MB memory class minus the 24 MB reserve leaves 40.
		assertEquals(40f, MemoryManagement.free(app), 0f);
		shadowOf(am).setMemoryClass(16);
		// 16 − 24 would be −8, so the result is clamped up to 1.
		assertEquals(1f, MemoryManagement.free(app), 0f);
	}

	@Test
	public void toasterShowsTextAndStringResources() {
		Application app = RuntimeEnvironment.getApplication();
		Toaster.make(app, "Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// The resource-id overload shows the resolved string, not the number.
		Toaster.make(app, R.string.app_name);
		assertEquals(app.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
	}
}
