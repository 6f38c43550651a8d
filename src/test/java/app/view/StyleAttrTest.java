package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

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
}
