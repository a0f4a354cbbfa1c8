package unnamed;

import android.view.View;

/**
 * A class that provides a way how to get Android Views and to check if they are available.
 */
public abstract class ViewProvider {

    /**
     * Checks if a View is available.
     *
     * @return Boolean value indicating whether a View is available.
     */
    public abstract boolean isReady();

    /**
     * Finds and returns a View with the specified id.
     *
     * @param id The ID of the View to be found.
     * @return The View instance matching the specified ID.
     */
    public abstract View findViewById(int id);
}
