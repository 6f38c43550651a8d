/*
 * Handles a successful SafetyNet attestation. It decodes the JWS claims and accepts the result
 * only when basicIntegrity is true and advice is empty. If accepted, it completes the shared
 * TaskCompletionSource with the JWS. Any other case is logged and passes the same source, with the
 * FirebaseAuth and Activity, to AttestationHelper's fallback verification instead of completing it
 * here. Those other cases are a null result, an empty JWS, claims that fail to cast, failed
 * integrity, or advice present.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import authapi.AttestationResponse;
import com.google.android.gms.common.internal.Preconditions;
import safetynet.AttestationResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SafetyNetSuccessListener implements OnSuccessListener
{

    public final TaskCompletionSource resultSource;
    public final FirebaseAuth firebaseAuth;
    public final AttestationHelper helper;
    public final Activity activity;

    public SafetyNetSuccessListener(AttestationHelper helper, TaskCompletionSource resultSource, FirebaseAuth firebaseAuth, ProcessDeathHelper processDeathHelper, Activity activity) {
        this.helper = helper;
        this.resultSource = resultSource;
        this.firebaseAuth = firebaseAuth;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object value) {
        boolean verified;
        AttestationResult response = (AttestationResult) value;
        if (response != null && !TextUtils.isEmpty(response.getJwsResult())) {
            String jws = response.getJwsResult();
            Preconditions.checkNotEmpty(jws);
            AttestationResponse attestation = null;
            Map<String, Object> claims = TokenClaimsParser.parseClaims(jws);
            try {
                AttestationResponse parsed = new AttestationResponse();
                Object integrityValue = claims.get("basicIntegrity");
                boolean passes = false;
                // A missing or false basicIntegrity counts as failing, and a non-Boolean value
                // throws ClassCastException, which is caught below.
                if (integrityValue != null && ((Boolean) integrityValue).booleanValue()) {
                    passes = true;
                }
                parsed.basicIntegrity = passes;
                Object adviceValue = claims.get("advice");
                if (adviceValue == null) {
                    // Missing advice becomes an empty string, which the checks below treat as no
                    // advice.
                    adviceValue = "";
                }

                // A non-String advice value throws ClassCastException here and leaves attestation
                // null.
                parsed.advice = (String) adviceValue;
                attestation = parsed;
            } catch (ClassCastException e) {
                // Malformed claims leave the attestation unparsed.
            }
            if (attestation == null) {
                Log.e("s", "Unable to parse SafetyNet AttestationResponse");
                verified = false;
            } else if (!attestation.basicIntegrity) {
                Log.e("s", "SafetyNet Attestation fails basic integrity.");
                verified = false;
            } else if (!TextUtils.isEmpty((String) attestation.advice)) {
                String advice = (String) attestation.advice;
                Log.e("s", "SafetyNet Attestation has advice: \n" + advice);
                verified = false;
            } else {
                verified = true;
            }
        } else {
            Log.e("s", "No SafetyNet AttestationResponse passed.");
            verified = false;
        }

        if (verified) {
            // The JWS goes in the first slot of Result and the second slot stays null;
            // TokenSuccessListener fills the reverse.
            this.resultSource.setResult(new AttestationHelper.Result(response.getJwsResult(), null));
            return;
        }
        // The fallback receives the same completion source, so whichever path runs decides the
        // task's outcome.
        this.helper.startFallbackVerification(this.firebaseAuth, this.activity, this.resultSource);
    }
}
