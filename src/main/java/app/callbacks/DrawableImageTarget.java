package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends k2.d_2 {
    public DrawableImageTarget(LiveStreamEventListener listener, ImageView imageView) {
        super(imageView);
    }

    @Override
    public void e(Object o, l2.d_2 transition) {
        Drawable drawable = (Drawable) o;
        super.e(drawable, transition);
        if (drawable instanceof e2.c_2) {
            ((e2.c_2) drawable).d(1);
        }
    }
}
