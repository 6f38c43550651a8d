/*
 * Click handler that cancels the dialog it was given. The mode picks a switch branch, but the
 * branches for 0, 1, 2 and the default all call cancel, so every mode value has the same effect.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.cancel();
                break;

            case 1:
                dialog.cancel();
                break;

            case 2:
                dialog.cancel();
                break;

            default:
                dialog.cancel();
                break;
        }
    }
}
