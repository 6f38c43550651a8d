package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import animation.AnimatedDrawable;
import target.ImageViewTarget;
import transition.Transition;

/**
 * Image view target that plays animated drawables only once. The handler argument is not stored.
 */
public class ThumbnailTarget extends ImageViewTarget {



    public ThumbnailTarget(LiveStreamEventHandler liveStreamEventHandler, ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Object drawable, Transition transition) {
        Drawable imageDrawable = (Drawable) drawable;
        // The drawable is shown first, and after that any animation is limited to a single loop.
        super.onResourceReady(imageDrawable,transition);
        if (imageDrawable instanceof AnimatedDrawable) {
            AnimatedDrawable animatedDrawable = (AnimatedDrawable) imageDrawable;
            animatedDrawable.setLoopCount(1);
        }
    }
}
