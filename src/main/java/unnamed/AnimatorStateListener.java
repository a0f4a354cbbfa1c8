/*
 * Tracks one animation on the us1 host: at start it calls host.z.b(0, entering), sets host.v to 2
 * and keeps the animator in host.q; at end it sets v back to 0, clears q and runs the end action
 * if one was given.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorStateListener
extends AnimatorListenerAdapter {
    public final us1 host;
    public final boolean entering;
    public final us1.f endAction;

    public AnimatorStateListener(us1 host, boolean bl, us1.f endAction) {
        this.host = host;
        this.entering = bl;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        us1 host = this.host;
        host.v = 0;
        host.q = null;
        us1.f endAction = this.endAction;
        if (endAction == null) return;
        // A non-null end action must be an rs1, or this cast throws ClassCastException; its a.b is
        // then called with its b.
        rs1 listener = (rs1)endAction;
        listener.a.b(listener.b);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.z.b(0, this.entering);
        us1 host = this.host;
        host.v = 2;
        host.q = animator;
    }
}
