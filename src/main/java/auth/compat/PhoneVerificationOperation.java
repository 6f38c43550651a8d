/*
 * An AuthOperation of type 8 carrying the AuthTokenRequest that ReauthenticateCall sends.
 * doExecute only marks it completed, so the sent code and any errors reach the caller through
 * phoneCallbacks when one is attached.
 */
package auth.compat;

import com.google.android.gms.common.api.internal.TaskApiCall;

import api.AuthTokenRequest;

/**
 * Sending an SMS code for a phone number (sendVerificationCode); kept in PendingTaskRegistry so a
 * recreated screen can take over its callbacks.
 */
public final class PhoneVerificationOperation extends AuthOperation<Object, h7.b0_2> {
    public final AuthTokenRequest request;

    public PhoneVerificationOperation(AuthTokenRequest request) {
        super(8);
        this.request = request;
    }

    @Override
    public TaskApiCall<ClientProvider, Object> buildTask() {
        TaskApiCall.Builder<ClientProvider, Object> builder = TaskApiCall.builder();
        // TaskApiCall hands ReauthenticateCall the connected ClientProvider and the task's
        // completion source.
        builder.run(new ReauthenticateCall(this));
        return builder.build();
    }

    @Override
    public void doExecute() {
        completed = true;
    }

    @Override
    public String getOperationName() {
        return "verifyPhoneNumber";
    }
}
