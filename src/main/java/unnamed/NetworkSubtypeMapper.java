/*
 * Maps integer codes to network subtype constants: 0 to 19 in a fixed order and 100 to COMBINED,
 * with every other code giving null.
 */
package unnamed;

public final class NetworkSubtypeMapper implements ItemSource {
    @Override
    public final IntEnum getItem(int i) {
        // Example: getItem(13) returns LTE and getItem(19) returns LTE_CA; codes 20 to 99,
        // negatives and anything above 100 return null, so callers must handle a missing subtype.
        switch (i) {
            case 0:
                return Connectivity.Subtype.UNKNOWN_MOBILE_SUBTYPE;
            case 1:
                return Connectivity.Subtype.GPRS;
            case 2:
                return Connectivity.Subtype.EDGE;
            case 3:
                return Connectivity.Subtype.UMTS;
            case 4:
                return Connectivity.Subtype.CDMA;
            case 5:
                return Connectivity.Subtype.EVDO_0;
            case 6:
                return Connectivity.Subtype.EVDO_A;
            case 7:
                return Connectivity.Subtype.RTT;
            case 8:
                return Connectivity.Subtype.HSDPA;
            case 9:
                return Connectivity.Subtype.HSUPA;
            case 10:
                return Connectivity.Subtype.HSPA;
            case 11:
                return Connectivity.Subtype.IDEN;
            case 12:
                return Connectivity.Subtype.EVDO_B;
            case 13:
                return Connectivity.Subtype.LTE;
            case 14:
                return Connectivity.Subtype.EHRPD;
            case 15:
                return Connectivity.Subtype.HSPAP;
            case 16:
                return Connectivity.Subtype.GSM;
            case 17:
                return Connectivity.Subtype.TD_SCDMA;
            case 18:
                return Connectivity.Subtype.IWLAN;
            case 19:
                return Connectivity.Subtype.LTE_CA;
            case 100:
                return Connectivity.Subtype.COMBINED;
            // Null, not UNKNOWN_MOBILE_SUBTYPE, marks an unmapped code; UNKNOWN_MOBILE_SUBTYPE
            // comes only from code 0.
            default:
                return null;
        }
    }
}
