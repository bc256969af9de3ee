/*
 * Robolectric tests cover the photo entry points: gallery and camera results on Page2, Share_Image
 * after a save, and the MyImages gallery of saved pictures. Helpers write real JPEG files, read
 * back the bitmap an ImageView shows, and capture start-for-result requests. A photo's dimensions
 * are used to tell which picture reached the next screen. Native graphics mode makes JPEG encoding
 * and decoding keep real sizes.
 */
package com.ds.jewelryonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ds.jewelryonphoto.library.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreensTest {

	/**
	 * The parent folders are created first. An empty ARGB bitmap of w x h is written as a
	 * quality-90 JPEG, and the file is returned so it can be used inline.
	 */
	private static File picture(File file, int w, int h) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/**
	 * This assumes the ImageView holds a BitmapDrawable.
	 */
	private static Bitmap shown(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/**
	 * The start is cleared after capture, so the next getNextStartedActivity sees only what the
	 * result handling starts.
	 */
	private static IntentForResult ask(Page2 page2, int button) {
		page2.findViewById(button).performClick();
		IntentForResult asked = shadowOf(page2).getNextStartedActivityForResult();
		shadowOf(page2).clearNextStartedActivities();
		return asked;
	}

	/**
	 * The editor is built from the intent Page2 started. It must show a photo of exactly w x h,
	 * meaning the picture reached the editor unscaled.
	 */
	private static void assertEditorShows(Page2 page2, int w, int h) {
		Intent next = shadowOf(page2).getNextStartedActivity();
		assertEquals(SelectedImageActivity.class.getName(), next.getComponent().getClassName());
		SelectedImageActivity editor = Robolectric.buildActivity(SelectedImageActivity.class, next)
				.setup().get();
		Bitmap photo = shown(editor, R.id.imageview_view1);
		assertEquals(w, photo.getWidth());
		assertEquals(h, photo.getHeight());
	}

	@Test
	public void galleryPicksAndCameraShotEachOpenTheEditorWithThatPicture() throws Exception {
		Page2 page2 = Robolectric.setupActivity(Page2.class);
		// Two widths in turn show that each pick reaches the editor, not the picture from the
		// previous round.
		for (int w : new int[] { 40, 20 }) {
			IntentForResult pick = ask(page2, R.id.ed_gallery);
			assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
			assertEquals(Constants.REQUEST_GALLERY, pick.requestCode);
			// The picture goes into the cache directory and comes back as a file Uri, as a gallery
			// result would.
			File file = picture(new File(page2.getCacheDir(), w + ".jpg"), w, 30);
			shadowOf(page2).receiveResult(pick.intent, Activity.RESULT_OK,
					new Intent().setData(Uri.fromFile(file)));
			assertEditorShows(page2, w, 30);
		}

		IntentForResult shot = ask(page2, R.id.ed_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		assertEquals(Constants.REQUEST_CAMERA, shot.requestCode);
		// The camera result carries its bitmap in the "data" extra, with no file.
		shadowOf(page2).receiveResult(shot.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888)));
		assertEditorShows(page2, 16, 12);

		// A cancelled pick stays on Page2.
		shadowOf(page2).receiveResult(ask(page2, R.id.ed_gallery).intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(page2).getNextStartedActivity());
		assertFalse(page2.isFinishing());
	}

	@Test
	public void afterSaveShareImageShowsThePictureSharesItAndGoesHome() {
		Page2.photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		SelectedImageActivity editor = Robolectric.setupActivity(SelectedImageActivity.class);
		editor.findViewById(R.id.TextView_Save).performClick();
		Share_Image share = Robolectric.buildActivity(Share_Image.class,
				shadowOf(editor).getNextStartedActivity()).setup().get();
		// Share_Image shows the very same bitmap object held in SelectedImageActivity.bitmaps.
		assertSame(SelectedImageActivity.bitmaps, shown(share, R.id.ed_picture));

		share.findViewById(R.id.ed_share).performClick();
		// Share starts a chooser, and the SEND intent it wraps is its EXTRA_INTENT.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getType().startsWith("image/"));
		// The stream Uri points at the non-empty file the save wrote into JewellryPhoto.
		File sent = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(sent.getPath().contains("/JewellryPhoto/picture") && sent.length() > 0);

		share.findViewById(R.id.ed_home).performClick();
		assertEquals(Activity_Select.class.getName(),
				shadowOf(share).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myImagesListsSavedPicturesOpensOneOrSaysThereAreNone() throws Exception {
		MyImages empty = Robolectric.setupActivity(MyImages.class);
		// With no saved pictures, the empty notice shows and the grid has no items.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.ed_empty).getVisibility());
		assertEquals(0, ((GridView) empty.findViewById(R.id.ed_grid)).getAdapter().getCount());

		File dir = new File(Environment.getExternalStorageDirectory(), "JewellryPhoto");
		// The two file names differ only in their time part, and the pictures differ in size so
		// they can be told apart.
		File older = picture(new File(dir, "picture20260101T100000.jpg"), 30, 20);
		picture(new File(dir, "picture20260101T100005.jpg"), 10, 10);
		MyImages images = Robolectric.setupActivity(MyImages.class);
		assertEquals(View.GONE, images.findViewById(R.id.ed_empty).getVisibility());
		GridView grid = images.findViewById(R.id.ed_grid);
		assertEquals(2, grid.getAdapter().getCount());

		// Position 1 holds the older file, so newer pictures come first.
		grid.performItemClick(null, 1, 1);
		Intent open = shadowOf(images).getNextStartedActivity();
		assertEquals(Share_Image.class.getName(), open.getComponent().getClassName());
		assertEquals(older.getPath(), open.getStringExtra("path"));
		// Opening a picture also loads it into SelectedImageActivity.bitmaps. Its width of 30
		// shows it is the older one.
		assertEquals(30, SelectedImageActivity.bitmaps.getWidth());
	}
}
