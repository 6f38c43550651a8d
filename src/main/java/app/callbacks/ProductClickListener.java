/*
 * Runs the diamond store list. onSkuDetailsResponse loads the SKU details from the billing query
 * into the activity and its DiamondAdapter, and onItemClick buys the tapped SKU. The click path
 * builds a BillingFlowParams for that one SKU, checks the BillingClientImpl's readiness and flags,
 * builds a buy-intent Bundle, and runs a BuyIntentTask on the client, waiting up to five seconds.
 * On success it starts ProxyBillingActivity with the returned pending intent. Every outcome ends
 * as a BillingResult whose response code picks a toast at the end; failures are also passed to
 * billClient.d.
 */
package app.callbacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.adapter.DiamondAdapter;
import app.listener.ItemClickListener;
import billing.BillingClientImpl;
import billing.BillingFlowParams;
import billing.BillingResult;
import billing.BillingResults;
import billing.BuyIntentTask;
import billing.SkuDetailsResponseListener;
import logging.BillingLogger;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.mivozo.enjoylife.activity.BuyDiamondActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductClickListener implements ItemClickListener, SkuDetailsResponseListener {
    public final BuyDiamondActivity activity;

    /**
     * A response code of 0 keeps the list on the activity, where onItemClick indexes it, and hands
     * it to the adapter; any other code only shows a toast and leaves the previous list in place.
     */
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        BuyDiamondActivity activity = this.activity;
        int code = result.responseCode;
        if (code == 0) {
            activity.skuDetailsList = skuDetailsList;
            DiamondAdapter adapter = activity.diamondAdapter;
            // The adapter's old list is cleared, then its reference is swapped for the new list,
            // and notifyDataSetChanged redraws every row.
            adapter.skus.clear();
            adapter.skus = skuDetailsList;
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, "Unable to load product", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        BuyDiamondActivity act = this.activity;
        // position indexes the list stored by onSkuDetailsResponse, so a click before that
        // response arrives, or a position past its size, fails here.
        SkuDetails selectedSku = act.skuDetailsList.get(position);
        ArrayList<SkuDetails> targetSku = new ArrayList<>();
        targetSku.add(selectedSku);

        // The list always holds exactly the one tapped SKU, so only the null check below can fail,
        // and only if the stored list had a null at that position.
        if (targetSku.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }

        int nextIndex;
        // nextIndex is declared outside the loops so the later loops can reuse it; each loop
        // simply steps by one.
        for (int skuIndex = 0; skuIndex < targetSku.size(); skuIndex = nextIndex) {
            nextIndex = skuIndex + 1;
            if (targetSku.get(skuIndex) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }

        // With more than one SKU, every SKU must share the first one's b() and c() values; a
        // single-item purchase skips this block.
        if (targetSku.size() > 1) {
            SkuDetails firstTarget = targetSku.get(0);
            String skuType = firstTarget.b();

            for (int skuIndex = 0; skuIndex < targetSku.size(); skuIndex = nextIndex) {
                nextIndex = skuIndex + 1;
                if (!skuType.equals(targetSku.get(skuIndex).b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }

            String packageName = firstTarget.c();

            for (int skuIndex = 0; skuIndex < targetSku.size(); skuIndex = nextIndex) {
                nextIndex = skuIndex + 1;
                if (!packageName.equals(targetSku.get(skuIndex).c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        // Only g carries data, the one-SKU list. a is true when the first SKU's c() is non-empty,
        // and the rest stay null, zero or false, so later branches on b, c, d, e, f and h take
        // their unset path.
        BillingFlowParams flowParams = new BillingFlowParams();
        flowParams.a = !targetSku.get(0).c().isEmpty();
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = targetSku;
        flowParams.h = false;
        // The cast requires the activity's billingClient to be a BillingClientImpl; any other type
        // fails here with ClassCastException.
        BillingClientImpl billClient = (BillingClientImpl) act.billingClient;
        BillingResult result;
        // The label lets the offer-token check deep inside leave early with break and still reach
        // the toast switch below.
        launchFlow: {
            // Each refusal sets result, passes it to billClient.d and launches nothing; the toast
            // switch at the end still runs.
            if (!billClient.isReady()) {
                result = BillingResults.CLIENT_NOT_READY;
                billClient.d(result);
            } else {
                ArrayList<SkuDetails> skuDetails = new ArrayList<>();
                skuDetails.addAll(flowParams.g);
                SkuDetails firstSku = skuDetails.get(0);
                String skuType = firstSku.b();
                // Refusals are tried in order: type "subs" without flag i, an old SKU without flag
                // j, extra params without flag l, more than one SKU without flag o. The first
                // match decides the result.
                if (skuType.equals("subs") && !billClient.i) {
                    BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                    result = BillingResults.FEATURE_NOT_SUPPORTED;
                    billClient.d(result);
                } else {
                    String oldSku = flowParams.c;
                    // True when any of h, b, e, f or a differs from its default; with the values
                    // set above it equals a, so a SKU whose c() is non-empty needs flag l to go
                    // on.
                    boolean hasExtraParams = !(!flowParams.h && flowParams.b == null && flowParams.e == null
                            && flowParams.f == 0 && !flowParams.a);
                    if (oldSku != null && !billClient.j) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions update.");
                        result = BillingResults.FEATURE_NOT_SUPPORTED;
                        billClient.d(result);
                    } else if (hasExtraParams && !billClient.l) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = BillingResults.FEATURE_NOT_SUPPORTED;
                        billClient.d(result);
                    } else if (skuDetails.size() > 1 && !billClient.o) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = BillingResults.FEATURE_NOT_SUPPORTED;
                        billClient.d(result);
                    } else {
                        // Comma separated list of the SKUs for logging
                        String skuNames = "";
                        // Each entry is the SKU object's string form, with a comma and space only
                        // between entries, so two SKUs give "X, Y" and one gives "X".
                        for (int skuIndex = 0; skuIndex < skuDetails.size(); skuIndex++) {
                            String prefix = String.valueOf(skuNames);
                            String item = String.valueOf(skuDetails.get(skuIndex));
                            skuNames = new StringBuilder(prefix.length() + item.length())
                                    .append(prefix).append(item).toString();
                            if (skuIndex < skuDetails.size() - 1) {
                                skuNames = String.valueOf(skuNames).concat(", ");
                            }
                        }

                        // The 41 in the capacity is the length of the two fixed texts, 28 plus 13;
                        // it only sizes the builder.
                        BillingLogger.info("BillingClient",
                                new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                                .append("Constructing buy intent for ").append(skuNames)
                                .append(", item type: ").append(skuType).toString());
                        Future futureBuyIntent;
                        // Three launch paths: with flag l, a full extras Bundle and a chosen API
                        // version; without it, the flowParams variant when there is an old SKU,
                        // else the plain SKU-and-type variant. All go through executeAsync with
                        // 5000L.
                        if (billClient.l) {
                            boolean enablePending = billClient.m;
                            boolean pendingSupported = billClient.q;
                            String libraryVersion = billClient.b;
                            Bundle bundle = new Bundle();
                            // A key is added only when its value is set, so with the defaults
                            // above the Bundle mostly carries the library version, the pending
                            // flag, tokens, offers and the package name.
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = flowParams.f;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }

                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }

                            if (!TextUtils.isEmpty(flowParams.e)) {
                                bundle.putString("obfuscatedProfileId", flowParams.e);
                            }

                            if (flowParams.h) {
                                bundle.putBoolean("vr", true);
                            }

                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(flowParams.c)));
                            }

                            if (!TextUtils.isEmpty(flowParams.d)) {
                                bundle.putString("oldSkuPurchaseToken", flowParams.d);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsSessionData", null);
                            }

                            if (enablePending && pendingSupported) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }

                            ArrayList<String> skuTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            int skuCount = skuDetails.size();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;

                            // Each offer list gets one entry per SKU even when the value is empty,
                            // so all three stay index-aligned with skuDetails; the has flags note
                            // whether any entry is set, and only then is that list attached.
                            for (int skuIndex = 0; skuIndex < skuCount; skuIndex++) {
                                SkuDetails sku = skuDetails.get(skuIndex);
                                // A token is added only when non-empty, so this list can be
                                // shorter than skuDetails.
                                if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                    skuTokens.add(sku.b.optString("skuDetailsToken"));
                                }

                                String originalJson = sku.a;
                                String offerIdToken = "";
                                try {
                                    // offer_id_token is read by parsing the string in field a as
                                    // JSON; a parse failure leaves it empty, which counts as
                                    // having no token.
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                } catch (JSONException ignored) {
                                    // the token stays empty
                                }

                                String offerId = sku.b.optString("offer_id");
                                int offerType = sku.b.optInt("offer_type");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0;
                            }

                            if (!skuTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                            }

                            // Any non-empty offer ID token needs flag o; without it the labelled
                            // block ends with FEATURE_NOT_SUPPORTED and nothing is launched.
                            if (hasOfferIdToken) {
                                if (!billClient.o) {
                                    result = BillingResults.FEATURE_NOT_SUPPORTED;
                                    billClient.d(result);
                                    break launchFlow;
                                }

                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }

                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }

                            if (hasOfferType) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }

                            // Records whether the first SKU's package name went into the Bundle;
                            // the API version choice below depends on it.
                            boolean hasPackageName;
                            if (!TextUtils.isEmpty(firstSku.c())) {
                                bundle.putString("skuPackageName", firstSku.c());
                                hasPackageName = true;
                            } else {
                                hasPackageName = false;
                            }

                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }

                            // SKUs after the first go in as their a() values; the first SKU is
                            // passed to BuyIntentTask directly.
                            if (skuDetails.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetails.size() - 1);

                                for (int skuIndex = 1; skuIndex < skuDetails.size(); skuIndex++) {
                                    additionalSkus.add(skuDetails.get(skuIndex).a());
                                }

                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                            }

                            // PROXY_PACKAGE comes from the intent that started the activity; its
                            // version name is looked up through billClient.e's package manager,
                            // with "package not found" as the fallback text.
                            if (!TextUtils.isEmpty(act.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = act.getIntent().getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);

                                try {
                                    bundle.putString("proxyPackageVersion",
                                            billClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException notFound) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }

                            int apiVersion;
                            // The API version is 15 when flag p is set and a package name was
                            // added, else 9 with flag m, else 7 when h is true, else 6; for
                            // example, p false and m true gives 9.
                            if (billClient.p && hasPackageName) {
                                apiVersion = 15;
                            } else if (billClient.m) {
                                apiVersion = 9;
                            } else if (flowParams.h) {
                                apiVersion = 7;
                            } else {
                                apiVersion = 6;
                            }

                            futureBuyIntent = billClient.executeAsync(new BuyIntentTask(billClient, apiVersion, firstSku, skuType, flowParams, bundle), 5000L, null);
                        } else if (oldSku != null) {
                            futureBuyIntent = billClient.executeAsync(new BuyIntentTask(billClient, flowParams, firstSku), 5000L, null);
                        } else {
                            futureBuyIntent = billClient.executeAsync(new BuyIntentTask(billClient, firstSku, skuType), 5000L, null);
                        }

                        try {
                            // The call blocks this thread for up to 5000 ms waiting for the
                            // bundle; a timeout or cancellation becomes SERVICE_TIMEOUT, and any
                            // other exception becomes CLIENT_NOT_READY.
                            Bundle buyIntentBundle = (Bundle) futureBuyIntent.get(5000L, TimeUnit.MILLISECONDS);
                            // A non-zero code read from the bundle becomes the result as it is, so
                            // the switch below can name it, for example 1 shows USER_CANCELED.
                            int responseCode = BillingLogger.responseCode(buyIntentBundle, "BillingClient");
                            BillingLogger.debugMessage(buyIntentBundle, "BillingClient");
                            if (responseCode != 0) {
                                BillingLogger.warn("BillingClient", new StringBuilder(52)
                                        .append("Unable to buy item, Error response code: ").append(responseCode)
                                        .toString());
                                result = new BillingResult();
                                result.responseCode = responseCode;
                                billClient.d(result);
                            } else {
                                // On success the PendingIntent is passed under BUY_INTENT to
                                // ProxyBillingActivity; this is the only path that does not call
                                // billClient.d.
                                Intent intent = new Intent(act, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                act.startActivity(intent);
                                result = BillingResults.OK;
                            }
                        } catch (CancellationException | TimeoutException timeout) {
                            // The capacity 68 is the length of the fixed texts, 50 plus 18; the
                            // exception message below uses 69 because "Exception" is one letter
                            // longer than "Time out".
                            BillingLogger.warn("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 68)
                                    .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                            result = BillingResults.SERVICE_TIMEOUT;
                            billClient.d(result);
                        } catch (Exception failure) {
                            BillingLogger.warn("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 69)
                                    .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                            result = BillingResults.CLIENT_NOT_READY;
                            billClient.d(result);
                        }
                    }
                }
            }
        }

        // Only codes -3, -1, 1, 3 and 6 show a toast naming the code; any other code ends the
        // click silently.
        switch (result.responseCode) {
            case -3:
                Toast.makeText(act, "SERVICE_TIMEOUT", Toast.LENGTH_LONG).show();
                break;
            case -1:
                Toast.makeText(act, "SERVICE_DISCONNECTED", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(act, "USER_CANCELED", Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(act, "BILLING_UNAVAILABLE", Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(act, "ERROR", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Both callbacks read billingClient, diamondAdapter and skuDetailsList from this activity when
     * they run, so those must be set before a response or click arrives.
     */
    public ProductClickListener(BuyDiamondActivity activity, int mode) {
        this.activity = activity;
    }
}
