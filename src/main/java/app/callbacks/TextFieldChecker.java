/*
 * Helper that reports whether an EditText's current text is empty, so field checks need just one
 * call.
 */
package app.callbacks;

import android.text.TextUtils;
import android.widget.EditText;

public final class TextFieldChecker {

    /**
     * Checks whether the text of an input field is empty.
     * <br>
     * @return True if the field's text is empty
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }
}
