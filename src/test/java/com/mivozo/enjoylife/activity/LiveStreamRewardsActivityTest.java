/*
 * Opens the rewards screen with no extras and checks that its close image finishes the activity.
 */
package com.mivozo.enjoylife.activity;

import static org.junit.Assert.assertTrue;

import com.mivozo.enjoylife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A20: the rewards screen closes with its button. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamRewardsActivityTest {

    @Test
    public void closeButtonClosesTheScreen() {
        LiveStreamRewardsActivity rewards =
                Robolectric.buildActivity(LiveStreamRewardsActivity.class).setup().get();

        rewards.findViewById(R.id.img_close).performClick();

        // isFinishing turns true as soon as finish is called, so no lifecycle step is needed.
        assertTrue(rewards.isFinishing());
    }
}
