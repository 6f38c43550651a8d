/*
 * Binds the Parse class "PackageRequest" to this subclass, with no accessors of its own.
 */
package model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("PackageRequest")
public class PackageRequest extends ParseObject {

    public static final int DEFAULT_VALUE = 0;

    public PackageRequest(){

    }
}
