/*
 * Lets the user type text, style it and turn it into an image for SelectedImageActivity. Three tab
 * fragments call back through FontsInterface to set the typeface, shader or color of main_Text,
 * which mirrors main_edit_Text. On done, main_Text's drawing cache is copied into a bitmap and
 * appended to the static bmps list. The activity then returns result code 5, and
 * SelectedImageActivity reads the last entry. Constant.main seeds the edit text and is cleared on
 * done.
 */
package com.ds.jewelryonphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ds.jewelryonphoto.extra.AmbilWarnaDialog;
import com.ds.jewelryonphoto.extra.Color_Fragment;
import com.ds.jewelryonphoto.extra.Constant;
import com.ds.jewelryonphoto.extra.FontsInterface;
import com.ds.jewelryonphoto.extra.Fonts_Fragment;
import com.ds.jewelryonphoto.extra.Shades_Fragment;

import java.util.ArrayList;
import java.util.List;

public class TextView_Tabs_Activity extends FragmentActivity implements FontsInterface {

	ImageView top_color_Image_Button, top_left_text_Button,
	top_center_text_Button, top_right_text_Button,
	top_done_Button;
	TextView main_Text;
	EditText main_edit_Text ;
	/**
	 * The starting color for both color pickers. Each picker's onOk overwrites it, so either
	 * picker opens on the last color chosen in either one.
	 */
	int color_sel = Color.YELLOW;

	Bitmap bp;
	/**
	 * Static so SelectedImageActivity can read it after this activity finishes. Done appends to
	 * it, and SelectedImageActivity.removeImage pops from it.
	 */
	public static List<Bitmap> bmps=new ArrayList<Bitmap>();
	RelativeLayout top_view_relativelayout; 
	@Override
	protected void onCreate(Bundle  savedInstanceState) {
		
		// The theme must be set before super.onCreate and setContentView so the inflated views use
		// it.
		this.setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.textview_new_layout);
		viewPager = findViewById(R.id.viewpager);
		setupViewPager(viewPager);

		tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);

		
		main_edit_Text = findViewById(R.id.main_editext1);
		main_Text = findViewById(R.id.main_textview1);
		main_edit_Text.setText(Constant.main);

		top_view_relativelayout = findViewById(R.id.relative_layout1);
		top_color_Image_Button = findViewById(R.id.btn_color1);
		top_left_text_Button = findViewById(R.id.btn_left1);
		top_center_text_Button = findViewById(R.id.btn_center1);
		top_right_text_Button = findViewById(R.id.btn_right1);
		
		top_done_Button = findViewById(R.id.btn_done1);


		top_color_Image_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// This picker colors the top layout's background, not the text.
				final AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(TextView_Tabs_Activity.this, color_sel,new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {

					}
					public void onOk(AmbilWarnaDialog dialog, int color) {
						color_sel = color;
						top_view_relativelayout.setBackgroundColor(color_sel);
					}

				});
				colorPicker.show();

			}
		});

		

		main_edit_Text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Trace: at 600 characters the first branch sets size 30, then the second if sets
				// 10, so the text ends at 10. At 15 characters no branch matches and the size
				// stays as it was.
				if (s.toString().length() > 20) {
					main_Text.setTextSize(30);
					main_Text.setText(main_edit_Text.getText().toString());

				} else if (s.toString().length() > 500) {
					main_Text.setTextSize(20);
				}
				if (s.toString().length() >= 500
						&& s.toString().length() <= 1000) {
					main_Text.setTextSize(10);
				} else if (s.toString().length() >= 1001) {
					main_Text.setTextSize(9);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Copies the text on every change, whatever its length.
				main_Text.setText(s.toString());

			}
		});
		top_left_text_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				main_Text.setGravity(Gravity.LEFT);
			}
		});
		top_center_text_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				main_Text.setGravity(Gravity.CENTER);
			}
		});
		top_right_text_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				main_Text.setGravity(Gravity.RIGHT);
			}
		});

		
		top_done_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank or whitespace-only text does nothing, and the editor stays open.
				if (main_Text.getText() == null
						|| main_Text.getText().toString().trim().length() <= 0) {
					
					
					
				} else {

					main_Text.setDrawingCacheEnabled(true);
					main_Text.buildDrawingCache(true);
					// Copies the cache bitmap before the cache is disabled. The copy is what gets
					// stored in bmps.
					bp = Bitmap.createBitmap(main_Text.getDrawingCache());
					bmps.add(bp);
					main_Text.setDrawingCacheEnabled(false);
					Constant.main=null;
					Intent i = new Intent();
					setResult(5, i);
					finish();
				}
			}
		});

	}


	private TabLayout tabLayout;
	private ViewPager viewPager;

	/**
	 * Tabs appear in the order added: FONTS, SHADES, COLOR.
	 */
	private void setupViewPager(ViewPager viewPager) {
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(new Fonts_Fragment(), "FONTS");
		adapter.addFragment(new Shades_Fragment(), "SHADES");
		adapter.addFragment(new Color_Fragment(), "COLOR");
		viewPager.setAdapter(adapter);
	}

	@Override
	public void setTypeface(Typeface tf) {
		main_Text.setTypeface(tf);
	}

	@Override
	public void setShader(Shader shade) {
		main_edit_Text.clearFocus();
		// Changing the Paint directly does not trigger a redraw, so invalidate follows.
		main_Text.getPaint().setShader(shade);
		main_Text.invalidate();
	}

	@Override
	public void setColorcode(int color) {
		// A color value of 0 opens the custom picker; any other value indexes
		// Constant.font_color_array1; a picked color and a color cell both drop an active shader.
		if (color == 0) {
			final AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this,color_sel, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {

				}
				public void onOk(AmbilWarnaDialog dialog, int color) {
					color_sel = color;
					main_Text.getPaint().setShader(null);
					main_Text.setTextColor(color_sel);
				}

			});
			colorPicker.show();
		} else {
			// Because 0 opens the picker, slot 0 of font_color_array1 is never read here.
			main_Text.getPaint().setShader(null);
			main_Text.setTextColor(Constant.font_color_array1[color]);
		}
	}



	/**
	 * Holds fragments and titles in two lists kept index-aligned by addFragment. Fragments must be
	 * added before the adapter is set, and getCount follows the list size.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		public ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		public void addFragment(Fragment fragment, String title) {
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}
}
