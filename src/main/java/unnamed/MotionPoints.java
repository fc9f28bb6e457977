/*
 * Holds one shared, stateless helper, created at class load, that reads a pointer's raw screen
 * coordinates from a motion event and packs both into one long.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionPoints {
    public static final MotionPoints instance;

    static {
        MotionPoints motionPoints = new MotionPoints();
        instance = motionPoints;
    }

    public final long getRawPoint(MotionEvent motionEvent, int pointerIndex) {
        float rawX = motionEvent.getRawX(pointerIndex);
        float rawY = motionEvent.getRawY(pointerIndex);
        return Offsets.pack(rawX, rawY);
    }
}
