/*
 * Builds RulesConfig messages starting from RulesConfig's default instance; the ProtoParam
 * argument is not used.
 */
package unnamed;

/**
 * Builder of RulesConfig.
 */
public final class RulesConfigBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public RulesConfigBuilder(ProtoParam param) {
        super(RulesConfig.getDefaultInstance());
    }
}
