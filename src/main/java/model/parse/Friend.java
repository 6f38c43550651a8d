/*
 * Typed view of the Parse class "Friends", which links an owner user to a friend user through two
 * pointer keys.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;

@ParseClassName("Friends")
public class Friend extends ParseObject {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Each getter fetches the object if needed before reading the pointer. A ParseException is
     * printed, and null is returned in its place.
     */
    public User getOwnerUser() {
        User user = null;
        try {
            user = (User) fetchIfNeeded().getParseUser("user_id");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return user;
    }

    public User getFriendUser() {
        User user = null;
        try {
            user = (User) fetchIfNeeded().getParseUser("friend_id");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return user;
    }
}
