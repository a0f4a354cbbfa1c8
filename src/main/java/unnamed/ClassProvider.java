/*
 * ProviderBase variant whose implementations report the set of model classes they supply.
 */
package unnamed;

import java.util.Set;

public abstract class ClassProvider extends ProviderBase {

    public abstract Set<Class<?>> getModelClasses();

}
