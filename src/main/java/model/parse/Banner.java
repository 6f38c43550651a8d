/*
 * Binds the Parse class "Banner" to this subclass, which has no accessors of its own.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Banner")
public class Banner extends ParseObject {

    public Banner(){

    }
}
