/*
 * Shows billing SkuDetails as rows inflated from card_diamond, each with the product title and its
 * formatted price string. Clicks are not handled here: each row forwards the clicked view and its
 * current adapter position to the ItemClickListener. The listener must map that position back into
 * the same skus list to know which product was chosen.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.android.billingclient.api.SkuDetails;
import com.mivozo.enjoylife.R;

import java.util.List;

/**
 * Rows of the diamond shop, one per store product; a tap on a row goes to the click listener
 * with the row's position.
 */
public class DiamondAdapter extends RecyclerView.Adapter<DiamondAdapter.DiamondViewHolder> {

    public final Context context;
    /**
     * Not final, so the caller may swap in another list; the adapter must then be notified.
     */
    public List<SkuDetails> skus;
    public final ItemClickListener clickListener;

    public DiamondAdapter(Context context, List<SkuDetails> skus, ItemClickListener clickListener) {
        this.context = context;
        this.skus = skus;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    @Override
    public DiamondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiamondViewHolder(LayoutInflater.from(context).inflate(R.layout.card_diamond, parent, false));
    }

    @Override
    public void onBindViewHolder(final DiamondViewHolder holder, int position) {
        SkuDetails sku = skus.get(position);
        holder.titleText.setText(sku.getTitle());
        holder.priceText.setText(sku.getPrice());
        // getAdapterPosition is read at click time rather than using position, so the index stays
        // right after rows move. For a row already removed it is RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(view -> clickListener.onItemClick(view, holder.getAdapterPosition()));
    }

    public static class DiamondViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, priceText;

        public DiamondViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);
        }
    }
}
