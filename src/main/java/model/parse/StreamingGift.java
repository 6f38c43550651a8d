/*
 * Binds the Parse class "StreamingGift" to this subclass, with no members.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("StreamingGift")
public class StreamingGift extends ParseObject {

}
