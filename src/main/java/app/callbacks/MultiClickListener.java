/*
 * One click listener shared by several screens. Each constructor fixes id and stores the object it
 * was given in data, and onClick switches on id and casts data back to that type, so id and data
 * always travel as a pair. The branches open a PIN dialog or the phone verification flow for
 * diamond purchases, send a chat message, request a password reset, and close a rewards screen or
 * a bottom sheet. Others check and submit a six-character code on two different screens, forward a
 * phone number to verification, or open a chat from a list row.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.ChatAdapter;
import app.adapter.MessageAdapter;
import app.ui.UiUtils;

import binding.ViewLookup;

import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.BuyDiamondActivity;
import com.mivozo.enjoylife.activity.ChattingActivity;
import com.mivozo.enjoylife.activity.ForgotActivity;
import com.mivozo.enjoylife.activity.LiveStreamRewardsActivity;
import com.mivozo.enjoylife.activity.OTPVerifyActivity;
import com.mivozo.enjoylife.activity.SendOTPActivity;
import com.mivozo.enjoylife.activity.VerifyOTPActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.dialog.PinDialogViews;

import model.parse.Message;
import model.parse.StringBundle;

import app.util.ActivityUtils;
import shared.EmailPasswordCredential;

public  final class MultiClickListener
        implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 diamond purchase, 1 chatting, 2 forgot password, 3 rewards,
     * 4 bottom sheet, 5 and 8 the two code screens, 6 phone entry, 7 chat list row.
     */
    public final int id;
    public final Object data;



    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                BuyDiamondActivity buyDiamondActivity=(BuyDiamondActivity) this.data;
                // Only users whose phoneVerified flag is true get the PIN dialog; everyone else is
                // sent to SendOTPActivity.
                if (buyDiamondActivity.currentUser.getBoolean("phoneVerified")) {
                    Dialog dialog = new Dialog(buyDiamondActivity);
                    View root = LayoutInflater.from(buyDiamondActivity).inflate(R.layout.dialog_pin_check, null, false);
                    // missingId always names the view currently being looked up (et_pin first,
                    // then tv_verify), so if a lookup returns null the exception below reports
                    // that id.
                    int missingId = R.id.et_pin;
                    EditText pinInput = (EditText) ViewLookup.findChildView(root, R.id.et_pin);
                    if (pinInput != null) {
                        missingId = R.id.tv_verify;
                        TextView verifyText = (TextView) ViewLookup.findChildView(root, R.id.tv_verify);
                        if (verifyText != null) {
                            RelativeLayout layout;
                            // The inflated root is cast to RelativeLayout, so dialog_pin_check
                            // must have a RelativeLayout root.
                            PinDialogViews pinDialogViews = new PinDialogViews(layout = (RelativeLayout) root, pinInput, verifyText);
                            dialog.setContentView(layout);
                            // A color of 0 is fully transparent, so only the layout's own drawing
                            // shows.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setCancelable(true);
                            ((TextView) pinDialogViews.verifyView).setOnClickListener(new PinDialogClickListener(buyDiamondActivity, pinDialogViews, dialog));
                            // PinDialogClickListener, set on the verify text above, receives the
                            // activity, these views and the dialog itself.
                            dialog.show();
                            ActivityUtils.applyTransition(buyDiamondActivity);
                            return;
                        }
                    }
                    // Reached only when a view lookup returned null; the dialog is never shown,
                    // and a NullPointerException naming the missing resource is thrown.
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                buyDiamondActivity.startActivity(new Intent(buyDiamondActivity, SendOTPActivity.class));
                ActivityUtils.applyTransition(buyDiamondActivity);
                return;
            case 1:
                ChattingActivity chattingActivity =(ChattingActivity) this.data;
                // Offline taps only show the no-internet toast; online taps with an empty field do
                // nothing.
                if(UiUtils.isNetworkAvailable(chattingActivity)) {
                    if (!TextUtils.isEmpty(chattingActivity.messageInput.getText().toString())) {
                        // A new Message is created for every send and replaces the activity's
                        // previous one.
                        chattingActivity.message = ParseObject.create(Message.class);
                        chattingActivity.message.put("fromUser", chattingActivity.fromUser);
                        chattingActivity.message.put("toUser",chattingActivity.toUser);
                        chattingActivity.message.put("message",chattingActivity.messageInput.getText().toString());
                        // The save runs in the background with no callback, so the input is
                        // cleared and the message is listed straight away, before the save
                        // completes.
                        chattingActivity.message.saveInBackground();
                        chattingActivity.messageInput.setText("");
                        MessageAdapter messageAdapter = chattingActivity.messageAdapter;
                        messageAdapter.messages.add(chattingActivity.message);
                        // notify the adapter's observers of the new item
                        messageAdapter.notifyDataSetChanged();
                        chattingActivity.messageRecyclerView.scrollToPosition(0);
                    }
                }
                else {
                    UiUtils.showNoInternetToast(chattingActivity);
                }
                return;
            case 2:
                ForgotActivity activity = (ForgotActivity) this.data;
                // Offline taps show the toast, and an empty email gets a "Required" error and
                // focus. Otherwise the progress dialog is shown before the reset request, whose
                // outcome goes to ActivityEventDispatcher.
                if (UiUtils.isNetworkAvailable(activity)) {
                    if (TextUtils.isEmpty(activity.emailInput.getText().toString())) {
                        activity.emailInput.setError("Required");
                        activity.emailInput.requestFocus();
                    } else {
                        activity.progressDialog.show();
                        ParseUser.requestPasswordResetInBackground(activity.emailInput.getText().toString(), new ActivityEventDispatcher(activity));
                    }
                } else {
                    UiUtils.showNoInternetToast(activity);
                }
                return;
            case 3:
                LiveStreamRewardsActivity liveStreamRewardsActivity=(LiveStreamRewardsActivity) this.data;
                liveStreamRewardsActivity.finish();

                return;
            case 4:
                BottomSheetDialog bottomSheet = (BottomSheetDialog) this.data;
                bottomSheet.dismiss();
                return;
            case 5:
                OTPVerifyActivity otpVerifyActivity=(OTPVerifyActivity) this.data;
                // Any code shorter than six characters, empty included, gets the error and focus;
                // six or more characters pass.
                if (TextUtils.isEmpty(otpVerifyActivity.binding.codeInput.getText().toString()) || otpVerifyActivity.binding.codeInput.length() < 6) {
                    otpVerifyActivity.binding.codeInput.setError("Enter valid code");
                    otpVerifyActivity.binding.codeInput.requestFocus();
                } else {
                    String verificationCode = otpVerifyActivity.binding.codeInput.getText().toString();
                    // Only exceptions thrown while building the credential or starting sign-in
                    // land in the catch, which closes the dialog and shows a toast; the sign-in
                    // result itself goes to PhoneAuthListener.
                    try {
                        otpVerifyActivity.progressDialog.show();
                        EmailPasswordCredential credential = EmailPasswordCredential.create(otpVerifyActivity.verificationId, verificationCode);
                        otpVerifyActivity.auth.signIn(credential).addOnCompleteListener(otpVerifyActivity, new PhoneAuthListener(otpVerifyActivity));
                        return;
                    } catch (Exception e) {
                        otpVerifyActivity.progressDialog.cancel();
                        Toast.makeText(otpVerifyActivity, "Verification Code is wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached only after a too-short code.
                return;
            case 6:
                SendOTPActivity sendOtpActivity=(SendOTPActivity) this.data;

                if (TextUtils.isEmpty(sendOtpActivity.phoneInput.getText().toString())) {
                    sendOtpActivity.phoneInput.setError("Required");
                    sendOtpActivity.phoneInput.requestFocus();
                    return;
                }
                // The picker is registered with the phone field before the number is read, so
                // getFullNumberWithPlus combines the typed digits with the selected country code.
                sendOtpActivity.countryPicker.registerCarrierNumberEditText(sendOtpActivity.phoneInput);
                sendOtpActivity.phoneNumber = sendOtpActivity.countryPicker.getFullNumberWithPlus();
                sendOtpActivity.startActivity(new Intent(sendOtpActivity, VerifyOTPActivity.class).putExtra("phone", sendOtpActivity.phoneNumber));
                ActivityUtils.applyTransition(sendOtpActivity);
                // Finishing right after the start removes the phone entry screen from the back
                // stack, so Back from verification skips it.
                sendOtpActivity.finish();
                return;
            case 8:
                VerifyOTPActivity verifyOtpActivity = (VerifyOTPActivity) this.data;
                // Unlike case 5, only the length is checked; a code of six or more characters goes
                // straight to sign-in, and PhoneVerifyListener receives the result.
                if (verifyOtpActivity.codeInput.length() < 6) {
                    verifyOtpActivity.codeInput.setError("Enter valid code");
                    verifyOtpActivity.codeInput.requestFocus();
                    return;
                }
                verifyOtpActivity.progressDialog.show();
                verifyOtpActivity.auth.signIn(EmailPasswordCredential.create(verifyOtpActivity.verificationId,
                        verifyOtpActivity.codeInput.getText().toString()))
                        .addOnCompleteListener(verifyOtpActivity, new PhoneVerifyListener(verifyOtpActivity));
                return;
            default:
                // Any id outside 0 to 6 and 8 lands here. Only the ChatAdapter constructor sets 7.
                ChatAdapter chatAdapter = (ChatAdapter) this.data;
                // The row's bundle (its view tag) names the other user of the conversation.
                chatAdapter.context.startActivity(new Intent(chatAdapter.context, ChattingActivity.class)
                        .putExtra("name", ((StringBundle) view.getTag()).name));
                ActivityUtils.applyTransition(chatAdapter.context);
                return;
        }
    }

    public MultiClickListener(BottomSheetDialog bottomSheet) {
        this.id = 4;
        this.data = bottomSheet;
    }
    public MultiClickListener(BuyDiamondActivity buyDiamondActivity) {
        this.id = 0;
        this.data=buyDiamondActivity;
    }
    public MultiClickListener(ChatAdapter chatAdapter) {
        this.id = 7;
        this.data=chatAdapter;
    }
    public MultiClickListener(ChattingActivity chattingActivity) {
        this.id = 1;
        this.data=chattingActivity;
    }
    public MultiClickListener(ForgotActivity forgotActivity) {
        this.id = 2;
        this.data=forgotActivity;
    }
    public MultiClickListener(LiveStreamRewardsActivity liveStreamRewardsActivity) {
        this.id=3;
        this.data=liveStreamRewardsActivity;
    }
    public MultiClickListener(OTPVerifyActivity otpVerifyActivity) {
        this.id=5;
                this.data = otpVerifyActivity;
    }
    public MultiClickListener(VerifyOTPActivity verifyOtpActivity) {
        this.id = 8;
        this.data = verifyOtpActivity;
    }
    public MultiClickListener(SendOTPActivity sendOtpActivity) {
    this.id=6;
        this.data=sendOtpActivity;


    }


}
