package app.callbacks;

import android.widget.Toast;

import com.mivozo.enjoylife.activity.ProfileDetailActivity;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.io.File;

import model.parse.User;

/**
 * Copies the form fields onto the fetched user and saves it. ProfileSaveCallback handles the
 * outcome of the save.
 */
public class ProfileFetchCallback implements GetCallback {

    public final ProfileDetailActivity activity;

    public ProfileFetchCallback(ProfileDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void done(Object object, Throwable throwable) {
        User user = (User) object;
        ParseException ex = (ParseException) throwable;
        if(ex == null){
            // photoPath must be non-null here, because isEmpty is called before the null check.
            if(!activity.photoPath.isEmpty() && activity.photoPath != null){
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
