/*
 * Robolectric tests drive the photo editor with synthetic touches and jewelry-picker results, then
 * check the photo's and stickers' transforms, which sticker is in edit, deletion, and the saved
 * JPEG. Before each test, a fresh editor is opened over a 200x200 blue bitmap, and cx, cy are set
 * to the centre of the touch frame fl. The touch helpers send events straight to fl, so the
 * editor's own hit-testing decides whether the photo or a sticker reacts. Native graphics mode
 * gives the bitmaps real pixels, which the save test reads back.
 */
package com.ds.jewelryonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

	private SelectedImageActivity editor;
	private FrameLayout fl;
	private RelativeLayout stickers;
	private float cx, cy;

	// A blue photo from Page2 (PhotoScreensTest goes through Page2 itself).
	@Before
	public void openEditor() {
		// The editor shows this static bitmap. Blue lets the save test tell photo pixels from red
		// sticker pixels.
		Page2.photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Page2.photo.eraseColor(Color.BLUE);
		editor = Robolectric.setupActivity(SelectedImageActivity.class);
		fl = editor.findViewById(R.id.fl1);
		stickers = editor.findViewById(R.id.rreas);
		// This is the centre in fl's own coordinates, the same space the touch helpers use.
		cx = fl.getWidth() / 2f;
		cy = fl.getHeight() / 2f;
	}

	private boolean touch(int action, float x, float y) {
		// This is a single-pointer event with zero times and meta state. The return value says
		// whether fl's tree handled it.
		return fl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * The whole offset arrives in one MOVE step, so a drag of (50, 30) should move the target by
	 * exactly that.
	 */
	private void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	/**
	 * Pointer 0 stays pinned at the centre and pointer 1 sits at (x1, y1). A pinch test therefore
	 * changes only the second finger's distance and angle relative to the centre.
	 */
	private void twoFingers(int action, float x1, float y1) {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		ids[0].id = 0;
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(),
				new MotionEvent.PointerCoords() };
		at[0].x = cx;
		at[0].y = cy;
		at[1].x = x1;
		at[1].y = y1;
		// The arguments are: two pointers, precision 1 on both axes, and zero for device, edge
		// flags, source and flags.
		fl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	// Jewelry button, an item picked (or Back), its result back to the editor.
	private void pick(int gridId, int position) {
		editor.findViewById(R.id.TextView_txt).performClick();
		// This captures the request the editor made, so the same intent can start the picker and
		// later carry its result back.
		IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
		// Clearing keeps this start from showing up in later getNextStartedActivity checks, such
		// as the Share_Image check after a save.
		shadowOf(editor).clearNextStartedActivities();
		Jewelries_Activity picker = Robolectric.buildActivity(Jewelries_Activity.class,
				open.intent).setup().get();
		// A gridId of 0 means no grid is used and the picker is left with Back.
		if (gridId == 0) {
			picker.onBackPressed();
		} else {
			((GridView) picker.findViewById(gridId)).performItemClick(null, position, 0);
		}
		assertTrue(picker.isFinishing());
		// This hands the picker's result code and intent to the editor's onActivityResult. Idling
		// the looper then runs whatever the editor posted.
		shadowOf(editor).receiveResult(open.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The sticker bitmap's top-left, centre and bottom-right are mapped into view space and
	 * returned as {x0, y0, xc, yc, x1, y1}. Under an identity matrix, a 100x60 bitmap gives {0, 0,
	 * 50, 30, 100, 60}.
	 */
	private static float[] corners(StickerView s) {
		float w = s.mBitmap.getWidth(), h = s.mBitmap.getHeight();
		float[] p = { 0, 0, w / 2, h / 2, w, h };
		s.matrix.mapPoints(p);
		return p;
	}

	@Test
	public void photoDragsZoomsRotatesAndFades() {
		ImageView photo = editor.findViewById(R.id.imageview_view1);
		drag(cx, cy, cx + 50, cy + 30);
		assertEquals(50, photo.getTranslationX(), 0.5);
		assertEquals(30, photo.getTranslationY(), 0.5);

		touch(MotionEvent.ACTION_DOWN, cx, cy);
		// POINTER_DOWN with index 1 in the pointer-index bits marks the second finger landing
		// while the first stays down.
		twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				cx + 50, cy);
		// The second finger moves from 50 px right of the centre to 100 px below it. Its distance
		// doubles, 50 to 100, so the scale is 2, and its angle goes from 0° to 90° with y pointing
		// down.
		twoFingers(MotionEvent.ACTION_MOVE, cx, cy + 100);
		assertEquals(2, photo.getScaleX(), 0.01);
		assertEquals(90, photo.getRotation(), 0.5);

		SeekBar bar = editor.findViewById(R.id.seekBar1);
		// The opacity bar stays hidden until the opacity button is pressed.
		assertEquals(View.INVISIBLE, bar.getVisibility());
		editor.findViewById(R.id.opacity).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Progress maps directly onto the image alpha: 100 gives 100.
		bar.setProgress(100);
		assertEquals(100, photo.getImageAlpha());
	}

	@Test
	public void stickersFromTwoFamiliesMoveResizeDeleteOneInEditAtATime() {
		pick(R.id.ed_grid_jhumkas, 0);
		pick(R.id.ed_grid_necklace, 1);
		// Each pick adds one StickerView to rreas, in pick order. Only the newest sticker is in
		// edit.
		assertEquals(2, stickers.getChildCount());
		StickerView jhumka = (StickerView) stickers.getChildAt(0);
		StickerView necklace = (StickerView) stickers.getChildAt(1);
		assertTrue(necklace.inEdit && !jhumka.inEdit);
		// Touches outside a sticker's image go on to what lies below.
		assertFalse(jhumka.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 2, 2, 0)));

		// The drag starts at the centre, where both stickers lie, and only the sticker in edit
		// (the necklace) moves. Its mapped centre y therefore shifts by 60.
		drag(cx, cy, cx - 60, cy + 60);
		assertEquals(cy + 60, corners(necklace)[3], 0.5);
		// A press at the old centre now hits only the jhumka, which takes edit from the necklace.
		touch(MotionEvent.ACTION_DOWN, cx, cy);
		assertTrue(jhumka.inEdit && !necklace.inEdit);
		touch(MotionEvent.ACTION_DOWN, cx - 60, cy + 60);
		assertTrue(necklace.inEdit && !jhumka.inEdit);

		// Resize corner dragged twice as far from the centre and a quarter turn on.
		float[] p = corners(necklace);
		// The corner's offset from the centre, (dx, dy), is dragged to (-2dy, 2dx): twice as long
		// and a quarter turn clockwise on screen. For example, (30, 20) becomes (-40, 60).
		drag(p[4], p[5], p[2] - 2 * (p[5] - p[3]), p[3] + 2 * (p[4] - p[2]));
		// mapVectors ignores translation. The image of the unit x vector therefore has the
		// sticker's scale as its length and its rotation as its angle.
		float[] q = { 1, 0 };
		necklace.matrix.mapVectors(q);
		assertEquals(2, Math.hypot(q[0], q[1]), 0.02);
		assertEquals(90, Math.toDegrees(Math.atan2(q[1], q[0])), 0.5);

		p = corners(necklace);
		// A press on the mapped top-left corner removes the necklace, leaving only the jhumka.
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		assertEquals(1, stickers.getChildCount());
		assertEquals(jhumka, stickers.getChildAt(0));
		pick(0, 0);
		assertEquals(1, stickers.getChildCount());
		// Back from the picker, the photo drags again beside the stickers.
		drag(5, 5, 15, 5);
		assertEquals(10, editor.findViewById(R.id.imageview_view1).getTranslationX(), 0.5);
	}

	@Test
	public void saveWritesJpegWithStickerOverPhoto() {
		pick(R.id.ed_grid_jhumkas, 0);
		editor.findViewById(R.id.TextView_Save).performClick();
		// the interstitial fails to load here and its fallback runs without an error
		shadowOf(Looper.getMainLooper()).idle();

		// The save puts a single file in JewellryPhoto under external storage. Its name is
		// "picture", then eight digits, "T", six digits, and ".jpg".
		File[] saved = new File(Environment.getExternalStorageDirectory(), "JewellryPhoto").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("picture\\d{8}T\\d{6}\\.jpg"));
		Bitmap jpeg = MyImages.load(saved[0], 1);
		// The jhumka covers the centre, while a point 80 px to the right shows only the blue
		// photo. This shows the sticker was drawn over the photo in the file.
		int sticker = jpeg.getPixel((int) cx, (int) cy);
		int photo = jpeg.getPixel((int) cx + 80, (int) cy);
		assertTrue(Color.red(sticker) > 150 && Color.blue(sticker) < 100);
		assertTrue(Color.blue(photo) > 200 && Color.red(photo) < 60);
		// A successful save goes on to Share_Image.
		assertEquals(Share_Image.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedSaveSaysSo() throws Exception {
		// a file stands where the JewellryPhoto folder should be
		new File(Environment.getExternalStorageDirectory(), "JewellryPhoto").createNewFile();
		editor.findViewById(R.id.TextView_Save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the error toast appears, never the success one.
		assertFalse(ShadowToast.showedToast("Photo Saved Successfully"));
		assertEquals("Some Thing Went Worng Please Restart The Application", ShadowToast.getTextOfLatestToast());
	}
}
