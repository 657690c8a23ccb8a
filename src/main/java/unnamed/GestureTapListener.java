/*
 * Marks only single tap-ups as handled, so the owning GestureDetector reports true for a tap and
 * false otherwise.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerClickListener owner;

    GestureTapListener(RecyclerClickListener outer) {
        super();
        owner = outer;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
