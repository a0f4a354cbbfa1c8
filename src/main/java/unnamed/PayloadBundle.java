/*
 * Named byte payload with an unmodifiable item list. It is its own PayloadSource, so resolve
 * returns this without further work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayloadBundle implements PayloadSource {
    public byte[] payload;
    public String name;

    public List items;
    public static final List EMPTY_LIST = Collections.unmodifiableList(new ArrayList<>());

    public PayloadBundle(String name, byte[] payload) {
        this.name = name;
        // Without a list, items is an unmodifiable view of the shared empty list.
        this.items = Collections.unmodifiableList(EMPTY_LIST);
        this.payload = payload;
    }

    public PayloadBundle(String name, List items, byte[] payload) {
        this.name = name;
        // unmodifiableList wraps the caller's list instead of copying it, so the caller's later
        // changes show through; a null list throws NullPointerException.
        this.items = Collections.unmodifiableList(items);
        this.payload = payload;
    }


    @Override
    public PayloadBundle resolve() throws PayloadException {
        return this;
    }
}
