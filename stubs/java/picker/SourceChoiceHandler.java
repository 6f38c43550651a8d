package picker;

import picker.source.ImageSource;

/**
 * Stands in for the image picker library's chooser callback: the source the user chose in the
 * camera/gallery dialog starts the pick; a cancelled dialog picks nothing.
 */
public class SourceChoiceHandler {

    public final PickerOptions options;
    public final int requestCode;

    public SourceChoiceHandler(PickerOptions options, int requestCode) {
        this.options = options;
        this.requestCode = requestCode;
    }

    public void onSourceChosen(ImageSource source) {
        options.source = source;
        options.start(requestCode);
    }

    public void onCancelled() {
        // Nothing was chosen, so no result reaches the calling activity.
    }
}
