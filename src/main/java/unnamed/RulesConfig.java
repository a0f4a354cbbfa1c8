/*
 * Holds a rules configuration message with a name, a list of Rule entries, an optional
 * DeviceSettings block, flags and a version, and tracks field presence as bits in bitField0. One
 * default instance, created and registered in the static block, backs newBuilder,
 * getDefaultInstance and dynamicMethod. The static setters change the instance they are given in
 * place.
 */
package unnamed;

import java.util.List;

public final class RulesConfig extends ProtoMessageBase implements ProtoMessageView {
    private static final RulesConfig DEFAULT_INSTANCE;
    /**
     * Presence bits: setName sets 2, while hasVersion, hasConfig and hasLimit test 1, 8 and 64.
     */
    private int bitField0;
    private DeviceSettings config;
    private boolean debug;
    private boolean enabled;
    private String name_ = "";
    private boolean strict;
    private ProtoList rules_ = EmptyProtoList.EMPTY_LIST;
    private boolean verbose;
    private int version;

    public static void setName(RulesConfig rulesConfig, String str) {
        rulesConfig.bitField0 |= 2;
        rulesConfig.name_ = str;
    }

    public static void setRules(RulesConfig rulesConfig, int i, Rule rule) {
        // Calling getClass on a null rule throws NullPointerException, which rejects it before the
        // list is touched.
        rule.getClass();
        ProtoList rules = rulesConfig.rules_;
        // Copy on write: an unmodifiable list is replaced by a mutable copy, so a list shared with
        // other instances is never changed.
        if (!rules.isModifiable()) {
            rulesConfig.rules_ = ProtoMessageBase.mutableCopy(rules);
        }
        rulesConfig.rules_.set(i, rule);
    }

    public static RulesConfigBuilder newBuilder() {
        return (RulesConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final DeviceSettings getConfig()
    {
        DeviceSettings config;
        // An unset config yields DeviceSettings.getInstance() instead of null, so only hasConfig
        // tells set from unset.
        if (this.config == null) {
            config = DeviceSettings.getInstance();
        } else {
            config = this.config;
        }
        return config;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Request codes: 1 gives the byte 1, 3 gives message info built from the default instance
        // and a field table naming Rule, 4 a new instance, 5 a new builder and 6 the default
        // instance; any other code gives null.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objArr = new Object[]{"", "", "", "", Rule.class, "", "", "", "", ""};
                RulesConfig newTextFormatMessageInfo = DEFAULT_INSTANCE;

                return new RawMessageInfo2(newTextFormatMessageInfo,
                        "", objArr);
            case 4:
                return new RulesConfig();
            case 5:
                return new RulesConfigBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getRulesCount() {
        return this.rules_.size();
    }

    public final Rule getRules(int i) {
        return (Rule) this.rules_.get(i);
    }

    public static RulesConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }
    
    public final List getRulesList() {
        // Returns the field itself, so if setRules later swaps in a copy, a list obtained earlier
        // no longer sees the changes.
        return this.rules_;
    }

    public final boolean isStrict() {
        return this.strict;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasLimit() {
        return (this.bitField0 & 64) != 0;
    }
    
    public final int getVersion() {
        return this.version;
    }

    static {
        RulesConfig newTextFormatMessageInfo = new RulesConfig();
        DEFAULT_INSTANCE = newTextFormatMessageInfo;
        ProtoMessageBase.registerDefaultInstance(RulesConfig.class, newTextFormatMessageInfo);
    }
}
