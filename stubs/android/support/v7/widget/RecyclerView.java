// Stand-in for the Android support library's RecyclerView: a horizontally scrolling row that
// builds and binds one holder per item through the adapter when the adapter is set (no recycling).
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends HorizontalScrollView {

    private final LinearLayout row;

    public RecyclerView(Context context) {
        super(context);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(Adapter<?> adapter) {
        row.removeAllViews();
        fill(adapter);
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            row.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * A null itemView is accepted here, while the support library's ViewHolder throws
         * IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
