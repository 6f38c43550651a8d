package app.callbacks;

import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public class ServerTimeCloudCallback implements FunctionCallback {

    public final LiveStreamViewActivity activity;

    public ServerTimeCloudCallback(LiveStreamViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Object object, Throwable e) {
        Map<String, Object> stringMap = (Map<String, Object>) object;
        ParseException error = (ParseException) e;
        if (error == null) {
            Log.d("ParseCloud", stringMap.get("serverTime").toString());
            activity.countDownStartTime = Long.parseLong(stringMap.get("serverTime").toString());
        } else {
            Log.d("ParseCloud", error.getMessage());
        }
    }
}
