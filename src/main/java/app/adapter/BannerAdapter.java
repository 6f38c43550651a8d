/*
 * Feeds a list of Banner objects to a BaseBannerAdapter, one ImageView per banner. Each image is
 * loaded with Glide from the URL of the banner's "image" file.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.parse.ParseFile;

import base.BaseBannerAdapter;

import com.mivozo.enjoylife.R;

import java.util.List;

import model.parse.Banner;

public class BannerAdapter extends BaseBannerAdapter<BannerAdapter.BannerViewHolder> {

    public Context context;
    /**
     * Kept by reference, so getItemCount follows any later change to the caller's list.
     */
    public List<Banner> banners;

    public BannerAdapter(Context context, List<Banner> bannerList) {
        this.context = context;
        this.banners = bannerList;
    }
    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with the parent's context and attachToRoot false, leaving attachment to the
        // base adapter.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    // The banner's picture is its "image" file; a banner without one shows nothing.
    @Override
    public void onBindViewHolder(BannerViewHolder viewHolder, int position) {
        ParseFile image = banners.get(position).getParseFile("image");
        // A null model still goes through Glide, so the previous image on a recycled view is
        // replaced rather than left showing.
        Glide.with(context).load(image == null ? null : image.getUrl()).into(viewHolder.banner);
    }

    public class BannerViewHolder extends BaseBannerAdapter.BaseViewHolder {
        public ImageView banner;
        /**
         * Keeps the root view passed to the constructor alongside the banner ImageView.
         */
        public View itemView;

        public BannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.imgBanner);
            itemView = view;
        }
    }
}
