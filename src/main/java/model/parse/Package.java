/*
 * Typed view of the Parse class "Packages", exposing only the file stored under "image".
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Packages")
public class Package extends ParseObject {

    public Package() {

    }

    public ParseFile getImage() {
        return getParseFile("image");
    }
}
