package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.RootBeer;

import java.util.List;

/**
 * Root checks of the device: installed packages from a list, and a binary on the su paths.
 */
public class RootChecker {
    public final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean checkPackages(List<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public boolean checkBinary(String name) {
        return new RootBeer(context).checkForBinary(name);
    }
}
