/*
 * Fetches a named list of apps from the wall server with Retrofit. When the apps arrive, it fills
 * a RecyclerView with DSAppWallAdapter cards. A tap on a card opens the app's Play Store page and
 * reports the click back to the server. StartAppWall keeps the Retrofit service and api key in
 * fields, and every tap's click report reuses them. show writes into the recyclerView that
 * layout_recycle creates, so layout_recycle must run before a fetch completes. A failure of either
 * request is only logged under the DSAppWall tag.
 */
package com.belvinex.dsappwall.AppWall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.belvinex.dsappwall.listener.RecyclerClickListener;
import com.belvinex.dsappwall.model.AllAppResponse;
import com.belvinex.dsappwall.model.Apps;
import com.belvinex.dsappwall.model.CheckSuccess;
import com.belvinex.dsappwall.rest.ApiInterface;
import com.ds.jewelryonphoto.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The wall of apps: StartAppWall fetches the apps of a name from the wall server and
 * layout_recycle gives the strip that shows them as cards once they arrive.
 */
public class DSAppWall {

    /**
     * Set by StartAppWall and reused by the tap handlers in show to report clicks.
     */
    ApiInterface apiService;
    String apiKey;
    /**
     * Created by layout_recycle; show assumes it is already set when it installs the adapter.
     */
    RecyclerView recyclerView;

    public void StartAppWall(final Activity activity, String name) {
        // The same key is sent with both GetStartApps and Clicks.
        apiKey = activity.getString(R.string.wall_api_key);
        apiService = new Retrofit.Builder()
                .baseUrl(activity.getString(R.string.wall_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
        // enqueue runs the request off the calling thread. onResponse gets any HTTP answer, error
        // codes included, and onFailure gets a call that could not complete, such as a network
        // error.
        apiService.GetStartApps(apiKey, name).enqueue(new Callback<AllAppResponse>() {
            @Override
            public void onResponse(Call<AllAppResponse> call, Response<AllAppResponse> response) {
                // A failed answer leaves the strip empty.
                if (response.body() == null || response.body().getApps() == null) {
                    // An error code such as 500 leaves body() null, so only the code is logged and
                    // no cards are built.
                    Log.e("DSAppWall", "no apps: HTTP " + response.code());
                    return;
                }
                final List<Apps> apps = response.body().getApps();
                // The callback may come on a background thread; cards are built on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(activity, apps);
                    }
                });
            }

            @Override
            public void onFailure(Call<AllAppResponse> call, Throwable t) {
                Log.e("DSAppWall", "fetch failed", t);
            }
        });
    }

    /**
     * Wraps a new RecyclerView in a full-width, wrap-content LinearLayout for the caller to place.
     * Each call replaces the recyclerView field, so show fills only the latest one.
     */
    public LinearLayout layout_recycle(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(activity);
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Installs an adapter over apps. Its anonymous subclass puts a click listener on each bound
     * card, and that listener forwards the card's position to click.
     */
    void show(final Activity activity, final List<Apps> apps) {
        final RecyclerClickListener click = new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position was captured at bind time and indexes the same list the adapter shows.
                Apps app = apps.get(position);
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + app.getAppPackage())));
                // The report is sent after the store page is started, and its result is only
                // logged, so a failed report never undoes the navigation.
                apiService.Clicks(apiKey, app.getId()).enqueue(new Callback<CheckSuccess>() {
                    @Override
                    public void onResponse(Call<CheckSuccess> call, Response<CheckSuccess> response) {
                        // A null body, which an error code gives, and success false are both
                        // logged as not counted.
                        if (response.body() == null || !response.body().isSuccess()) {
                            Log.e("DSAppWall", "click not counted");
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckSuccess> call, Throwable t) {
                        Log.e("DSAppWall", "click not sent", t);
                    }
                });
            }
        };
        recyclerView.setAdapter(new DSAppWallAdapter(activity, apps) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                // super binds the card's contents; the listener is then set on the whole itemView,
                // so a tap anywhere on the card counts.
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click.onClick(v, position);
                    }
                });
            }
        });
    }
}
