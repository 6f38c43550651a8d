/*
 * Reports the save of a PackageRequest created because the lookup found no earlier request.
 * Success shows the admin-approval toast and failure shows the Parse error message, both on the
 * purchase adapter's context reached through the owning callback.
 */
package app.adapter;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

public class PurchaseRequestFallbackCallback implements SaveCallback {
        public final PackagePurchaseCallback owner;

        public PurchaseRequestFallbackCallback(PackagePurchaseCallback owner) {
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
