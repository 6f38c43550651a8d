/*
 * Lists purchasable Package objects as cards showing image, name, validity, diamond count, price
 * and four feature flags, graying out each flag the package lacks. The buy button gets an
 * ActionClickListener for that package. The shared LoadingDialog in dataHelper is dismissed by
 * PackagePurchaseCallback when the previous-request lookup returns.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionClickListener;
import app.ui.LoadingDialog;

import com.bumptech.glide.Glide;
import com.mivozo.enjoylife.R;

import java.util.List;

import model.parse.Package;

public class PurchasePackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Package> packages;
    /**
     * One loading dialog per adapter, built on the adapter's context. PackagePurchaseCallback
     * dismisses it when its lookup completes.
     */
    public LoadingDialog dataHelper;


    public PurchasePackageAdapter(Context context, List<Package> packages) {
        this.context = context;
        // Kept by reference; getItemCount reads its size.
        this.packages = packages;
        this.dataHelper = new LoadingDialog(context);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates PackageViewHolder.
        PackageViewHolder viewHolder = (PackageViewHolder) holder;
        Package pkg = packages.get(position);
        // Each package must carry an image, as its URL is read directly from getImage().
        Glide.with(context).load(pkg.getImage().getUrl()).circleCrop().into(viewHolder.pkgImage);

        viewHolder.name.setText(pkg.getString("Name"));
        viewHolder.validity.setText(pkg.getString("Validity"));
        // Parse getInt gives 0 for a missing key, so a package without "Diamond" shows "0".
        viewHolder.diamond.setText(String.valueOf(pkg.getInt("Diamond")));
        // Currency and price are joined with a space: Currency "USD" and Price 10 show "USD 10".
        viewHolder.price.setText(pkg.getString("Currency") + " " + pkg.getInt("Price"));

        // Parse getBoolean gives false for a missing key, so an unset flag is treated as absent
        // and grayed.
        if (!pkg.getBoolean("VIPMedal")) {
            viewHolder.vipMedal.setTextColor(context.getResources().getColor(R.color.gray));
            int gray = ContextCompat.getColor(context, R.color.gray);
            // A tint list recolors the medal icon; the entrance-effect icon below uses the same
            // method.
            ImageViewCompat.setImageTintList(viewHolder.vipMedalImage, ColorStateList.valueOf(gray));
        }
        if (!pkg.getBoolean("ProfileDecoration")) {
            viewHolder.profileDecoration.setTextColor(context.getResources().getColor(R.color.gray));
            int gray = ContextCompat.getColor(context, R.color.gray);
            // SRC_IN keeps the icon's shape and fills it with gray, the same look as the tint used
            // for the other two icons.
            viewHolder.profileDecorationImage.setColorFilter(gray, PorterDuff.Mode.SRC_IN);
        }
        if (!pkg.getBoolean("BulletScreen")) {
            viewHolder.bulletScreen.setTextColor(context.getResources().getColor(R.color.gray));
            int gray = ContextCompat.getColor(context, R.color.gray);
            viewHolder.bulletScreenImage.setColorFilter(gray, PorterDuff.Mode.SRC_IN);
        }
        if (!pkg.getBoolean("EntranceEffect")) {
            viewHolder.entranceEffect.setTextColor(context.getResources().getColor(R.color.gray));
            int gray = ContextCompat.getColor(context, R.color.gray);
            ImageViewCompat.setImageTintList(viewHolder.entranceEffectImage, ColorStateList.valueOf(gray));
        }
        // A fresh listener per bind carries this row's package to the purchase flow.
        viewHolder.buyButton.setOnClickListener(new ActionClickListener(this, pkg));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root the card's own layout params are not applied, and RecyclerView gives it
        // default ones.
        View view = inflater.inflate(R.layout.card_purchase, null);
        return new PackageViewHolder(view);
    }

    /**
     * Looks up every card view once per inflated card, so binding only sets values.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {
        public TextView price, validity, name, diamond,
                vipMedal, profileDecoration, bulletScreen, entranceEffect;
        public ImageView pkgImage, vipMedalImage, profileDecorationImage
                , bulletScreenImage, entranceEffectImage;
        public Button buyButton;

        public PackageViewHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.tv_pkg_price);
            validity = itemView.findViewById(R.id.tv_valid);
            name = itemView.findViewById(R.id.tv_pkg_name);
            diamond = itemView.findViewById(R.id.tv_pkg_diamond);
            vipMedal = itemView.findViewById(R.id.tv_vip_medal);
            profileDecoration = itemView.findViewById(R.id.tv_profile_decoration);
            bulletScreen = itemView.findViewById(R.id.tv_bullet_screen);
            entranceEffect = itemView.findViewById(R.id.tv_entrance_effect);
            pkgImage = itemView.findViewById(R.id.img_pkg);
            vipMedalImage = itemView.findViewById(R.id.img_vip_medal);
            profileDecorationImage = itemView.findViewById(R.id.img_profile_decoration);
            bulletScreenImage = itemView.findViewById(R.id.img_bullet_screen);
            entranceEffectImage = itemView.findViewById(R.id.img_entrance_effect);
            buyButton = itemView.findViewById(R.id.btn_buy);
        }
    }
}
