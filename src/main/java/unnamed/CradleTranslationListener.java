/*
 * When a() fires for a floating action button, the button is moved horizontally to the bar's B
 * value for the stored offset, then m is called on it with an inner listener and true, and that
 * inner listener's b calls BottomAppBar.x on the same bar.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CradleTranslationListener
extends FloatingActionButton.a {
    public final BottomAppBar bar;
    public final int bottomAppBarVisibilityOffset;

    public CradleTranslationListener(BottomAppBar bottomAppBar, int n) {
        this.bar = bottomAppBar;
        this.bottomAppBarVisibilityOffset = n;
    }

    @Override
    public void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bar.B(this.bottomAppBarVisibilityOffset));
        floatingActionButton.m(new FloatingActionButton.a(){

            @Override
            public void b(FloatingActionButton floatingActionButton) {
                BottomAppBar.x(CradleTranslationListener.this.bar);
            }
        }, true);
    }
}
