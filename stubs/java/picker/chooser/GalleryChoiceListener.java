package picker.chooser;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import picker.SourceChoiceHandler;
import picker.source.ImageSource;

/**
 * Stands in for the image picker library's chooser item: picks from the gallery and closes the
 * chooser dialog.
 */
public class GalleryChoiceListener implements View.OnClickListener {

    public final SourceChoiceHandler handler;
    public final AlertDialog dialog;

    public GalleryChoiceListener(SourceChoiceHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        handler.onSourceChosen(ImageSource.GALLERY);
        dialog.dismiss();
    }
}
