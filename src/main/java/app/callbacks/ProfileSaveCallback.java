/*
 * Finishes a profile save started by ProfileFetchCallback, reaching the screen through that
 * callback's activity. The loading dialog closes on either outcome; success refills the form and
 * shows the update message, and failure shows the exception's message.
 */
package app.callbacks;

import android.widget.Toast;

import com.mivozo.enjoylife.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public class ProfileSaveCallback implements SaveCallback {

    public final ProfileFetchCallback profileCallback;

    public ProfileSaveCallback(ProfileFetchCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    @Override
    public void done(ParseException ex) {
        profileCallback.activity.loadingDialog.cancel();
        if(ex == null){
            profileCallback.activity.populateFields();
            Toast.makeText(profileCallback.activity, R.string.profile_update_message, Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(profileCallback.activity, ex.getMessage() , Toast.LENGTH_SHORT).show();
        }
    }
}
