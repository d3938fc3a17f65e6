/*
 * In kind 0, lays out children in two groups. Children whose h() result is not a
 * SegmentMarkerModifier are each measured to a rectangle from the list that second supplies. The
 * tagged children are measured by RangeMeasureHelper with first. Both lists go to a GridItemAction
 * that fills a layout whose width and height are read from the constraints. Any other kind only
 * passes the direction in second to the holder in first and returns a 0 by 0 layout.
 */
package app.data;

import app.actions.GridItemAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure policy with two modes.
 *
 * Kind 0: sizes the children that are not range markers to the rectangles from a
 * supplier, measures the marker children separately and places both.
 *
 * Any other kind: passes the layout direction on to a view holder and returns an
 * empty layout.
 */
public final class ChildMeasurePolicy implements t0.H_2 {
    /**
     * Selects the branch in f. The constructor takes it as its middle argument, between first and
     * second.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ChildMeasurePolicy(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final t0.I_2 f(t0.J_2 scope, List measurables, long constraints) {
        switch (kind) {
            case 0: {
                // Keeps the untagged children in their given order, because the rectangle at index
                // i of the supplied list is applied to plainChildren.get(i).
                ArrayList plainChildren = new ArrayList<>(measurables.size());
                for (Object m : measurables) {
                    if (!(((t0.G_2) m).h() instanceof SegmentMarkerModifier)) {
                        plainChildren.add(m);
                    }
                }

                // Stays null when the supplier returns null, and GridItemAction then receives
                // null. Null rectangles are skipped, so the list can end up shorter than the
                // rectangle list.
                ArrayList selectedPairs = null;
                List dimensions = (List) ((d4.a_2) second).b();
                if (dimensions != null) {
                    selectedPairs = new ArrayList<>(dimensions.size());
                    for (int i = 0; i < dimensions.size(); i++) {
                        c0.d_2 dim = (c0.d_2) dimensions.get(i);
                        Q3.g_2 selected = null;
                        if (dim != null) {
                            t0.G_2 child = (t0.G_2) plainChildren.get(i);
                            // Each size is floored, cast to float and then to int, so 12.9 becomes
                            // 12.
                            t0.P_2 p = child.b(n0.c_2.c(
                                    (int) (float) Math.floor(dim.c()), (int) (float) Math.floor(dim.b()), 5));
                            // The offset rounds a and b instead of flooring them: a=10.6, b=20.2
                            // packs as (11, 20).
                            long packed = g4.a_2.d(Math.round(dim.a), Math.round(dim.b));
                            Q0.h_2 offset = new Q0.h_2(packed);
                            selected = new Q3.g_2(p, offset);
                        }
                        if (selected != null) selectedPairs.add(selected);
                    }
                }

                ArrayList markerChildren = new ArrayList<>(measurables.size());
                for (Object m : measurables) {
                    if (((t0.G_2) m).h() instanceof SegmentMarkerModifier) {
                        markerChildren.add(m);
                    }
                }
                ArrayList childPlaceables = RangeMeasureHelper.measureRanges(
                        markerChildren, (d4.a_2) first);

                int width = Q0.a_2.h(constraints);
                int height = Q0.a_2.g(constraints);
                final ArrayList _selectedPairs = selectedPairs;
                final ArrayList _childPlaceables = childPlaceables;
                // The tagged children are filtered out of the same list, so the rectangles index
                // only the untagged ones.
                return scope.n(width, height, R3.v.g, new GridItemAction(_selectedPairs, 6, _childPlaceables));
            }
            default: {
                ((U0.u_2) first).setParentLayoutDirection((Q0.k_2) second);
                U0.b_2 empty = U0.b_2.k;
                return scope.n(0, 0, R3.v.g, empty);
            }
        }
    }
}
