/*
 * Receives the lookup of the user's previous PackageRequest and first closes the adapter's loading
 * dialog. If the earlier request's creation date formats to lastPurchaseDate, a toast refuses a
 * second one. Otherwise it saves a new request linking the package and the current user. A
 * not-found error also creates a request, and any other error is shown as a toast.
 */
package app.adapter;

import android.util.Log;
import android.widget.Toast;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.text.DateFormat;

import model.parse.Package;
import model.parse.PackageRequest;
import model.parse.User;

public class PackagePurchaseCallback implements GetCallback<PackageRequest> {
        public final PurchasePackageAdapter adapter;
        public final DateFormat dateFormat;
        public final String lastPurchaseDate;
        public final Package pkg;

        public PackagePurchaseCallback(PurchasePackageAdapter adapter, DateFormat dateFormat, String lastRequestDate, Package pkg) {
            this.adapter = adapter;
            this.dateFormat = dateFormat;
            this.lastPurchaseDate = lastRequestDate;
            this.pkg = pkg;
        }

        @Override
        public void done(PackageRequest packageRequest, ParseException e) {
            // Dismissed before branching, so the dialog closes on every outcome, errors included.
            adapter.dataHelper.cancel();
            if (e == null) {
                // Dates are compared as formatted strings, so the pattern of dateFormat decides
                // what counts as the same period. Equal strings block the request.
                if (dateFormat.format(packageRequest.getCreatedAt()).equals(lastPurchaseDate)) {
                    Toast.makeText(adapter.context, "You have already request", Toast.LENGTH_LONG).show();
                } else {
                    PackageRequest request = ParseObject.create(PackageRequest.class);
                    request.put("package", pkg);
                    // Needs a logged-in user; the cast assumes the current user object is the User
                    // subclass.
                    request.put("user", (User) ParseUser.getCurrentUser());
                    request.saveInBackground(new PurchaseRequestSentCallback(this));
                }
            } else {
                // Logs the Parse error code so failures that are not "not found" can be told
                // apart.
                Log.d("BuyPackageError", "Code " + e.getCode());
                // No earlier request exists, so a new one is created
                if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                    PackageRequest request = ParseObject.create(PackageRequest.class);
                    request.put("package", pkg);
                    request.put("user", (User) ParseUser.getCurrentUser());
                    request.saveInBackground(new PurchaseRequestFallbackCallback(this));
                } else {
                    Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
