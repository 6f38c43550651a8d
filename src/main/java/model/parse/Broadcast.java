/*
 * Typed view of the Parse class "BroadCast", reading its author, channel name and viewer count
 * from stored keys.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;

@ParseClassName("BroadCast")
public class Broadcast extends ParseObject {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Fetches the object first when its data is not loaded. On a ParseException it prints the
     * stack trace and returns null, so callers must handle null.
     */
    public User getAuthor() {
        User author = null;
        try {
            author = (User) fetchIfNeeded().getParseUser("author");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return author;
    }

    /**
     * The key is case-sensitive and must match the server column exactly.
     */
    public String getBroadcastChannelName() {
        // Capitalised key, unlike RalleVex's "channel_name".
        return getString("Channel_Name");
    }

    public int getTotalViewersCount() {
        return getInt("totalViewersCount");
    }


}
