package picker.chooser;

import android.content.DialogInterface;

import picker.SourceChoiceHandler;

/**
 * Stands in for the image picker library's chooser: the dialog's Cancel button.
 */
public class ChooserCancelClickListener implements DialogInterface.OnClickListener {

    public final SourceChoiceHandler handler;

    public ChooserCancelClickListener(SourceChoiceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.onCancelled();
    }
}
