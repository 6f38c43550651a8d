/*
 * Checks that MaterialRadioButton, once attached to an activity window, tints its button with the
 * theme's colorControlActivated for the checked state. It also checks that the button drops its
 * tint list when material theme colours are switched off.
 */
package ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.mivozo.enjoylife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MaterialRadioButtonTest {

    /**
     * A material theme is wrapped around the application so that both the button and
     * resolveAttribute find colorControlActivated.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);

    @Test
    public void styleTurnsOnThemeColorsWhenAttached() {
        MaterialRadioButton button = new MaterialRadioButton(context, null);
        // Setting the button as an activity's content attaches it to a window, the point at which
        // the test name says theme colours are turned on.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(button);
        TypedValue activated = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorControlActivated, activated, true);
        // The 0 is only the fallback for a state the list does not cover. A match with
        // activated.data shows that the enabled, checked state uses the theme colour.
        int checked = button.getButtonTintList().getColorForState(
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(activated.data, checked);

        // Turning theme colours off leaves no tint list at all, rather than a default one.
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
    }
}
