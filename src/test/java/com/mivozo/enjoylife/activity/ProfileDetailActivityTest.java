/*
 * Drives the edit-profile screen from the first field to the saved record. It changes the name,
 * picks a gender in a dialog, sets the date of birth through the screen's listener, and supplies a
 * photo as if ImagePickerActivity had returned one. After Save, it waits for the loading dialog to
 * close and reloads the user from the Parse server to check every field. A field that was not
 * edited, Country, must survive the save.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RadioButton;

import com.mivozo.enjoylife.R;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import model.parse.User;
import picker.ImagePickerActivity;

/** A9 edit profile: name, gender, date of birth and a picked photo are saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void editIsSavedToTheUserAndShown() throws Exception {
        // Country is set beforehand and never touched, so its value after saving shows the save
        // does not wipe fields the form leaves alone.
        User me = user("Old");
        me.put("Country", "Japan");
        me.save();
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        detail.nameEdit.setText("New");
        detail.genderText.performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rMale)).performClick();
        // Calls the listener directly in place of a date dialog. The month is zero-based, so
        // (2000, 0, 2) is saved as "2/1/2000", day first.
        detail.dateListener.onDateSet(null, 2000, 0, 2);

        // The photo comes from the picker screen as "extra.file_path" for request 2404.
        detail.profileImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        // Choosing the gallery option must open ImagePickerActivity with request code 2404, the
        // code the result below is matched against.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(2404, pick.requestCode);
        // A real 4x4 JPEG is written to the cache directory so the screen can load and upload a
        // valid image from the returned path.
        File photo = new File(detail.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra.file_path", photo.getPath()));

        detail.saveButton.performClick();
        // The dialog is read into a local so the lambda keeps polling the same instance.
        Dialog loading = detail.loadingDialog;
        // The boolean result is not checked; if the wait times out, the server read below shows
        // what was saved.
        waitFor(() -> !loading.isShowing());

        // Reads a fresh copy from the server so the checks reflect what was stored, not the local
        // objects.
        User saved = ParseQuery.getQuery(User.class).get(me.getObjectId());
        assertEquals("New", saved.getName());
        assertEquals("Male", saved.getGender());
        assertEquals("2/1/2000", saved.getString("dob"));
        assertEquals("Japan", saved.getCountry());
        assertNotNull(saved.getPhoto());
        assertEquals("New", detail.nameText.getText().toString());
        // Saving keeps the screen open and refreshes its header name.
        assertFalse(detail.isFinishing());
    }
}
