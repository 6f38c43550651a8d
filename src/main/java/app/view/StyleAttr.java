/*
 * Holds one typed custom attribute value and builds such values from XML. parseAttributes reads a
 * single attribute element's name and value, capitalises the name and stores a StyleAttr under it
 * in the caller's map. The type code selects which value field setValue fills, but only after
 * translation by EnumOrdinal.ordinal, so the codes written by parseAttributes are not the switch
 * cases themselves.
 */
package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import com.mivozo.enjoylife.R;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import enums.EnumOrdinal;

public class StyleAttr {
    public String name;
    public int type;
    public int intValue;
    public float floatValue;
    public int colorValue;
    public String stringValue;
    public boolean boolValue;

    public StyleAttr(String name, int type, Object value) {
        this.name = name;
        this.type = type;
        this.setValue(value);
    }

    /**
     * Each branch casts value to its boxed type, so a mismatched type throws ClassCastException
     * and null throws NullPointerException for primitive fields; an ordinal outside 0 to 6 leaves
     * every field unchanged.
     */
    public void setValue(Object value) {
        switch ( EnumOrdinal.ordinal(this.type)) {
            case 0:
                this.intValue = (Integer) value;
                break;
            case 1:
                this.floatValue = (Float) value;
                break;
            case 2:
            case 3:
                this.colorValue = (Integer) value;
                break;
            case 4:
                this.stringValue = (String) value;
                break;
            case 5:
                this.boolValue = (Boolean) value;
                break;
            case 6:
                this.floatValue = (Float) value;
                break;
            default:
                break;
        }

    }

    /**
     * Copies only name and type from source; the value fields come from the new value.
     */
    public StyleAttr(StyleAttr source, Object value) {
        this.name = source.name;
        this.type = source.type;
        this.setValue(value);
    }


    public static void parseAttributes(Context context, XmlPullParser parser, HashMap<String, StyleAttr> attributes) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.constraintSetAttrs);
        int count = a.getIndexCount();
        Object value = null;
        int type = 0;
        String name = null;

        // Each value attribute overwrites type and value, so if several are present the last index
        // read wins.
        for(int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CustomAttribute_attributeName) {
                name = a.getString(attr);
                if (name != null && name.length() > 0) {
                    // Uppercases only the first character, e.g. textSize becomes TextSize.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (attr == R.styleable.CustomAttribute_customBoolean) {
                type = 6;
                value = a.getBoolean(attr, false);
            } else if (attr == R.styleable.CustomAttribute_customColorValue) {
                type = 3;
                value = a.getColor(attr, 0);
            } else if (attr == R.styleable.CustomAttribute_customColorDrawableValue) {
                type = 4;
                value = a.getColor(attr, 0);
            } else if (attr == R.styleable.CustomAttribute_customPixelDimension) {
                type = 7;
                value = a.getDimension(attr, 0.0F);
                // The value read is then treated as dip and scaled by the display density, e.g. 10
                // at density 2 gives 20.
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (Float)value, context.getResources().getDisplayMetrics());
            } else if (attr == R.styleable.CustomAttribute_customDimension) {
                type = 7;
                value = a.getDimension(attr, 0.0F);
            } else if (attr == R.styleable.CustomAttribute_customFloatValue) {
                type = 2;
                value = a.getFloat(attr, Float.NaN);
            } else if (attr == R.styleable.CustomAttribute_customIntegerValue) {
                type = 1;
                value = a.getInteger(attr, -1);
            } else if (attr == R.styleable.CustomAttribute_customStringValue) {
                type = 5;
                value = a.getString(attr);
            }
        }

        // Only an element with both a name and a value adds an entry; an existing entry under the
        // same name is replaced.
        if (name != null && value != null) {
            attributes.put(name, new StyleAttr(name, type, value));
        }

        // Recycling returns the TypedArray for reuse, so it must come after the last read.
        a.recycle();
    }


}
