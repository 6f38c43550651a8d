/*
 * Reports the save of a PackageRequest created after an earlier request from a different date was
 * found. Success shows the admin-approval toast and failure shows the Parse error message, using
 * the purchase adapter's context through owner.
 */
package app.adapter;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

public class PurchaseRequestSentCallback implements SaveCallback {
        public final PackagePurchaseCallback owner;

        public PurchaseRequestSentCallback(PackagePurchaseCallback owner) {
            this.owner = owner;
        }

        @Override
        public void done(ParseException e) {
            if (e == null){
                Toast.makeText(owner.adapter.context, "Request Sent please wait for Admin Approval.", Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(owner.adapter.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
