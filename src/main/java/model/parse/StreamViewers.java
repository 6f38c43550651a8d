/*
 * Typed view of the Parse class "StreamViewers", linking a viewer record to its user.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("StreamViewers")

public class StreamViewers extends ParseObject {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Reads "userID" without a fetch and casts it to User, so the stored pointer must refer to a
     * user.
     */
    public User getViewerUser() {
        return (User) getParseObject("userID");
    }
}
