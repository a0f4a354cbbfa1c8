/*
 * Replaces each listed view's transition name with the name the map holds for its current one. A
 * name with no entry gets whatever get returns, which is null for the standard maps. The fragment
 * passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** A runnable which restores transition names on a set of views. */
public class TransitionNameRestorer implements Runnable {
    public final ArrayList views;
    public final Map transitionNames;

    public TransitionNameRestorer(
            Executors2 fragment, ArrayList views, Map transitionNames) {
        this.views = views;
        this.transitionNames = transitionNames;
    }

    @Override
    public void run() {
        // The size is read once, so views added during the loop are not visited.
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = (View) views.get(i);
            AtomicInteger nextId = ViewCompatHelper.nextGeneratedId;
            String name = ViewCompatHelper.TransitionSupport.getTransitionName(view);
            ViewCompatHelper.TransitionSupport.setTransitionName(view, (String) transitionNames.get(name));
        }
    }
}
