/*
 * Typed view of the Parse class "Gift", exposing its stored file and its credit as an int.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Gift")
public class Gift extends ParseObject {

    public ParseFile getGiftFile() {
        return getParseFile("Gift");
    }

    public int getCredit() {
        return getInt("credit");
    }

}
