/*
 * Handles clicks on the profile detail screen, and the mode set by the caller picks the action.
 * Mode 0 reloads the current user from Parse when the network is up, and mode 1 starts an image
 * pick with crop and size limits. Mode 2 opens a gender choice dialog, and any other mode opens a
 * date picker set to today. Results come back through other objects: ProfileFetchCallback for the
 * reload, the chooser listeners or picker for the image, GenderChangeListener for the gender and
 * the activity's dateListener for the date.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.ProfileDetailActivity;
import com.parse.ParseQuery;

import java.util.Calendar;

import app.ui.UiUtils;
import binding.ViewLookup;
import model.parse.User;
import picker.PickerOptions;
import picker.SourceChoiceHandler;
import picker.chooser.CameraChoiceListener;
import picker.chooser.ChooserCancelClickListener;
import picker.chooser.ChooserCancelListener;
import picker.chooser.GalleryChoiceListener;
import picker.source.ImageSource;

public final class ProfileDetailClickListener implements View.OnClickListener {
    public final ProfileDetailActivity activity;
    public final int mode;

    public ProfileDetailClickListener(ProfileDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                if (UiUtils.isNetworkAvailable(activity)) {
                    activity.loadingDialog.show();
                    ParseQuery<User> query = ParseQuery.getQuery(User.class);
                    // Fetches the current user's row again by its object ID, and the result goes
                    // to ProfileFetchCallback, which also receives the activity.
                    query.getInBackground(activity.currentUser.getObjectId(), new ProfileFetchCallback(activity));
                } else {
                    // Without a network no fetch starts and the loading dialog is never shown.
                    UiUtils.showNoInternetToast(activity);
                }
                break;
            case 1:
                PickerOptions options = new PickerOptions(activity);
                options.cropEnabled = true;
                // Limits for the picked image: 500 KiB (512000 bytes) and at most 1080 by 1080
                // pixels, with cropping on.
                options.maxSizeBytes = 500 * 1024L;
                options.maxWidth = 1080;
                options.maxHeight = 1080;
                // When both sources are allowed, a chooser dialog comes first; otherwise the
                // picker starts at once. Both paths use the same request code, 2404.
                if (options.source == ImageSource.BOTH) {
                    // Let the user choose between camera and gallery
                    SourceChoiceHandler handler = new SourceChoiceHandler(options, 2404);
                    View chooserView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.title_choose_image_provider);
                    builder.setView(chooserView);
                    // Dismissing the dialog and pressing Cancel both go to the same handler.
                    builder.setOnCancelListener(new ChooserCancelListener(handler));
                    ChooserCancelClickListener cancelClickListener = new ChooserCancelClickListener(handler);
                    builder.setNegativeButton(R.string.action_cancel, cancelClickListener);
                    AlertDialog chooserDialog = builder.show();
                    // The listeners are attached after show() because they are given the dialog
                    // that show() returns.
                    chooserView.findViewById(R.id.lytCameraPick).setOnClickListener(new CameraChoiceListener(handler, chooserDialog));
                    chooserView.findViewById(R.id.lytGalleryPick).setOnClickListener(new GalleryChoiceListener(handler, chooserDialog));
                } else {
                    options.start(2404);
                }
                break;
            case 2:
                final Dialog dialog = new Dialog(activity);
                View genderView = LayoutInflater.from(activity).inflate(R.layout.dialog_gender, null, false);
                // This starts as the group's ID, so a missing group reports genderGroup. Each
                // nested check replaces it with the first child that is missing: a layout that has
                // rFeMale but lacks rMale ends with rMale.
                int missingViewId = R.id.genderGroup;
                RadioGroup genderGroup = (RadioGroup) ViewLookup.findChildView(genderView, R.id.genderGroup);
                if (genderGroup != null) {
                    if (ViewLookup.findChildView(genderView, R.id.rFeMale) != null) {
                        if (ViewLookup.findChildView(genderView, R.id.rMale) != null) {
                            if (ViewLookup.findChildView(genderView, R.id.rOther) != null) {
                                dialog.setContentView(genderView);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);

                                // The stored gender picks the button to check: exactly Male or
                                // Female selects that button, and any other value selects rOther.
                                if (activity.currentUser.getGender().equals("Male")) {
                                    genderGroup.check(R.id.rMale);
                                } else if (activity.currentUser.getGender().equals("Female")) {
                                    genderGroup.check(R.id.rFeMale);
                                } else {
                                    genderGroup.check(R.id.rOther);
                                }
                                // The listener is set after the first check, so checking the
                                // stored gender does not fire it.
                                genderGroup.setOnCheckedChangeListener(new GenderChangeListener(activity));
                                dialog.show();
                                // Returns here, so the throw below is reached only when a view is
                                // missing.
                                return;
                            }
                            missingViewId = R.id.rOther;
                        } else {
                            missingViewId = R.id.rMale;
                        }
                    } else {
                        missingViewId = R.id.rFeMale;
                    }
                }

                // A view of the gender layout is missing
                String resourceName = genderView.getResources().getResourceName(missingViewId);
                // Fails at once and names the missing view by its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // The picker opens on the device's current date, and the chosen date goes to
                // activity.dateListener.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, activity.dateListener, year, month, dayOfMonth);
                datePickerDialog.show();
        }
    }
}
