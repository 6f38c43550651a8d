/*
 * Glide target that shows a loaded drawable in an image view and limits animated GIFs to a single
 * play.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoadTarget extends DrawableImageViewTarget {

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The parent call puts the drawable on the view first. The loop count is then changed on
        // that same drawable, so a GIF plays through once.
        super.onResourceReady(drawable, transition);
        // Only GIF drawables get their loop count set to 1. Others are shown as delivered.
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(1);
        }
    }

    public ImageLoadTarget(LiveStreamQueryCallback liveStreamQueryCallback, ImageView imageView) {
        super(imageView);
    }
}
