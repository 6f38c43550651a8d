/*
 * Works like the other single-play targets. onResourceReady passes the drawable to the base class
 * to display, then stops a GifDrawable after one loop, while any other drawable stays as loaded.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image target that limits animated drawables to a single play.
 */
public class ViewerEntranceTarget extends DrawableImageViewTarget {


    /**
     * The LiveStreamViewEventListener is accepted but not kept, and the ImageView is the only
     * thing handed to the base class.
     */
    public ViewerEntranceTarget(LiveStreamViewEventListener liveStreamViewEventListener, ImageView imageView) {
        super(imageView);


    }



    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The base target gets the drawable before the loop count is capped.
        super.onResourceReady(drawable, transition);
        // animated images are played only once
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(1);
        }
    }


}
