/*
 * Wraps one Holder as a HolderWrapper, in a final field.
 */
package unnamed;

public final class HolderWrapper2
        extends HolderWrapper {

    public final Holder holder;

    public HolderWrapper2(Holder holder) {
        this.holder = holder;
    }
}
