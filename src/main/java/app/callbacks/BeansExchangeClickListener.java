/*
 * Handles a tap on one exchange option. The index fixed at construction picks a tier. The handler
 * reads the activity wallet's current bean count. When the count reaches the tier's cost, it calls
 * the activity's exchange with that cost and a second amount; otherwise it shows a short "not
 * enough beans" toast. The tiers are 0 for 10 and 2, 1 for 100 and 20, 2 for 1000 and 200, 3 for
 * 4000 and 800, and any other index for 12500 and 2500, so each second amount is one fifth of the
 * cost.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.BeansExchangeActivity;

public final class BeansExchangeClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 3 each pick their own tier; every other value, negatives included, falls to the
     * 12500 tier.
     */
    public final int index;
    public final BeansExchangeActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int selectedBeans = this.activity.wallet.getBeansCount();
                // The test is inclusive, so a balance of exactly 10 is enough; with 9 the toast
                // shows and exchange is not called.
                if (selectedBeans >= 10) {
                    this.activity.exchange(10, 2);
                    return;
                } else {
                    // A duration of 0 equals Toast.LENGTH_SHORT.
                    Toast.makeText(this.activity, R.string.you_dont_have_enough_beans, 0).show();
                    return;
                }
            case 1:
                int selectedBeans2 = this.activity.wallet.getBeansCount();
                if (selectedBeans2 >= 100) {
                    this.activity.exchange(100, 20);
                    return;
                } else {
                    Toast.makeText(this.activity, R.string.you_dont_have_enough_beans, 0).show();
                    return;
                }
            case 2:
                int selectedBeans3 = this.activity.wallet.getBeansCount();
                if (selectedBeans3 >= 1000) {
                    this.activity.exchange(1000, 200);
                    return;
                } else {
                    Toast.makeText(this.activity, R.string.you_dont_have_enough_beans, 0).show();
                    return;
                }
            case 3:
                int selectedBeans4 = this.activity.wallet.getBeansCount();
                if (selectedBeans4 >= 4000) {
                    this.activity.exchange(4000, 800);
                    return;
                } else {
                    Toast.makeText(this.activity, R.string.you_dont_have_enough_beans, 0).show();
                    return;
                }
            default:
                int selectedBeans5 = this.activity.wallet.getBeansCount();
                if (selectedBeans5 >= 12500) {
                    this.activity.exchange(12500, 2500);
                    return;
                } else {
                    Toast.makeText(this.activity, R.string.you_dont_have_enough_beans, 0).show();
                    return;
                }
        }
    }

    public BeansExchangeClickListener(BeansExchangeActivity beansExchangeActivity,
                                      int index2) {
        this.index = index2;
        this.activity = beansExchangeActivity;
    }
}
