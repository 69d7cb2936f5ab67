// Stand-in: the support library's GestureDetectorCompat under its shortened name
// android.support.v4.e.f, handing on to the framework's android.view.GestureDetector.
package android.support.v4.e;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class f {
    private final GestureDetector detector;

    public f(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    /** onTouchEvent(event). */
    public boolean a(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
