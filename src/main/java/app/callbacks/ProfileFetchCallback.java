package app.callbacks;

import android.widget.Toast;

import com.mivozo.enjoylife.activity.ProfileDetailActivity;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.io.File;

import model.parse.User;

/**
 * Once the user is fetched, copies the form fields onto the signed-in user and saves it.
 * ProfileSaveCallback handles the outcome of the save.
 */
public class ProfileFetchCallback implements GetCallback<User> {

    public final ProfileDetailActivity activity;

    public ProfileFetchCallback(ProfileDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void done(User object, ParseException ex) {
        // Saved on the signed-in user itself, so the refilled form and other screens show the
        // new values.
        User user = activity.currentUser;
        if(ex == null){
            if(activity.photoPath != null && !activity.photoPath.isEmpty()){
                activity.photoFile = new File(activity.photoPath);
            }
            // A photoFile set earlier is uploaded even when photoPath is empty.
            if(activity.photoFile != null){
                user.put("photo", new ParseFile(activity.photoFile));
            }
            user.put("Name", activity.nameEdit.getText().toString());
            user.put("dob", activity.dobText.getText().toString());
            user.put("Gender", activity.genderText.getText().toString());
            user.put("Country", activity.countryPicker.getSelectedCountryName());
            user.saveInBackground(new ProfileSaveCallback(this));
        }else {
            // When the fetch fails, no save callback runs, so the dialog has to be closed here.
            activity.loadingDialog.cancel();
            Toast.makeText(activity, ex.getMessage() , Toast.LENGTH_SHORT).show();

        }

    }
}
