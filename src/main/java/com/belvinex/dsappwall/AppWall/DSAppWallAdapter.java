/*
 * Shows each app entry of a RecyclerView as a card built in code rather than inflated: an image
 * area with a progress spinner, above a centered title. The constructor reads the screen size
 * once. onCreateViewHolder picks pixel sizes from the screen height and stores them in adapter
 * fields, which the ViewHolder constructor then reads, so a holder must be built right after those
 * fields are set. onBindViewHolder sets the title and starts a DownloadImageTask, which fetches
 * the icon off the main thread and hides the spinner when it finishes.
 */
package com.belvinex.dsappwall.AppWall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinex.dsappwall.model.Apps;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class DSAppWallAdapter extends RecyclerView.Adapter<DSAppWallAdapter.ViewHolder> {

    Activity c;
    private LayoutInflater inflater;
    private List<Apps> homeList;
    /**
     * Overwritten on every bind, so it only reflects the most recently bound row.
     */
    Apps currentPost;
    String Appname;
    /**
     * Card for the holder being created; the ViewHolder constructor adds its content to whatever
     * this field holds at that moment.
     */
    CardView cv;
    /**
     * Fresh objects are assigned in each onCreateViewHolder call and read by the ViewHolder
     * constructor, so rules added there apply to one holder only.
     */
    RelativeLayout.LayoutParams pbparams;
    LinearLayout.LayoutParams paramsm,paramsmImg;
    RelativeLayout.LayoutParams paramsmText;
    int width,height;

    /**
     * The size is measured in pixels once; only height is used later, to pick card, image, spinner
     * and text sizes.
     */
    public DSAppWallAdapter(Activity context, List<Apps> homeList) {
        c = context;
        Display display = c.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        this.homeList = homeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        cv = new CardView(c);
        // Height buckets in pixels are up to 900, 901–1280, 1281–1920 and above. A 1080-pixel-tall
        // screen lands in the second: a 300x300 card with 8px margins, a 90x90 spinner and a 220px
        // image row. The last two buckets use identical sizes.
        if(height <= 900){
            paramsm = new LinearLayout.LayoutParams(200,200);
            paramsm.setMargins(5, 5, 5, 5);
            pbparams = new RelativeLayout.LayoutParams(70,70);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,145);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        else if(height > 900 && height <= 1280){
            paramsm = new LinearLayout.LayoutParams(300,300);
            paramsm.setMargins(8, 8, 8, 8);
            pbparams = new RelativeLayout.LayoutParams(90,90);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,220);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        }
        else if(height > 1280 && height <= 1920){
            paramsm = new LinearLayout.LayoutParams(400,400);
            paramsm.setMargins(12, 12, 12, 12);
            pbparams = new RelativeLayout.LayoutParams(120,120);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,300);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        }
        else{
            paramsm = new LinearLayout.LayoutParams(400,400);
            paramsm.setMargins(12, 12, 12, 12);
            pbparams = new RelativeLayout.LayoutParams(120,120);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,300);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        // Gravity, colour, elevation and click behaviour are the same in every bucket.
        paramsm.gravity= Gravity.CENTER_VERTICAL;
        cv.setCardBackgroundColor(Color.parseColor("#F8F8F8"));
        cv.setElevation(8);
        cv.setClickable(true);
        cv.setFocusable(true);
        cv.setLayoutParams(paramsm);
        // The ViewHolder constructor fills cv and reads the params just assigned above, so it has
        // to run after them.
        ViewHolder viewHolder = new ViewHolder(cv);
        return viewHolder;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only gives a
     * recycled holder back to the same position, and it creates a new holder for each new
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The title and tags below come from this entry.
        currentPost = homeList.get(position);
        for (int i = 0; i < homeList.size(); i++) {
            holder.TV_Title.setText(currentPost.getAppName());
            holder.imageView.setTag(currentPost.getAppIcon());
            holder.TV_Title.setTag(position);
            holder.linearLayout.setTag(position);
            // This replaces the icon URL set a few lines earlier, so the image view's tag ends up
            // as the position.
            holder.imageView.setTag(position);

            // Each bind starts a new download. The task shows the spinner when it is constructed
            // and hides it when a bitmap, or null, arrives.
            new DownloadImageTask(holder.imageView, holder.pb)
                    .execute(homeList.get(position).getAppIcon());

            if (homeList.size() >= 4) {
                holder.pb.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (homeList==null) ? 0 : homeList.size();
    }

    /**
     * Builds the card content: a vertical LinearLayout holding a RelativeLayout with the spinner
     * and image, and a second RelativeLayout with the title. The whole tree is added to the
     * adapter's current cv.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView TV_Title;
        ImageView imageView;
        ProgressBar pb;
        /**
         * Initialised from the adapter's Activity before the constructor body runs.
         */
        LinearLayout linearLayout = new LinearLayout(c);

        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams paramsml = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            paramsml.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(paramsml);

            RelativeLayout rl = new RelativeLayout(c);
            RelativeLayout.LayoutParams r1params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            r1params.addRule(RelativeLayout.RIGHT_OF);
            rl.setGravity(Gravity.CENTER_HORIZONTAL);
            rl.setLayoutParams(r1params);

            pb = new ProgressBar(c);
            pbparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            pbparams.addRule(RelativeLayout.END_OF);
            pb.setLayoutParams(pbparams);

            imageView = new ImageView(c);
            paramsmImg.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(paramsmImg);


            rl.addView(pb);
            rl.addView(imageView);


            RelativeLayout relativeLayout = new RelativeLayout(c);
            RelativeLayout.LayoutParams paramsmlRel = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Anchored to the bottom of its parent with a 9px bottom margin.
            paramsmlRel.setMargins(0, 0, 0, 9);
            paramsmlRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.setLayoutParams(paramsmlRel);


            TV_Title = new TextView(c);
            paramsmText.addRule(RelativeLayout.CENTER_IN_PARENT);
            TV_Title.setGravity(Gravity.CENTER);
            TV_Title.setTextColor(Color.parseColor("#717171"));
            TV_Title.setTypeface(Typeface.SERIF);
            TV_Title.setSingleLine(false);
            TV_Title.setMaxLines(2);
            // TextView applies this filter in setText too, so names longer than 30 characters are
            // cut to 30, shown on at most two lines.
            TV_Title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            TV_Title.setLayoutParams(paramsmText);

            // These thresholds differ from the card buckets (800 rather than 900). Heights above
            // 1920 keep the TextView's default text size.
            if(height <= 800){
                TV_Title.setTextSize(12);
            }
            else if(height > 800 && height <= 1280){
                TV_Title.setTextSize(14);
            }
            else if(height > 1280 && height <= 1920){
                TV_Title.setTextSize(14.5f);
            }

            relativeLayout.addView(TV_Title);
            linearLayout.addView(rl);
            linearLayout.addView(relativeLayout);
            cv.addView(linearLayout);

        }
    }

    /**
     * Fetches one bitmap from a URL on a background thread and hands it to the given ImageView on
     * the main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        ProgressBar pb;

        public DownloadImageTask(ImageView bmImage, ProgressBar pb) {
            this.bmImage = bmImage;
            this.pb = pb;
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used. The stream is closed in finally even when decoding
            // throws.
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                try {
                    mIcon = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // Any failure, such as a malformed URL or a network or decode error, is logged and
                // leaves mIcon null.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null result clears the image, and the spinner is hidden either way.
            pb.setVisibility(View.GONE);
            bmImage.setImageBitmap(result);
        }
    }

}
