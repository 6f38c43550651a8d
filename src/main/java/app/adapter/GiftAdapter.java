/*
 * Lists Gift records as cells inflated from item_gift, each with the gift's credit price as text
 * and its image loaded from the gift file when one is set. The adapter sends nothing itself. A tap
 * passes the cell's current position to the listener, which indexes the same gifts list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivozo.enjoylife.R;

import java.util.List;

import app.listener.ItemClickListener;
import model.parse.Gift;

/**
 * Gift picker cells of the live viewer: the gift's image and its price in diamonds. A tap hands
 * the cell's position to the listener, which sends that gift.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    public Context context;
    public List<Gift> gifts;
    /**
     * Final and called without a null check, so a listener must be passed in.
     */
    public final ItemClickListener listener;

    public GiftAdapter(Context context, List<Gift> gifts, ItemClickListener listener) {
        this.context = context;
        this.gifts = gifts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GiftViewHolder holder, int position) {
        Gift gift = gifts.get(position);
        // The credit is shown as its plain number; for example, 50 becomes "50".
        holder.priceText.setText(String.valueOf(gift.getCredit()));
        // A gift without a file gets no image load at all.
        if (gift.getGiftFile() != null) {
            Glide.with(context).load(gift.getGiftFile().getUrl()).into(holder.giftImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at click time, so it matches the cell's current place.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView giftImage;
        public TextView priceText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.img_gift_item);
            priceText = itemView.findViewById(R.id.tv_gift_price);
        }
    }
}
