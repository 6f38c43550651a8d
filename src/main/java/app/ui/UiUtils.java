/*
 * Static helpers for Android screens: status bar and window styling, slide animations, keyboard
 * hiding, moving to the login screen, dialogs, toasts, fragment swapping, a network check, compact
 * number formatting and the Parse user's online flag. No state is kept between calls; each method
 * acts only on the Activity, Context or View it is given. Some methods cast their argument, so
 * fragment swapping needs a FragmentActivity and the online flag needs a logged-in User.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.LoginActivity;
import com.parse.ParseUser;

import java.text.DecimalFormat;
import java.util.concurrent.Callable;

import app.callbacks.DialogCancelClickListener;
import app.dialog.InfoDialog;

import model.parse.User;

public class UiUtils {

    public static void tintStatusBar(Activity activity, int colorId){

        Window window= activity.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds
        // itself, so the flag is set first; colorId is a color resource id, not a color value.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity,colorId));

    }

    public static void showSlideUp(View v, Context c){

        // The animation is attached before the visibility change so it plays as the view appears.
        v.setAnimation(AnimationUtils.loadAnimation(c,R.anim.slide_up_enter));
        v.setVisibility(View.VISIBLE);

    }

    public static void hideSlideDown(View v, Context c){

        // GONE also frees the view's layout space once the exit animation is attached.
        v.setAnimation(AnimationUtils.loadAnimation(c,R.anim.slide_down_exit));
        v.setVisibility(View.GONE);

    }

    public static  void goToLogin(Activity a){

        Intent i = new Intent(a, LoginActivity.class);
        a.startActivity(i);
        // The transition override must follow startActivity; finishing removes this activity so
        // back does not return to it.
        a.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        a.finish();

    }

    public static void hideKeyboard(Activity a) {
        InputMethodManager imm = (InputMethodManager)a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = a.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(a);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInfoDialog(final Activity a, String message,final Callable<Void> onConfirm){

        InfoDialog.Builder builder = new InfoDialog.Builder(a);
        builder.title = "Info";
        builder.backgroundColor = Color.parseColor("#e74c3c");
        builder.message = message;
        builder.cancelText = "Cancel";
        builder.cancelColor = Color.parseColor("#e74c3c");
        builder.confirmText = "OK";
        builder.confirmColor = Color.parseColor("#FFA9A7A8");
        builder.style = 2;
        builder.cancelable = false;
        builder.icon = R.drawable.info;
        builder.iconVisibility = 1;
        // onConfirm is wrapped in CallableAction, so any exception it throws is printed rather
        // than reaching the caller.
        builder.confirmAction = new CallableAction(onConfirm);
        builder.cancelAction = new NoopAction();
        builder.show();
    }



    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
        // network still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void setOnlineStatus(Boolean status){
            // The current Parse user is cast, so a logged-in User is required; the save runs
            // asynchronously with no callback, so its result is not reported here.
            User user= (User) ParseUser.getCurrentUser();
            user.put("online", status);
            user.saveInBackground();
    }

    public static void replaceFragment(Context c, Fragment fragment) {

        // c must be a FragmentActivity whose layout holds R.id.frame_layout.
        FragmentManager fragmentManager = ((FragmentActivity) c).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        // Adding to the back stack lets the back button restore the replaced fragment.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();

    }


    public static void showNoInternetToast(Activity activity){

        View view = activity.getLayoutInflater().inflate(R.layout.layout_no_internet, null);
        Toast toast = new Toast(activity);
        // START and END together set both horizontal gravity bits, stretching the toast across the
        // width at the bottom.
        toast.setGravity(Gravity.START | Gravity.END | Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();

    }

    /**
     * Truncates value to a long, then for 1000 and above divides by the largest power of 1000 not
     * exceeding it and appends its unit: 1234 gives exp 3, group 1, 1.234 shown as "1.2k", and
     * 1500000 gives "1.5M".
     */
    public static String formatCompact(Number value) {

        char[] units = {' ', 'k', 'M', 'G', 'T', 'P', 'E'};
        long l = value.longValue();
        double d = l;
        // Zero gives negative infinity and negatives give NaN here; both fail the test below and
        // use the plain format.
        int exp = (int) Math.floor(Math.log10(d));
        int group = exp / 3;
        if (exp >= 3 && group < 7) {
            return new DecimalFormat("#0.0").format(d / Math.pow(10, group * 3)) + units[group];
        }
        // Values under 1000 print with grouping and no decimals, so 999 stays "999" and -5000
        // becomes "-5,000".
        return new DecimalFormat("#,##0").format(l);

    }

    @SuppressLint("ResourceAsColor")
    public static void enableImmersiveMode(Activity activity){

        activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Content is laid out behind the status bar, which is made transparent below; translucent
        // status is cleared so these explicit colors apply.
        activity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.black_light));
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    public static void showMessageDialog(Context c, String msg){

        final Dialog dialog = new Dialog(c);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(false);
        TextView tv = dialog.findViewById(R.id.tv_msg);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        Button yesButton = dialog.findViewById(R.id.btn_yes);
        tv.setText(msg);
        // The layout must provide tv_msg, btn_cancel and btn_yes; both buttons share the listener
        // class with different codes.
        cancelButton.setOnClickListener(new DialogCancelClickListener(dialog, 2));
        yesButton.setOnClickListener(new DialogCancelClickListener(dialog, 3));
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


}
