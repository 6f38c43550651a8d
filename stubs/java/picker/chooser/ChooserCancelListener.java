package picker.chooser;

import android.content.DialogInterface;

import picker.SourceChoiceHandler;

/**
 * Stands in for the image picker library's chooser: a dialog cancelled by back or outside touch.
 */
public class ChooserCancelListener implements DialogInterface.OnCancelListener {

    public final SourceChoiceHandler handler;

    public ChooserCancelListener(SourceChoiceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.onCancelled();
    }
}
