/*
 * Builds a circular clip path on every draw and draws the children inside it. The circle is
 * centred in the view and its radius is half the shorter side.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn as a circle: its children (the profile photo) are clipped to the largest
 * circle that fits its bounds.
 */
public class CircleShapeView extends FrameLayout {

    public final Path clip = new Path();

    public CircleShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clip.reset();
        // E.g. a 200 by 120 view gives centre (100, 60) and radius 60; rebuilding the path each
        // draw picks up size changes.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore bracket the clip, so it stays out of any later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
