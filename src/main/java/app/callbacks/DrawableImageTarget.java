/*
 * Glide target that puts each loaded drawable into its ImageView through the parent class, then,
 * when the drawable is an animated GIF, limits its playback to a single loop.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableImageTarget extends DrawableImageViewTarget {
    public DrawableImageTarget(LiveStreamEventListener listener, ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The parent shows the drawable first; the loop count is then set on that same instance,
        // so the GIF plays once and stops.
        super.onResourceReady(drawable, transition);
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(1);
        }
    }
}
