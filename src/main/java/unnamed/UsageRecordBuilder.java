/*
 * Starts each builder from UsageRecord's default instance, through ProtoBuilderBase.
 */
package unnamed;

/**
 * Builder of UsageRecord.
 */
public final class UsageRecordBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public UsageRecordBuilder(ProtoParam param) {
        super(UsageRecord.getDefaultInstance());
    }
}
