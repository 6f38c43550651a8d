/*
 * Typed view of the Parse class "pk_host", which pairs an inviting user with an invited user. It
 * holds a vote count for each of them, a channel name, an int status that can be written back
 * through put, and a winner pointer. Only the two invitation getters fetch the object first.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;

@ParseClassName("pk_host")
public class RalleVex extends ParseObject {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Fetches the object if needed, then casts the "invitation_by" user to User; a failed fetch is
     * printed and gives null.
     */
    public User getInvitationBy() {
        User invitationBy = null;
        try {
            invitationBy = (User) fetchIfNeeded().getParseUser("invitation_by");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return invitationBy;
    }

    public User getInvitationTo() {
        User invitationTo = null;
        try {
            invitationTo = (User) fetchIfNeeded().getParseUser("invitation_to");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return invitationTo;
    }

    public int getInvitationByVote() {
        return getInt("invitation_by_vote");
    }

    public int getInvitationToVote() {
        return getInt("invitation_to_vote");
    }

    public String getChannelName() {
        return getString("channel_name");
    }

    /**
     * put only changes the local copy; the value reaches the server only when the object is saved.
     */
    public void setInvitationStatus(int invitationStatus) {
        put("invitation_status", invitationStatus);
    }

    public int getInvitationStatus() {
        return getInt("invitation_status");
    }

    /**
     * Reads the pointer without fetching, so it reflects only data that is already loaded.
     */
    public User getWinner() {
        return (User) getParseUser("winner");
    }
}
