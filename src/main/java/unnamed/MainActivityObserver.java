/*
 * Observer that, on any change and whatever the value, calls the main activity's handleFunction
 * with action code 1 and a fixed portal address.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.main.MainActivity;

public final class MainActivityObserver implements Observer {
  public final MainActivity activity;

  public MainActivityObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    this.activity.handleFunction(1, "https://portal.example/");
  }
}
