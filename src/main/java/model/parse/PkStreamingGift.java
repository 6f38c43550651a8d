/*
 * Binds the Parse class "pkStreamingGift" to this subclass, with no members.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("pkStreamingGift")
public class PkStreamingGift extends ParseObject {

}
