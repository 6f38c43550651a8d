/*
 * Binds the Parse class "Message" to this subclass, with a no-argument constructor and no
 * accessors.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Message")
public class Message extends ParseObject {

    public static final int DEFAULT_VALUE = 0;

    public Message() {
        // A default constructor is required.
    }

}
