/*
 * Abstract constraint helper that, once attached, copies its own visibility and any positive
 * elevation onto each view it references in a parent ConstraintLayout. Both behaviours stay off
 * until applyVisibility or applyElevation is set, and later visibility or elevation changes on the
 * helper call applyLayoutFeatures.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedIdsHelper extends ConstraintHelper {



    public boolean applyVisibility;
    public boolean applyElevation;

    /**
     * Reads no attributes, replacing the base class's handling of attrs.
     */
    @Override
    public void init(AttributeSet attrs) {
    }



    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();

        if ( applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ConstraintLayout) {
                ConstraintLayout thisContainer = (ConstraintLayout) parent;
                int visibility = this.getVisibility();
                float elevation = this.getElevation();

                // mIds and mCount come from ConstraintHelper; ids with no matching child in the
                // parent are skipped.
                for(int i = 0; i < this.mCount; ++i) {
                    int id = this.mIds[i];
                    View view = thisContainer.getViewById(id);
                    if (view != null) {
                        if ( applyVisibility) {
                            view.setVisibility(visibility);
                        }

                        if (applyElevation && elevation > 0.0F) {
                            // Elevation is added to the view's current translationZ rather than
                            // replacing it, and only when positive.
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }

    }


    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        this.applyLayoutFeatures();
    }



    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        this.applyLayoutFeatures();
    }


    protected ReferencedIdsHelper(Context context) {
        super(context);
    }
}
