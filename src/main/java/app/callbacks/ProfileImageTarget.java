package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import animated.AnimatedDrawable;
import target.ImageViewTarget;
import transition.Transition;

/**
 * Image target that limits animated drawables to a single play.
 */
public class ProfileImageTarget extends ImageViewTarget {


    public ProfileImageTarget(LiveStreamQueryListener liveStreamQueryListener, ImageView imageView) {
        super(imageView);


    }



    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Cast assumes the load produces a Drawable; the base target gets it before the loop count
        // is capped.
        final Drawable drawable = (Drawable) resource;
        super.onResourceReady(drawable, transition);
        // animated images are played only once
        if (drawable instanceof AnimatedDrawable) {
            ((AnimatedDrawable) drawable).setLoopCount(1);
        }
    }


}
