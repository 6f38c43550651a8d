/*
 * Checks that StyleAttr.parseAttributes reads a custom attribute from an attribute set into the
 * given map. The name given by attributeName, here alpha, becomes the key with its first letter
 * capitalised, and the value 0.5 ends up in floatValue.
 */
package app.view;

import static org.junit.Assert.assertEquals;

import com.mivozo.enjoylife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class StyleAttrTest {

    @Test
    public void customAttributeIsParsedUnderItsCapitalisedName() {
        // The built attribute set is cast to XmlPullParser because that is the type
        // parseAttributes takes.
        XmlPullParser parser = (XmlPullParser) Robolectric.buildAttributeSet()
                .addAttribute(R.attr.attributeName, "alpha")
                .addAttribute(R.attr.customFloatValue, "0.5")
                .build();
        HashMap<String, StyleAttr> attributes = new HashMap<>();

        StyleAttr.parseAttributes(RuntimeEnvironment.getApplication(), parser, attributes);

        assertEquals(0.5f, attributes.get("Alpha").floatValue, 0f);
    }
}
