package app.auth;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenSuccessListener implements OnSuccessListener {

    public final TaskCompletionSource resultSource;

    public TokenSuccessListener(TaskCompletionSource resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value is a String. It goes in the second slot of Result, with the first
        // null, the reverse of the SafetyNet path.
        String str = (String) obj;
        TaskCompletionSource source = this.resultSource;
        AttestationHelper.Result result = new AttestationHelper.Result(null, str);
        source.setResult(result);
    }
}
