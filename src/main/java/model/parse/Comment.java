/*
 * Typed view of the Parse class "Comments_v1". A comment links its author, its stream and its pk
 * stream as pointers, with colour strings stored directly. Each pointer getter fetches the comment
 * if needed and returns null on failure.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;

@ParseClassName("Comments_v1")
public class Comment extends ParseObject {

    /**
     * Fetches the comment if it is not loaded, then reads the "comment_by_user" pointer. A failed
     * fetch is printed and yields null.
     */
    public User getCommentByUser() {
        User commentByUser = null;
        try {
            commentByUser = (User) fetchIfNeeded().getParseUser("comment_by_user");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return commentByUser;
    }

    public String getCommentByUserColor() {
        return getString("comment_by_user_color");
    }

    public String getCommentVipColor() {
        return getString("commentVipColor");
    }

    /**
     * The "stream_id" pointer is cast to Broadcast, so the stored object must be of that
     * registered subclass.
     */
    public Broadcast getStream() {
        Broadcast stream = null;
        try {
            stream = (Broadcast) fetchIfNeeded().getParseObject("stream_id");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stream;
    }

    /**
     * The same fetch-then-cast pattern, with the "pk_stream_id" pointer cast to RalleVex.
     */
    public RalleVex getPkStream() {
         RalleVex pkStream = null;
        try {
            pkStream = (RalleVex) fetchIfNeeded().getParseObject("pk_stream_id");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pkStream;
    }

}
