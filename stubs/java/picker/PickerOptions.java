package picker;

import android.app.Activity;
import android.content.Intent;

import picker.source.ImageSource;

/**
 * Stands in for the image picker library's (com.github.dhaval2404:imagepicker, not on Maven
 * Central) request builder: start(requestCode) opens ImagePickerActivity for the source set here,
 * and the calling activity gets RESULT_OK with the picked image's file path in "extra.file_path".
 */
public class PickerOptions {

    public static final String EXTRA_FILE_PATH = "extra.file_path";

    public final Activity activity;
    public boolean cropEnabled;
    public long maxSizeBytes;
    public int maxWidth;
    public int maxHeight;
    public ImageSource source = ImageSource.BOTH;

    public PickerOptions(Activity activity) {
        this.activity = activity;
    }

    public void start(int requestCode) {
        // With source BOTH the library first shows its camera/gallery chooser, but here the picker
        // opens at once, and ImagePickerActivity treats BOTH as the gallery.
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra("source", source)
                .putExtra("crop", cropEnabled)
                .putExtra("maxSize", maxSizeBytes)
                .putExtra("maxWidth", maxWidth)
                .putExtra("maxHeight", maxHeight);
        activity.startActivityForResult(intent, requestCode);
    }
}
