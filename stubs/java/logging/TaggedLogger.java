package logging;

import com.google.android.gms.common.logging.Logger;

/**
 * Stands in for Firebase Auth's logger (firebase-auth is not served by any registry): the
 * play-services Logger with its tag and message format public.
 */
public class TaggedLogger extends Logger {
    public final String tag;

    public TaggedLogger(String tag, String... prefixes) {
        super(tag, prefixes);
        this.tag = tag;
    }

    @Override
    public String format(String message, Object... args) {
        return super.format(message, args);
    }
}
