/*
 * When Glide finishes a load it calls onResourceReady, which leaves display to the base class and
 * afterwards sets a loop count of 1 on a GifDrawable only. Other drawables are shown unchanged.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image view target that plays animated drawables only once. The handler argument is not stored.
 */
public class ViewerPkGiftTarget extends DrawableImageViewTarget {



    /**
     * Only the ImageView is forwarded, and it receives every drawable this target loads.
     */
    public ViewerPkGiftTarget(LiveStreamEventHandler liveStreamEventHandler, ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The drawable is shown first, and after that any animation is limited to a single loop.
        super.onResourceReady(drawable, transition);
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(1);
        }
    }
}
