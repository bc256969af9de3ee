/*
 * Keeps the colour as hue, saturation and value in hsv, which the three bars edit in place. Each
 * change recolours the preview, and OK turns hsv back into a colour for the listener. The dialog
 * is built once in the constructor and show only displays it. A dialog object therefore keeps its
 * bar positions from one show to the next.
 */
package com.ds.jewelryonphoto.extra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.ds.jewelryonphoto.R;

/**
 * Colour picker dialog: hue, saturation and value bars with a preview swatch, starting from the
 * given colour. OK hands the chosen colour to onOk, Cancel calls onCancel.
 */
public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    /**
     * As Color.colorToHSV fills it: hsv[0] is hue in degrees 0..360, and hsv[1] and hsv[2] are
     * fractions 0..1.
     */
    private final float[] hsv = new float[3];

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        // The given colour's alpha is not kept: HSVToColor(hsv) always builds an opaque colour.
        Color.colorToHSV(color, hsv);
        View view = LayoutInflater.from(context).inflate(R.layout.ambil_warna_dialog, null);
        final View preview = view.findViewById(R.id.ambil_preview);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        int[] bars = {R.id.ambil_hue, R.id.ambil_saturation, R.id.ambil_value};
        for (int i = 0; i < 3; i++) {
            // A final copy of i, so each listener knows which part of hsv it writes.
            final int part = i;
            SeekBar bar = view.findViewById(bars[i]);
            // Hue runs 0..360 degrees, saturation and value 0..100 percent.
            bar.setProgress(Math.round(i == 0 ? hsv[0] : hsv[i] * 100));
            // setProgress runs before the listener is attached, so setting the start positions
            // does not feed rounded values back into hsv.
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Example: the value bar at 75 sets hsv[2] to 0.75, and the hue bar at 120
                    // sets hsv[0] to 120.
                    hsv[part] = part == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Reads hsv when OK is pressed, so the latest bar positions are returned.
                        listener.onOk(AmbilWarnaDialog.this, Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
