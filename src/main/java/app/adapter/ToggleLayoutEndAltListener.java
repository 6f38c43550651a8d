/*
 * Toggles the row's end-call area on each tap of the placeholder container. The adapter argument
 * is accepted but not kept.
 */
package app.adapter;

import android.view.View;

public class ToggleLayoutEndAltListener implements View.OnClickListener{
        public final AudienceAdapter.AudienceViewHolder holder;

        public ToggleLayoutEndAltListener(AudienceAdapter parent, AudienceAdapter.AudienceViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Only VISIBLE counts as shown, so an INVISIBLE or GONE end area becomes VISIBLE on
            // the next tap.
            if (this.holder.endLayout.getVisibility() == View.VISIBLE) {
                this.holder.endLayout.setVisibility(View.GONE);
            } else {
                this.holder.endLayout.setVisibility(View.VISIBLE);
            }
        }
    }
