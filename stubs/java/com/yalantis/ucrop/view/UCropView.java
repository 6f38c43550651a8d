package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stands in for uCrop's (not served) crop view, a frame holding the image and its overlay. */
public class UCropView extends FrameLayout {

    public UCropView(Context context, AttributeSet attrs) {
        // No crop image or overlay child is added here, unlike uCrop's view, which holds both.
        super(context, attrs);
    }
}
