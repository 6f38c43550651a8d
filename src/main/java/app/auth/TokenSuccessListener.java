/*
 * Completes a TaskCompletionSource with an AttestationHelper.Result that holds the received token
 * in its second slot and null in the first.
 */
package app.auth;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenSuccessListener implements OnSuccessListener {

    public final TaskCompletionSource resultSource;

    public TokenSuccessListener(TaskCompletionSource resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public final void onSuccess(Object token) {
        // The cast fails with ClassCastException for a non-String value, and the source is then
        // left uncompleted.
        this.resultSource.setResult(new AttestationHelper.Result(null, (String) token));
    }
}
