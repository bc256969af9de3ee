/*
 * Robolectric tests cover the text editor TextView_Tabs_Activity and its round trip with the photo
 * editor. Typed text is mirrored in the preview. Done returns result code 5, which the editor
 * turns into a new ImageView in layout_save, backed by the last bitmap in the static bmps list;
 * undo hides that view and drops the bitmap. Other tests cover alignment, 27 fonts, the shader
 * sets, palette colours and the hue-picker dialog. The helpers build the activity (a null intent
 * is fine), idle the main looper after clicks, switch tabs by clicking the tab row's child at the
 * page index, and set a hue on the open picker.
 */
package com.ds.jewelryonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ds.jewelryonphoto.extra.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {

	private TextView_Tabs_Activity text;
	private TextView preview;

	private void open(Intent intent) {
		text = Robolectric.buildActivity(TextView_Tabs_Activity.class, intent).setup().get();
		preview = text.findViewById(R.id.main_textview1);
	}

	private void click(int id) {
		text.findViewById(id).performClick();
		// Idling runs work posted by the click, such as a dialog being shown.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tab(int page) {
		((ViewGroup) text.findViewById(R.id.tabs)).getChildAt(page).performClick();
	}

	private void pick(int id, int item) {
		AbsListView list = text.findViewById(id);
		// isShown fails if the list is on a page other than the visible tab.
		assertTrue(list.isShown());
		list.performItemClick(list, item, 0);
	}

	/** Picks hue on the open picker (starting from a full colour), then presses a button. */
	private void choose(int hue, int button) {
		// The latest AlertDialog is the open colour picker. Hue 240 then gives Color.BLUE, 120
		// gives Color.GREEN, and 0 gives red.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(d.isShowing());
		((SeekBar) d.findViewById(R.id.ambil_hue)).setProgress(hue);
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void typedTextGoesToTheEditorAndUndoRemovesIt() {
		Page2.photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		SelectedImageActivity editor = Robolectric.buildActivity(SelectedImageActivity.class).setup().get();
		editor.findViewById(R.id.text).performClick();
		ShadowActivity.IntentForResult req = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(TextView_Tabs_Activity.class.getName(), req.intent.getComponent().getClassName());

		open(req.intent);
		((EditText) text.findViewById(R.id.main_editext1)).setText("Gold ring");
		assertEquals("Gold ring", preview.getText().toString());
		click(R.id.btn_done1);
		assertTrue(text.isFinishing());
		// The text editor finishes with result code 5, which the photo editor expects back.
		assertEquals(5, shadowOf(text).getResultCode());

		ViewGroup frame = editor.findViewById(R.id.layout_save);
		int before = frame.getChildCount();
		// bmps is static, so the test records its size first and expects the new ImageView to show
		// the last entry.
		int texts = TextView_Tabs_Activity.bmps.size();
		shadowOf(editor).receiveResult(req.intent, 5, shadowOf(text).getResultIntent());
		assertEquals(before + 1, frame.getChildCount());
		ImageView shown = (ImageView) frame.getChildAt(before);
		assertSame(TextView_Tabs_Activity.bmps.get(texts - 1),
				((BitmapDrawable) shown.getDrawable()).getBitmap());

		// Undo hides the text's ImageView and removes its bitmap from bmps.
		editor.findViewById(R.id.undotext).performClick();
		assertEquals(View.GONE, shown.getVisibility());
		assertEquals(texts - 1, TextView_Tabs_Activity.bmps.size());
	}

	@Test
	public void doneWithBlankTextStays() {
		open(null);
		((EditText) text.findViewById(R.id.main_editext1)).setText("   ");
		// Text that is only spaces counts as blank, so Done keeps the screen open.
		click(R.id.btn_done1);
		assertFalse(text.isFinishing());
	}

	@Test
	public void alignButtonsAlignThePreview() {
		open(null);
		click(R.id.btn_left1);
		// Masking keeps only the horizontal gravity. Center is compared whole, both axes included.
		assertEquals(Gravity.LEFT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		click(R.id.btn_right1);
		assertEquals(Gravity.RIGHT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		click(R.id.btn_center1);
		assertEquals(Gravity.CENTER, preview.getGravity());
	}

	@Test
	public void everyFontRowSetsItsFont() {
		open(null);
		assertEquals(27, Constant.font_array1.length);
		Typeface last = preview.getTypeface();
		// Each of the 27 rows must give a font different from the one picked just before it.
		for (int row = 0; row < 27; row++) {
			pick(R.id.list_view_text1, row);
			assertNotNull(preview.getTypeface());
			assertNotSame(last, preview.getTypeface());
			last = preview.getTypeface();
		}
	}

	@Test
	public void eachShadeSetSetsAShaderAndAColourCellDropsIt() {
		open(null);
		tab(1);
		Shader last = null;
		// Each shade set fills the shade grid with its own images. Item 2 then sets a BitmapShader
		// different from the previous set's.
		for (int set : new int[] {R.id.btn_easter1, R.id.btn_blur1, R.id.btn_texter1}) {
			click(set);
			pick(R.id.grid_view_shade1, 2);
			assertTrue(preview.getPaint().getShader() instanceof BitmapShader);
			assertNotSame(last, preview.getPaint().getShader());
			last = preview.getPaint().getShader();
		}
		tab(2);
		// A palette cell clears the shader and sets the matching colour from font_color_array1.
		pick(R.id.gridview_color1, 3);
		assertNull(preview.getPaint().getShader());
		assertEquals(Constant.font_color_array1[3], preview.getCurrentTextColor());
	}

	@Test
	public void pickersSetTextColourAndBackground() {
		open(null);
		tab(1);
		pick(R.id.grid_view_shade1, 2);
		tab(2);
		// Palette cell 0 opens the hue picker instead of setting a fixed colour.
		pick(R.id.gridview_color1, 0);
		choose(240, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, preview.getCurrentTextColor());
		assertNull(preview.getPaint().getShader());

		View back = text.findViewById(R.id.relative_layout1);
		int plain = ((ColorDrawable) back.getBackground()).getColor();
		click(R.id.btn_color1);
		// Cancel leaves the background colour unchanged.
		choose(0, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(plain, ((ColorDrawable) back.getBackground()).getColor());
		click(R.id.btn_color1);
		choose(120, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.GREEN, ((ColorDrawable) back.getBackground()).getColor());
	}
}
