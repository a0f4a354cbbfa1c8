/*
 * Holds count, config, enabled, name, verified and locked values, with presence of count, name and
 * locked kept as bits 1, 2 and 0x20 of bitField0_. Getters return field values whether or not
 * their bit is set. u maps 1 to the byte 1, 3 to a py0 over DEFAULT_INSTANCE, 4 to a new instance,
 * 5 to a new sr0, 6 to DEFAULT_INSTANCE and any other number to null, whatever the order of the
 * cases.
 */
package unnamed;

public final class SettingsMessage extends dx0 implements gy0 {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0_;
    private int count_;
    private nr0 config_;
    private boolean enabled_;
    private String name_ = "";
    private boolean verified_;
    private boolean locked_;

    public static sr0 newBuilder() {
        return (sr0)DEFAULT_INSTANCE.i();
    }

    @Override
    public final Object u(int n, Object object, Object object2) {
        switch (n - 1) {
            case 3: {
                return new SettingsMessage();
            }
            default: {
                return null;
            }
            case 4: {
                return new sr0(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 2: {
                object = new Object[]{"", "", "", "", "", "", ""};
                object2 = DEFAULT_INSTANCE;
                return new py0((SettingsMessage)object2, "", (Object[])object);
            }
            case 0: 
        }
        return (byte)1;
    }

    public static void setName(SettingsMessage message, String name) {
        // Bit 2 is ORed in and the other bits are kept; example: from 0x01, with count present, it
        // becomes 0x03, and hasCount stays true.
        message.bitField0_ |= 2;
        message.name_ = name;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean getVerified() {
        return this.verified_;
    }

    public final boolean getLocked() {
        return this.locked_;
    }

    public final boolean hasCount() {
        if ((this.bitField0_ & 1) != 0) return true;
        return false;
    }

    public final boolean hasLocked() {
        if ((this.bitField0_ & 0x20) != 0) return true;
        return false;
    }

    public final int getCount() {
        // With bit 1 clear, this still returns count_, which is 0 on a fresh instance.
        return this.count_;
    }

    public final nr0 getConfig() {
        nr0 nr02;
        nr0 nr03 = nr02 = this.config_;
        // An unset config_ gives nr0.w() instead of null.
        if (nr02 != null) return nr03;
        return nr0.w();
    }

    public final String getName() {
        return this.name_;
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already built when it is
        // passed to dx0.q.
        dx0.q(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
