/*
 * Tests ConstraintMeasurer against real ConstraintLayout solver widgets. One test checks that what
 * a measure callback writes is copied onto the widget. One checks that a match-constraint side
 * with a dimension ratio reaches the callback with the same behaviour value a plain widget gets.
 * The last checks that match-constraint children are collected and that the container size keeps
 * its minimum.
 */
package constraint.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import org.junit.Test;

public class ConstraintMeasurerTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own
     * container and measurer, and no added child or collected list carries over from another test.
     */
    private final ConstraintWidgetContainer container = new ConstraintWidgetContainer();
    private final ConstraintMeasurer measurer = new ConstraintMeasurer(container);

    @Test
    public void measureAppliesMeasuredSize() {
        ConstraintWidget widget = new ConstraintWidget(0, 0, 10, 10);
        int[] seen = new int[1];
        // The callback records the horizontal behaviour it was handed, then fills the state's
        // measured fields. measure copies width, height and baseline onto the widget, and here it
        // returns true, where the callback set measuredNeedsSolverPass.
        boolean again = measurer.measure((w, state) -> {
            seen[0] = state.horizontalBehavior;
            state.measuredWidth = 120;
            state.measuredHeight = 40;
            state.measuredHasBaseline = true;
            state.measuredBaseline = 30;
            state.measuredNeedsSolverPass = true;
        }, widget, 2);
        // A widget built with a fixed 10 by 10 size and no behaviour set is handed
        // horizontalBehavior 1.
        assertEquals(1, seen[0]);
        assertEquals(120, widget.getWidth());
        assertEquals(40, widget.getHeight());
        assertEquals(30, widget.getBaselineDistance());
        assertTrue(again);
        assertEquals(0, measurer.measure.layoutPass);
    }

    @Test
    public void resolvedRatioSideIsMeasuredAsFixed() {
        ConstraintWidget widget = new ConstraintWidget(0, 0, 10, 10);
        widget.setHorizontalDimensionBehaviour(DimensionBehaviour.MATCH_CONSTRAINT);
        widget.setVerticalDimensionBehaviour(DimensionBehaviour.MATCH_CONSTRAINT);
        widget.mDimensionRatio = 2;
        // Both sides are match-constraint with ratio 2. The resolved default on the horizontal
        // side (index 0) makes measure hand the callback 1 for width, the value a plain widget
        // gets in the first test, while height is handed 3.
        widget.mResolvedMatchConstraintDefault[0] = 4;
        int[] seen = new int[2];
        measurer.measure((w, state) -> {
            seen[0] = state.horizontalBehavior;
            seen[1] = state.verticalBehavior;
        }, widget, 0);
        assertEquals(1, seen[0]);
        assertEquals(3, seen[1]);
    }

    @Test
    public void containerSizeKeepsMinimumAndCollectsMatchConstraintChildren() {
        ConstraintWidget fixed = new ConstraintWidget(0, 0, 10, 10);
        ConstraintWidget matching = new ConstraintWidget(0, 0, 10, 10);
        matching.setVerticalDimensionBehaviour(DimensionBehaviour.MATCH_CONSTRAINT);
        container.add(fixed);
        container.add(matching);
        // Only children with a match-constraint side are collected. fixed keeps its default
        // behaviours and matching has a match-constraint height, so the list holds just matching.
        measurer.collectMatchConstraints(container);
        assertEquals(1, measurer.matchConstrainedWidgets.size());
        assertTrue(measurer.matchConstrainedWidgets.contains(matching));

        container.setMinWidth(80);
        // Asked for 50 by 100, the width rises to the 80 minimum set above, the height 100 is
        // taken as given, and the minimum itself stays 80.
        measurer.setContainerSize(container, 50, 100);
        assertEquals(80, container.getWidth());
        assertEquals(100, container.getHeight());
        assertEquals(80, container.getMinWidth());
    }
}
