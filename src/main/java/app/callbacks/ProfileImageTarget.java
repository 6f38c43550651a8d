package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image target that limits animated drawables to a single play.
 */
public class ProfileImageTarget extends DrawableImageViewTarget {


    public ProfileImageTarget(LiveStreamQueryListener liveStreamQueryListener, ImageView imageView) {
        super(imageView);


    }



    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Cast assumes the load produces a Drawable; the base target gets it before the loop count
        // is capped.
        final Drawable drawable = (Drawable) resource;
        super.onResourceReady(drawable, transition);
        // animated images are played only once
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(1);
        }
    }


}
