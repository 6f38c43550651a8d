/*
 * Measures the child widgets of a constraint container through a caller-supplied WidgetMeasurer,
 * and sizes the container itself. measure copies a widget's behaviours and current size into the
 * one shared MeasureState, lets the measurer fill in the results, then writes the size and
 * baseline back to the widget. collectMatchConstraints gathers the match-constraint children into
 * a reusable list. setContainerSize applies a size clamped to the container's minimums, then lays
 * out the stored container.
 */
package constraint.measure;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

/**
 * This class encapsulates methods used in measuring the dimensions of a ConstraintLayout
 * and determining the state of the constraints.
 */
public class ConstraintMeasurer {

    /**
     * Callback that does the actual measuring: it reads the request fields of the state and must
     * set the measured fields, because measure copies them onto the widget without checking them.
     */
    public interface WidgetMeasurer {
        /** Measures the widget as the state asks, writing the results into the state. */
        void measure(ConstraintWidget widget, MeasureState measure);
    }

    public ConstraintWidgetContainer layout;
    public final ArrayList<ConstraintWidget> matchConstrainedWidgets = new ArrayList<>();
    /**
     * A single state object reused by every measure call, so any field that measure does not reset
     * keeps the previous widget's value until the measurer overwrites it.
     */
    public MeasureState measure = new MeasureState();

    /**
     * Behaviour fields hold the enum ordinal plus one, so the first DimensionBehaviour constant is
     * 1. The dimension fields carry the widget's size before measuring, and the measured fields
     * carry the results.
     */
    public static class MeasureState {
        public int horizontalBehavior;
        public int verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;
        public int measuredWidth;
        public int measuredHeight;
        public boolean measuredHasBaseline;
        public int measuredBaseline;
        public boolean measuredNeedsSolverPass;
        public int layoutPass;

    }

    public ConstraintMeasurer(ConstraintWidgetContainer layout) {
        this.layout = layout;
    }

    /**
     * Collects the children whose horizontal or vertical behaviour is 3 (match constraint).
     */
    public void collectMatchConstraints(ConstraintWidgetContainer layout) {
        // Cleared first so that repeated calls rebuild the list instead of appending duplicates. A
        // widget that matches on both axes is still added only once, because the single or-check
        // adds it a single time.
        matchConstrainedWidgets.clear();
        int widgetsCount = layout.getChildren().size();
        for (int i = 0; i < widgetsCount; i ++) {
            ConstraintWidget widget = layout.getChildren().get(i);
            if (widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    || widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                matchConstrainedWidgets.add(widget);
            }
        }
        layout.invalidateGraph();
    }

    /**
     * Measures the widget through the given measurer and applies the measured size and baseline.
     */
    public final boolean measure(WidgetMeasurer measurer, ConstraintWidget widget, int layoutPass) {
        // Behaviours are encoded as ordinal plus one, the scale on which this code treats 3 as
        // match constraint.
        measure.horizontalBehavior = widget.getHorizontalDimensionBehaviour().ordinal() + 1;
        measure.verticalBehavior = widget.getVerticalDimensionBehaviour().ordinal() + 1;
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        // Reset so that a measurer which never sets the flag makes this method return false, not
        // an earlier widget's answer.
        measure.measuredNeedsSolverPass = false;
        measure.layoutPass = layoutPass;
        final boolean horizontalMatchConstraints =
                measure.horizontalBehavior == 3;
        final boolean verticalMatchConstraints =
                measure.verticalBehavior == 3;
        final boolean horizontalUseRatio = horizontalMatchConstraints
                && widget.mDimensionRatio > 0;
        final boolean verticalUseRatio = verticalMatchConstraints
                && widget.mDimensionRatio > 0;
        // A ratio-driven side (default 4) is measured with behaviour 1 instead
        if (horizontalUseRatio && widget.mResolvedMatchConstraintDefault[ConstraintWidget.HORIZONTAL]
                == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
            // Example: a width whose behaviour is 3, with mDimensionRatio 1.5 and a resolved
            // default equal to the ratio constant, is sent to the measurer as behaviour 1 together
            // with the widget's current width.
            measure.horizontalBehavior = 1;
        }
        if (verticalUseRatio && widget.mResolvedMatchConstraintDefault[ConstraintWidget.VERTICAL]
                == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
            measure.verticalBehavior = 1;
        }
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
        // Cleared after the call so the pass number does not linger in the shared state.
        measure.layoutPass = 0;

        return measure.measuredNeedsSolverPass;
    }

    /**
     * Sets the container size, never below its minimum dimensions, and lays it out again.
     *
     * @param layout
     * @param widthSize
     * @param heightSize
     */
    public final void setContainerSize(ConstraintWidgetContainer layout,
                                 int widthSize, int heightSize) {
        // The minimums are saved, zeroed while the sizes are set, and restored afterwards, so the
        // explicit checks below do the clamping; for example, widthSize 50 with minWidth 80 gives
        // a width of 80.
        final int minWidth = layout.getMinWidth();
        final int minHeight = layout.getMinHeight();
        layout.setMinWidth(0);
        layout.setMinHeight(0);
        layout.setWidth(widthSize);
        if (widthSize < minWidth) {
            layout.setWidth(minWidth);
        }
        layout.setHeight(heightSize);
        // Height is checked by reading it back through getHeight, whereas width is checked against
        // the argument.
        if (layout.getHeight() < minHeight) {
            layout.setHeight(minHeight);
        }
        layout.setMinWidth(minWidth);
        layout.setMinHeight(minHeight);
        // Lays out the container held in the field, not the one passed as the argument.
        this.layout.layout();
    }
}
