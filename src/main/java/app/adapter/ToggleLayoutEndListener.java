/*
 * Toggles the row's end-call area on each tap of the video container. The adapter argument is
 * accepted but not kept.
 */
package app.adapter;

import android.view.View;

public class ToggleLayoutEndListener implements View.OnClickListener {
        public final AudienceAdapter.AudienceViewHolder holder;

        public ToggleLayoutEndListener(AudienceAdapter parent, AudienceAdapter.AudienceViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Only VISIBLE counts as shown, so INVISIBLE and GONE both switch to VISIBLE.
            if (this.holder.endLayout.getVisibility() == View.VISIBLE) {
                this.holder.endLayout.setVisibility(View.GONE);
            } else {
                this.holder.endLayout.setVisibility(View.VISIBLE);
            }
        }
    }
