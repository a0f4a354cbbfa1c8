/*
 * Continuation that ignores the finished task and returns a task holding a new ArrayList copy of
 * the collection, taken when continueWith runs rather than at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionFunction implements Continuation {
    public final Collection collection;

    @Override
    public final Object continueWith(Task task) throws Exception {
        ArrayList result = new ArrayList();
        result.addAll(collection);
        return FormUtils.asTask(result);
    }

    public CollectionFunction(Collection startedBy) {
        this.collection = startedBy;
    }
}
