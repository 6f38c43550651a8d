package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import base.BaseBannerAdapter;

import com.mivozo.enjoylife.R;

import java.util.List;

import model.parse.Banner;

/**
 * Supplies banners to BaseBannerAdapter. The item count is the list size, so an empty list gives
 * none. Each holder keeps its inflated root in itemView.
 */
public class BannerAdapter extends BaseBannerAdapter<BannerAdapter.BannerViewHolder> {

    public Context context;
    public List<Banner> banners;

    public BannerAdapter(Context context, List<Banner> bannerList) {
        this.context = context;
        this.banners = bannerList;
    }
    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class BannerViewHolder extends BaseBannerAdapter.BaseViewHolder {
        public ImageView banner;
        public View itemView;

        public BannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.imgBanner);
            itemView = view;
        }
    }
}
