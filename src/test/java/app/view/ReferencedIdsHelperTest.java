/*
 * Shows that a ReferencedIdsHelper inside a ConstraintLayout applies its own visibility and
 * elevation to the views whose ids it references. The helper's setters run before it is added, and
 * the assertions only follow setContentView, so the change happens once the layout is attached to
 * the activity's window.
 */
package app.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReferencedIdsHelperTest {

    @Test
    public void attachedHelperPassesVisibilityAndElevationToReferencedViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstraintLayout layout = new ConstraintLayout(activity);
        View first = new View(activity);
        first.setId(101);
        View second = new View(activity);
        second.setId(102);
        layout.addView(first);
        layout.addView(second);
        ReferencedIdsHelper helper = new ReferencedIdsHelper(activity) { };
        helper.setReferencedIds(new int[] {101, 102});
        helper.applyVisibility = true;
        helper.applyElevation = true;
        helper.setVisibility(View.INVISIBLE);
        // Elevation reaches the referenced views as translation Z, which is checked on the second
        // view below.
        helper.setElevation(4f);
        layout.addView(helper);

        activity.setContentView(layout);

        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());
        assertEquals(4f, second.getTranslationZ(), 0f);
    }
}
