/*
 * Drives the wallet: the gate in front of it, diamond purchases and the beans exchange, all
 * against the Parse server. The billing stub is controlled through the static fields
 * BillingClientImpl.products and purchaseResponse. The Firebase Auth emulator supplies the phone
 * codes. An unverified user must first verify a phone and set a PIN, while a verified user is
 * asked for the PIN. A stored plain PIN must be replaced by a hash. Server state is always
 * reloaded with fromServer, because the local User objects do not see changes made by the screens.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import auth.compat.FallbackAuthImplTest;
import billing.BillingClientImpl;
import model.parse.User;

/** A13-A15: the wallet gate (phone check, PIN), buying diamonds, the beans exchange. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The billing stub's settings are static and outlive a test, so they are reset after each one.
     * An empty product list, with purchaseResponse 3, makes purchases fail with the
     * BILLING_UNAVAILABLE toast asserted in the shop test.
     */
    @After
    public void reset() {
        ParseUser.logOut();
        BillingClientImpl.products = "[]";
        BillingClientImpl.purchaseResponse = 3;
    }

    /**
     * Fetches a fresh copy by objectId. It is called inside the polling lambdas, which return
     * false on any error so that the wait simply continues.
     */
    static User fromServer(User user) throws Exception {
        return ParseQuery.getQuery(User.class).get(user.getObjectId());
    }

    @Test
    public void unverifiedPhoneIsVerifiedThenPinSetLandsOnShop() throws Exception {
        User me = user("Wallet");
        BuyDiamondActivity shop = Robolectric.buildActivity(BuyDiamondActivity.class).setup().get();
        // With no verified phone, the wallet button opens SendOTPActivity rather than the PIN
        // dialog.
        shop.findViewById(R.id.tv_wallet).performClick();
        SendOTPActivity send = Robolectric.buildActivity(SendOTPActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        send.countryPicker.setCountryForPhoneCode(1);
        // "555" followed by a random seven-digit number, 1000000 to 9999999, so each run verifies
        // a phone not used before.
        String digits = "555" + (1000000 + new Random().nextInt(9000000));
        send.phoneInput.setText(digits);
        send.findViewById(R.id.tv_btn_send).performClick();

        VerifyOTPActivity verify = Robolectric.buildActivity(VerifyOTPActivity.class,
                shadowOf(send).getNextStartedActivity()).setup().get();
        // The verify screen receives the number in international form, "+1" plus the digits.
        assertEquals("+1" + digits, verify.phoneNumber);
        waitFor(() -> verify.verificationId != null);
        verify.codeInput.setText(FallbackAuthImplTest.sentCode(verify.verificationId));
        verify.findViewById(R.id.tv_btn_verify).performClick();
        // The PIN setup dialog is recognised by its save button, since other dialogs may be the
        // latest while verification is running.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_save) != null);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.et_pin)).setText("4321");
        pin.findViewById(R.id.tv_btn_save).performClick();

        assertEquals(BuyDiamondActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The PIN is saved asynchronously, so the server is polled until a pinHash appears.
        waitFor(() -> {
            try {
                return fromServer(me).getString("pinHash") != null;
            } catch (Exception e) {
                return false;
            }
        });
        User saved = fromServer(me);
        assertTrue(saved.getBoolean("phoneVerified"));
        // The verified phone is stored as a number with the country code in front, for example
        // 15551234567.
        assertEquals(Long.parseLong("1" + digits), saved.getLong("phone"));
        // only a hash of the PIN is kept, and it opens the wallet
        assertFalse(saved.has("pinCode") || saved.getString("pinHash").contains("4321"));
        // Now that a PIN exists, a new shop's wallet button shows the PIN check, and the same
        // digits must open BeansExchangeActivity.
        BuyDiamondActivity again = Robolectric.buildActivity(BuyDiamondActivity.class).setup().get();
        again.findViewById(R.id.tv_wallet).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.et_pin)).setText("4321");
        check.findViewById(R.id.tv_verify).performClick();
        assertEquals(BeansExchangeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifiedPhoneAsksPin_wrongPinRefused() throws Exception {
        User me = user("Pin");
        me.put("phoneVerified", true);
        // Simulates a user whose PIN was stored in plain form, to check that verifying with it
        // converts it to a hash.
        me.put("pinCode", 1234);
        me.save();
        BuyDiamondActivity shop = Robolectric.buildActivity(BuyDiamondActivity.class).setup().get();
        shop.findViewById(R.id.tv_wallet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pin = (EditText) dialog.findViewById(R.id.et_pin);

        pin.setText("9999");
        // A wrong PIN is refused at once: a toast is shown and nothing is started.
        dialog.findViewById(R.id.tv_verify).performClick();
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(shop).getNextStartedActivity());

        // The same dialog stays open, so the correct PIN can be entered without reopening it.
        pin.setText("1234");
        dialog.findViewById(R.id.tv_verify).performClick();
        assertEquals(BeansExchangeActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // the PIN kept in plain form is replaced by its hash
        waitFor(() -> {
            try {
                return !fromServer(me).has("pinCode");
            } catch (Exception e) {
                return false;
            }
        });
        // Once the plain PIN is gone, a hash must have taken its place.
        assertNotNull(fromServer(me).getString("pinHash"));
    }

    @Test
    public void shopListsStoreProducts_unpaidPurchaseRefused_paidOneCredited() throws Exception {
        // The billing stub serves this JSON as the store's product list: one in-app product for
        // 100 diamonds.
        BillingClientImpl.products = "[{\"productId\":\"diamonds_100\",\"type\":\"inapp\","
                + "\"title\":\"100 Diamonds\",\"price\":\"$0.99\"}]";
        User me = user("Shop");
        BuyDiamondActivity shop = Robolectric.buildActivity(BuyDiamondActivity.class).setup().get();
        // Products load asynchronously; the adapter holding one row means the list has been bound.
        waitFor(() -> shop.diamondAdapter.getItemCount() == 1);
        assertEquals("diamonds_100", shop.skuDetailsList.get(0).a());
        RecyclerView list = shop.findViewById(R.id.recyclerView);

        // With purchaseResponse still 3, the purchase fails and its error name is shown.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("BILLING_UNAVAILABLE", ShadowToast.getTextOfLatestToast());

        // With 0, the purchase succeeds, and the server must credit 100 diamonds to this user.
        BillingClientImpl.purchaseResponse = 0;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> {
            try {
                return fromServer(me).getInt("diamond_count") == 100;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(100, fromServer(me).getInt("diamond_count"));
    }

    @Test
    public void exchangeMovesBeansToDiamonds_tooFewBeansRefused() throws Exception {
        User me = user("Beans");
        // 150 beans are enough for the first exchange only.
        me.put("beans_count", 150);
        me.save();
        BeansExchangeActivity exchange = Robolectric.buildActivity(BeansExchangeActivity.class).setup().get();

        // This exchange takes 100 beans and gives 20 diamonds, so 150 beans and 0 diamonds become
        // 50 and 20.
        exchange.findViewById(R.id.tv_exchange_100).performClick();
        waitFor(() -> {
            try {
                return fromServer(me).getInt("beans_count") == 50;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(50, fromServer(me).getInt("beans_count"));
        assertEquals(20, fromServer(me).getInt("diamond_count"));

        // 1000 beans exceeds the remaining 50, so the request is refused at once and the screen's
        // wallet still shows 50.
        exchange.findViewById(R.id.tv_exchange_1000).performClick();
        assertEquals("You don't have enough beans", ShadowToast.getTextOfLatestToast());
        assertEquals(50, exchange.wallet.getBeansCount());
    }
}
