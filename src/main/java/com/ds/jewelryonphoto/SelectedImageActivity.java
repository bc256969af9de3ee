/*
 * Lets the user dress up a photo, read from Page2's static photo field, by layering text images
 * and stickers over it, then saves the composed frame as a JPEG. The jewelry and text buttons
 * start Jewelries_Activity and TextView_Tabs_Activity for a result. onActivityResult routes each
 * reply by result code: 5 adds the newest text bitmap from the static TextView_Tabs_Activity.bmps
 * list as an ImageView in ll, and 1, 2 and 3 add a StickerView to mContentRootView. mViews and
 * mCurrentView track the stickers and the one in edit, and myview runs parallel to bmps so undo
 * can drop the last text image from both. Save captures fl into the static bitmaps field, writes
 * it to external storage, then opens Share_Image and finishes.
 */
package com.ds.jewelryonphoto;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ds.jewelryonphoto.library.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectedImageActivity extends Activity {

	/**
	 * Request code passed by gallery() and matched in onActivityResult.
	 */
	public static final int pick_gallery = 188;
	/**
	 * Set from result codes 1 to 3 just before addStickerView, which uses it to choose the
	 * Constants image array.
	 */
	int stiker_pos;
	private RelativeLayout mContentRootView;
	/**
	 * Sticker now in edit. It stays null until the first sticker is added, which is why callers
	 * check mViews.size() first.
	 */
	private StickerView mCurrentView;
	/**
	 * Stickers in the order they were added; onTop moves one to the end of this list.
	 */
	private ArrayList<View> mViews;
	ImageView iv, iv1;
	SeekBar barOpacity;

	FrameLayout fl;
	Bitmap bitmap;
	Bitmap bmap;
	TextView home, share;
	private AlphaAnimation buttonClickeffect;
	TextView jewelry, tattoo, save;
	LinearLayout layout, strip1;
	FileOutputStream fo;
	int n;
	RelativeLayout text_layout;
	Bitmap b1;
	Uri selectedImage;
	String path;
	FrameLayout ll;
	int x;
	int value = 0, flag = 1, flag_save = 0;
	/**
	 * Starts at 1; save() sets it to 2 after a write succeeds, and the save click reads it to
	 * decide whether to show the success toast.
	 */
	int isCheckedValue = 1;

	/**
	 * Last captured frame. It is static so it outlives this activity, which finishes right after
	 * saving.
	 */
	public static Bitmap bitmaps;
	AdClass ad = new AdClass();
	/**
	 * Text-image views in the order they were added, index-aligned with
	 * TextView_Tabs_Activity.bmps; removeImage pops the last entry from both.
	 */
	List<ImageView> myview = new ArrayList<ImageView>();
	/**
	 * Toggles between 0 and 1 to show or hide the opacity bar.
	 */
	int flageffect = 0;
	int alpha;
	int frameSelection, img;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_image);

		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		layout = findViewById(R.id.admobAD);
		strip1 = ad.layout_strip(this);
		layout.addView(strip1);

		ad.AdMobBanner1(this);

		// The base photo comes from Page2's static field, not from the launching intent.
		bitmap = Page2.photo;

		barOpacity = findViewById(R.id.seekBar1);
		alpha = barOpacity.getProgress();

		iv1 = findViewById(R.id.imageview_view1);

		ll = findViewById(R.id.layout_save);
		fl = findViewById(R.id.fl1);

		save = findViewById(R.id.TextView_Save);
		mContentRootView = findViewById(R.id.rreas);
		// Clears any children declared in the layout, so only stickers added by addStickerView
		// live in this view.
		mContentRootView.removeAllViews();
		mViews = new ArrayList<>();

		jewelry = findViewById(R.id.TextView_txt);

		iv1.setImageBitmap(bitmap);
		iv1.setOnTouchListener(new MultiTouchListener());

		// Touching the frame takes the current sticker out of edit. Returning false leaves the
		// event unconsumed, so fl's own touch handling still runs.
		fl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}
				return false;
			}
		});

		findViewById(R.id.opacity).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						if (flageffect == 0) {
							barOpacity.setVisibility(View.VISIBLE);
							flageffect = 1;
						} else if (flageffect == 1) {
							barOpacity.setVisibility(View.INVISIBLE);
							flageffect = 0;
						}
					}

				});

		// =================== JEWELRY ACTIVITY =========================
		jewelry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				barOpacity.setVisibility(View.INVISIBLE);
				// Guards mCurrentView, which is only set once a sticker exists.
				if (mViews.size() > 0) {
					mCurrentView.setInEdit(false);
				}
				// The photo stops taking touches while the picker is open; onActivityResult
				// restores the listener for request code 2.
				iv1.setOnTouchListener(null);
				Intent i = new Intent(getApplicationContext(),
						Jewelries_Activity.class);
				// Replies arrive with result code 1, 2 or 3 and a position extra.
				startActivityForResult(i, 2);
			}
		});

		findViewById(R.id.undotext).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						removeImage();
					}
				});

		// ======================== Text Editor Option =================

		findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				barOpacity.setVisibility(View.INVISIBLE);
				Intent i = new Intent(getApplicationContext(),
						TextView_Tabs_Activity.class);
				// The text editor replies with result code 5 after adding a bitmap to its static
				// list.
				startActivityForResult(i, 1);
				if (mViews.size() > 0) {
					mCurrentView.setInEdit(false);
				}

			}
		});

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mViews.size() > 0) {
					mCurrentView.setInEdit(false);
				}
				
				// Hides the bar before save() runs, then takes the frame capture.
				barOpacity.setVisibility(View.INVISIBLE);
				// save() sets isCheckedValue to 2 only when the file is written; Share_Image is
				// expected to read the static bitmaps field.
				save();
				if (isCheckedValue == 2) {
					Toast.makeText(getApplicationContext(),
							"Photo Saved Successfully", Toast.LENGTH_LONG).show();
				}
				// Share_Image starts whether or not save() succeeded.
				startActivity(new Intent(getApplicationContext(),
						Share_Image.class));
				ad.randomAdmobAds(SelectedImageActivity.this);
				finish();
			}
		});

		barOpacity
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// setImageAlpha exists from API 16. It takes 0 to 255, so the seek bar's
					// maximum sets how opaque the photo can get.
					@TargetApi(16)
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						int alpha = barOpacity.getProgress();
						iv1.setImageAlpha(alpha);

					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});
	}

	/**
	 * Opens the system picker over external images; the result is handled under pick_gallery.
	 */
	public void gallery() {
		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(galleryIntent, pick_gallery);

	}

	void save() {
		try {

			fl.setDrawingCacheEnabled(true);
			fl.buildDrawingCache(true);
			// Copies the cache bitmap before the cache is disabled, since disabling it may release
			// that bitmap.
			bitmaps = Bitmap.createBitmap(fl.getDrawingCache());
			fl.setDrawingCacheEnabled(false);

			saveImageToExternalStorage(bitmaps);

			isCheckedValue = 2;
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Some Thing Went Worng Please Restart The Application",
					Toast.LENGTH_SHORT).show();
		}
	}

	void saveImageToExternalStorage(Bitmap bmp) {
		// Gives names of the form picture<yyyyMMdd>T<HHmmss>.jpg with one-second resolution.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmss");

		String formattedDate = df.format(new Date());
		String fullPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/JewellryPhoto/";

		try {
			File dir = new File(fullPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(fullPath, "picture" + formattedDate + ".jpg");
			// Two saves within the same second produce the same name, so the second save replaces
			// the first file.
			if (file.exists()) {
				file.delete();
			}

			file.createNewFile();
			OutputStream fOut = new FileOutputStream(file);
			// Quality 100 is the highest JPEG setting.
			try {
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
			} finally {
				fOut.close();
			}

		} catch (Exception e) {
			Log.e("saveToExternalStorage()", String.valueOf(e.getMessage()));
			// save() reports the failure instead of marking the photo as saved.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Pops the newest text image. The view is hidden with GONE rather than removed from ll, and
	 * the matching bitmap is dropped from the shared list. It does nothing when no text image
	 * exists.
	 */
	public void removeImage() {

		if (myview.size() > 0) {
			myview.get(myview.size() - 1).setVisibility(View.GONE);
			myview.remove(myview.size() - 1);
			TextView_Tabs_Activity.bmps.remove(TextView_Tabs_Activity.bmps
					.size() - 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Back from the jewelry picker, the photo takes touches again.
		if (requestCode == 2) {
			iv1.setOnTouchListener(new MultiTouchListener());
		}

		if (resultCode == 5) {
			if (TextView_Tabs_Activity.bmps.size() > 0) {
				// The done button in TextView_Tabs_Activity appends, so the last entry is the
				// bitmap just made.
				int index = TextView_Tabs_Activity.bmps.size() - 1;
				RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				vp.addRule(RelativeLayout.CENTER_IN_PARENT);

				ImageView image = new ImageView(this);
				image.setLayoutParams(vp);
				image.setMaxHeight(50);
				image.setMaxWidth(50);

				Bitmap lastbitmap = TextView_Tabs_Activity.bmps.get(index);
				image.setImageBitmap(lastbitmap);

				ll.addView(image);

				myview.add(image);
				image.setOnTouchListener(new MultiTouchListener());
			}
		}

		if (requestCode == pick_gallery) {
			if (resultCode == RESULT_OK && data != null) {

				try {
					galleryImage(resultCode, data);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}

		// Example: a reply with result code 3 and extra "nakles" = 4 sets stiker_pos to 3 and
		// shows Constants.necklace_images[4].
		if (resultCode == 1) {
			stiker_pos = 1;
			int pos = data.getExtras().getInt("jumka");
			addStickerView(pos);
		}

		if (resultCode == 2) {
			stiker_pos = 2;
			int pos = data.getExtras().getInt("tikka");
			addStickerView(pos);
		}

		if (resultCode == 3) {
			stiker_pos = 3;
			int pos = data.getExtras().getInt("nakles");
			addStickerView(pos);
		}

	}

	/**
	 * Keeps at most one sticker in edit, by clearing the previous one before marking the new one.
	 */
	private void setCurrentEdit(StickerView stickerView) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
	}

	public void galleryImage(int resultCode, Intent data) throws IOException {

		selectedImage = data.getData();

		String path = getRealPathFromURI(selectedImage);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at half width and half height, so a 4000x3000 image becomes 2000x1500, a quarter
		// of the pixels.
		options.inSampleSize = 2;

		bmap = BitmapFactory.decodeFile(path, options);

		iv.setVisibility(View.GONE);
		iv1.setImageBitmap(bmap);
	}

	/**
	 * Looks up the file path behind a content URI. With no cursor it falls back to the URI's own
	 * path; otherwise it returns the DATA column of the first row and closes the cursor in
	 * finally.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		Cursor cursor = getContentResolver().query(contentUri, null, null,
				null, null);
		if (cursor == null) {
			return contentUri.getPath();
		} else {
			try {
				cursor.moveToFirst();
				int idx = cursor
						.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				String path = cursor.getString(idx);
				return path;
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * pos indexes the array chosen by stiker_pos, so stiker_pos must be set before this call.
	 */
	private void addStickerView(int pos) {

		final StickerView stickerView = new StickerView(this);

		if (stiker_pos == 1) {
			stickerView.setImageResource(Constants.jhumkas__images[pos]);
		}

		if (stiker_pos == 2) {
			stickerView.setImageResource(Constants.mang_tikka_images[pos]);
		}

		if (stiker_pos == 3) {
			stickerView.setImageResource(Constants.necklace_images[pos]);
		}

		stickerView.setOperationListener(new StickerView.OperationListener() {
			@Override
			public void onDeleteClick() {
				// Deleting removes the sticker from both the tracking list and the layout, so the
				// two stay in step.
				mViews.remove(stickerView);
				mContentRootView.removeView(stickerView);
			}

			@Override
			public void onEdit(StickerView stickerView) {
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			@Override
			public void onTop(StickerView stickerView) {
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
			}
		});

		// Each sticker spans the whole root view.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		mContentRootView.addView(stickerView, lp);
		mViews.add(stickerView);

		setCurrentEdit(stickerView);

	}
	
	@Override
	public void onBackPressed() {

		// super finishes this activity. CLEAR_TOP with SINGLE_TOP then brings back an existing
		// Page2 and clears the activities above it instead of stacking a new copy.
		super.onBackPressed();
		Intent i=new Intent(getApplicationContext(),Page2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}

}
