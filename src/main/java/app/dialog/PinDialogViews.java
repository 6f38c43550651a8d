/*
 * Bundles the three views of that layout in final fields set once by the constructor, so they can
 * be passed around together; the class has no behaviour of its own.
 */
package app.dialog;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the dialog_pin_check layout: its root, the PIN field and the verify button.
 */
public final class PinDialogViews {

    public final RelativeLayout root;
    public final EditText pinField;
    public final TextView verifyView;

    public PinDialogViews(RelativeLayout root, EditText pinField, TextView verifyView) {
        this.root = root;
        this.pinField = pinField;
        this.verifyView = verifyView;
    }
}
