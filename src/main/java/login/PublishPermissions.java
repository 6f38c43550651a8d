/*
 * A mutable set that starts with three fixed permission names.
 */
package login;

import java.util.HashSet;

public final class PublishPermissions extends HashSet<String> {

    public PublishPermissions() {
        add("ads_management");
        add("create_event");
        add("rsvp_event");
    }
}
