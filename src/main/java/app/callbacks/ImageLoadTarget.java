package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import l2.d_2;

/**
 * Image target for one ImageView. The callback passed to the constructor is not stored.
 */
public class ImageLoadTarget extends k2.d_2 {

    @Override
    public void e(Object resource, d_2 transition) {
        Drawable drawable = (Drawable) resource;
        super.e(drawable, transition);
        // Only drawables of type e2.c_2 get the extra d(1) call. Others are shown as delivered.
        if (drawable instanceof e2.c_2) {
            ((e2.c_2) drawable).d(1);
        }
    }

    public ImageLoadTarget(LiveStreamQueryCallback liveStreamQueryCallback, ImageView imageView) {
        super(imageView);
    }
}
