package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
    public void valueLandsInTheSlotOfItsType() {
        StyleAttr alpha = new StyleAttr("Alpha", 2, 0.5f);
        assertEquals(0.5f, alpha.floatValue, 0f);
        assertEquals(0xff00ff00, new StyleAttr("BackgroundColor", 4, 0xff00ff00).colorValue);
        assertTrue(new StyleAttr("Enabled", 6, true).boolValue);
        StyleAttr copy = new StyleAttr(alpha, 0.25f);
        assertEquals(0.25f, copy.floatValue, 0f);
        assertThrows(NullPointerException.class, () -> new StyleAttr("None", 0, 1));
    }

    @Test
    public void customAttributeIsParsedUnderItsCapitalisedName() {
        XmlPullParser parser = (XmlPullParser) Robolectric.buildAttributeSet()
                .addAttribute(R.attr.attributeName, "alpha")
                .addAttribute(R.attr.customFloatValue, "0.5")
                .build();
        HashMap<String, StyleAttr> attributes = new HashMap<>();

        StyleAttr.parseAttributes(RuntimeEnvironment.getApplication(), parser, attributes);

        assertEquals(0.5f, attributes.get("Alpha").floatValue, 0f);
    }
}
