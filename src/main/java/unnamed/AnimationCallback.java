package unnamed;

/**
 * Told when an animation starts and when it ends (see AnimationListener).
 */
public interface AnimationCallback {
    void onStart();

    void onEnd();
}
