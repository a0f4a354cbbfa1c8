/*
 * Contract for building a component from a context and listing the factory classes it depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentFactory<T> {

    T create(Context context);

    List<Class<? extends ComponentFactory<?>>> dependencies();

}
