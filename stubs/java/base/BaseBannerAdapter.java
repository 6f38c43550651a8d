package base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for SliderViewAdapter of the smarteist auto image slider (served by no registry): the
 * adapter a SliderView pages through. It makes one holder per page shown and binds it to the page.
 */
public abstract class BaseBannerAdapter<VH extends BaseBannerAdapter.BaseViewHolder> {

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /**
     * Holds the root view of one page.
     */
    public abstract static class BaseViewHolder {
        public final View itemView;

        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
