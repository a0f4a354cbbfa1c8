/*
 * Empty abstract base that adds nothing to AbstractQueue; subclasses supply the operations
 * AbstractQueue leaves abstract.
 */
package unnamed;

import java.util.AbstractQueue;

public abstract class BaseQueue2<E> extends AbstractQueue<E> {
}
