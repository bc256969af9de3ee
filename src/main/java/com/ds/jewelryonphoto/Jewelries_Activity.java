/*
 * Fills three image grids from arrays in Constants and returns the tapped item to the caller. show
 * wires each grid so that a tap calls the ImageInterfaces setter for that grid's family. The
 * setter passes its result code, extra key and position to pick.
 */
package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ds.jewelryonphoto.library.Constants;

/**
 * Shows the three jewellery families; a picked item goes back to the editor as result 1
 * (jhumkas), 2 (mang tikka) or 3 (necklace) with its position.
 */
public class Jewelries_Activity extends Activity implements ImageInterfaces {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jewelries);

		show(R.id.ed_grid_jhumkas, Constants.jhumkas__images, 1);
		show(R.id.ed_grid_tikka, Constants.mang_tikka_images, 2);
		show(R.id.ed_grid_necklace, Constants.necklace_images, 3);
	}

	/**
	 * family selects the setter: 1 and 2 select their own setters, and any other value, here 3,
	 * goes to setnakles.
	 */
	private void show(int gridId, int[] images, final int family) {
		GridView grid = findViewById(gridId);
		grid.setAdapter(new Imageviews_Adapter(this, images));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Example: tapping the fourth necklace cell gives position 3, so setnakles(3)
				// returns result 3 with the extra nakles=3.
				if (family == 1) {
					setjumka(position);
				} else if (family == 2) {
					settikka(position);
				} else {
					setnakles(position);
				}
			}
		});
	}

	/**
	 * The result is set before finish so the caller receives it in onActivityResult; the activity
	 * closes after a single pick.
	 */
	private void pick(int result, String key, int pos) {
		setResult(result, new Intent().putExtra(key, pos));
		finish();
	}

	@Override
	public void setjumka(int pos) {
		pick(1, "jumka", pos);
	}

	@Override
	public void settikka(int pos) {
		pick(2, "tikka", pos);
	}

	@Override
	public void setnakles(int pos) {
		pick(3, "nakles", pos);
	}
}
