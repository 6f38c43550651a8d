/*
 * show builds the whole layout in code each time it is called: a white vertical column of icon,
 * title, message and a row of buttons, all taken from the Builder's fields. The fields are
 * assigned directly before show, and unset ints stay 0, so style 0 shows the confirm button alone
 * and iconVisibility 0 hides the icon.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled message dialog with an icon and a cancel and a confirm button, configured through its
 * Builder's fields.
 */
public class InfoDialog {

    public static class Builder {
        public final Activity activity;
        public String title;
        /**
         * Used as the title's text colour, not as any background.
         */
        public int backgroundColor;
        public String message;
        public String cancelText;
        public int cancelColor;
        public String confirmText;
        public int confirmColor;
        /** 2 shows both buttons; any other style shows the confirm button alone. */
        public int style;
        /**
         * Passed to setCancelable, where false keeps Back and outside taps from closing the
         * dialog.
         */
        public boolean cancelable;
        public int icon;
        /** 1 shows the icon. */
        public int iconVisibility;
        public Action confirmAction;
        public Action cancelAction;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            // Padding is in pixels, 48 on every side, so its on-screen size varies with screen
            // density.
            root.setPadding(48, 48, 48, 48);
            root.setBackgroundColor(Color.WHITE);

            ImageView iconView = new ImageView(activity);
            iconView.setImageResource(icon);
            iconView.setVisibility(iconVisibility == 1 ? View.VISIBLE : View.GONE);
            root.addView(iconView);

            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(backgroundColor);
            titleView.setTextSize(20);
            root.addView(titleView);

            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(activity);
            // The cancel button is added first, so in the default horizontal row it sits to the
            // left of confirm.
            if (style == 2) {
                buttons.addView(button(dialog, cancelText, cancelColor, cancelAction));
            }
            buttons.addView(button(dialog, confirmText, confirmColor, confirmAction));
            root.addView(buttons);

            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.show();
            // The shown dialog is returned so the caller can dismiss it itself.
            return dialog;
        }

        private Button button(Dialog dialog, String text, int color, Action action) {
            Button button = new Button(activity);
            button.setText(text);
            button.setBackgroundColor(color);
            button.setTextColor(Color.WHITE);
            // Every tap dismisses the dialog before running the action, and a null action just
            // closes it.
            button.setOnClickListener(view -> {
                dialog.dismiss();
                if (action != null) {
                    action.perform();
                }
            });
            return button;
        }
    }
}
