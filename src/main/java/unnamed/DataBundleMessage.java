/*
 * A protobuf-lite message whose single default instance is created and registered with
 * ProtoMessageBase when the class loads. Getters return fields directly, and all list fields begin
 * as one shared empty list. Static mutators such as setItem copy a list before writing, so that
 * shared list is not changed. dynamicMethod answers the base class's numbered requests, including
 * creating new messages and builders, and hasTitle and hasCaption read presence bits from
 * bitField0_.
 */
package unnamed;

import java.util.List;

/**
 * Protobuf-lite message holding text fields, repeated item lists, flags and a timestamp.
 */
public final class DataBundleMessage extends ProtoMessageBase implements
        ProtoMessageOrBuilder {

    /**
     * Shared template instance; newBuilder, getDefaultInstance and dynamicMethod all return it or
     * start from it.
     */
    private static final DataBundleMessage DEFAULT_INSTANCE;

    private boolean enabled_;

    private String label_ = "";

    private ProtoList primaryItems_ = EmptyProtoList.EMPTY;

    /**
     * items_, ungrouped_secondary_ and tertiaryItems_ are initialised from primaryItems_, and
     * quaternaryItems_ from tertiaryItems_, so all five begin as the same EmptyProtoList.EMPTY
     * object.
     */
    private ProtoList items_ = primaryItems_;

    private ProtoList ungrouped_secondary_ = primaryItems_;

    private String footer_ = "";

    private ProtoList tertiaryItems_ = primaryItems_;

    private ProtoList quaternaryItems_ = tertiaryItems_;

    private String title_ = "";

    /**
     * Presence bits: bit value 1 marks title_ as set and 2 marks caption_; no other bits are read
     * here.
     */
    private int bitField0_;

    private String subtitle_ = "";

    private String summary_ = "";

    private String caption_ = "";

    private int priority_;

    private long updateTimestamp_;

    static {
        DataBundleMessage protoMessageBase = new DataBundleMessage();
        DEFAULT_INSTANCE = protoMessageBase;
        ProtoMessageBase.registerDefaultInstance(DataBundleMessage.class, ((ProtoMessageBase) protoMessageBase));
    }

    public final ProtoSettings getItemAt(int index) {
        return (ProtoSettings) this.items_.get(index);
    }

    /**
     * On a fresh message, items_ is still the shared empty list; when it reports itself
     * unmodifiable, it is swapped for a mutable copy, and only that copy is written.
     */
    public static void setItem(DataBundleMessage protoMessageBase, int index, ProtoSettings userSettings) {
        ProtoList protoList = protoMessageBase.items_;
        // Copy the list before writing if it is not modifiable
        if (!protoList.isModifiable()) {
            protoMessageBase.items_ = ProtoMessageBase.mutableCopy(protoList);
        }
        protoMessageBase.items_.set(index, userSettings);
    }

    public final List getTertiaryItems() {
        return this.tertiaryItems_;
    }

    /**
     * Replaces the reference instead of clearing the existing list, so a list returned earlier by
     * getSecondaryItems keeps its contents.
     */
    public static void clearSecondaryItems(DataBundleMessage dataBundleMessage) {
        dataBundleMessage.ungrouped_secondary_ = EmptyProtoList.EMPTY;
    }

    public static DataBundleBuilder newBuilder() {
        return ((DataBundleBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final int getTertiaryItemCount() {
        return this.tertiaryItems_.size();
    }

    public final String getLabel() {
        return this.label_;
    }

    public static DataBundleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getFooter() {
        return this.footer_;
    }

    public final List getQuaternaryItems() {
        return this.quaternaryItems_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Request codes are shifted down by one before matching. Code 1 returns 1, 3 builds the
        // message info, 4 a new empty message, 5 a new builder, and 6 the default instance; 2 and
        // every other code return null.
        switch (methodToInvoke - 1) {

            case 0: {
                return (byte) 1;
            }

            case 2: {
                Object[] objs = new Object[]{"", "", "", "", "", ResponseItem.class, "", ProtoSettings.class, "", FieldMessage.class, "", "", "", EntryListMessage.class, "", EnrollmentSettings.class, "", "", "", ""};
                return (Object) new RawMessageInfo2(DEFAULT_INSTANCE, "", objs);
            }


            case 3: {
                return new DataBundleMessage();
            }
            case 4: {
                return new DataBundleBuilder(null);
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            default: {
                return null;
            }
        }
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public static DataBundleMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    public final String getSummary() {
        return this.summary_;
    }

    public final List getPrimaryItems() {
        return this.primaryItems_;
    }

    public final List getSecondaryItems() {
        return this.ungrouped_secondary_;
    }

    public final boolean hasCaption() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getTimestamp() {
        return this.updateTimestamp_;
    }
}
