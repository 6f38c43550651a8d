package picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import picker.source.ImageSource;

/**
 * Stands in for the image picker library's picker screen (com.github.dhaval2404:imagepicker, not
 * on Maven Central). It asks the system camera or gallery for a photo, scales it to fit
 * maxWidth x maxHeight, writes it as a JPEG no larger than maxSize bytes into the cache folder
 * and returns RESULT_OK with the file's path in "extra.file_path". The crop step is not
 * interactive: the whole photo is kept. Declared in the app's manifest.
 */
public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent().getSerializableExtra("source") == ImageSource.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null) {
            if (data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException | SecurityException e) {
                    e.printStackTrace();
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The camera without an output file answers with a thumbnail.
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        }
        String path = bitmap == null ? null : save(bitmap);
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            // Only the path extra is returned here, while the library also sets the picked file's
            // Uri as the data of the result Intent.
            setResult(RESULT_OK, new Intent().putExtra(PickerOptions.EXTRA_FILE_PATH, path));
        }
        finish();
    }

    /** Scales and compresses the photo into a new cache file; null when it cannot be written. */
    public String save(Bitmap bitmap) {
        Intent intent = getIntent();
        int maxWidth = intent.getIntExtra("maxWidth", 0);
        int maxHeight = intent.getIntExtra("maxHeight", 0);
        long maxSize = intent.getLongExtra("maxSize", 0);
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        }
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // Lowers the JPEG quality until the file fits the size limit (or the quality floor).
            for (int quality = 90; ; quality -= 10) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                if (maxSize <= 0 || file.length() <= maxSize || quality <= 10) {
                    return file.getAbsolutePath();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
