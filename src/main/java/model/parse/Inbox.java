package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * Parse subclass for "Inbox". No-arg constructor kept for Parse.
 */
@ParseClassName("Inbox")
public class Inbox extends ParseObject {

    public Inbox() {
        // A default constructor is required.
    }
}
