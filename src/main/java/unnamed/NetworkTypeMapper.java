/*
 * Maps an integer network type code to the matching connectivity type constant: -1 gives NONE, and
 * each code from 0 to 17 has exactly one constant.
 */
package unnamed;

import unnamed.ConnectionInfo.ConnectivityType;

public final class NetworkTypeMapper implements NetworkTypeProvider {

    @Override
    public final IntEnum getItem(
            int i) {
        // The cases are not in numeric order (1 for WIFI and 8 for DUMMY come late), so read the
        // whole switch before adding a code.
        switch(i)	
        {
            case -1 : return ConnectivityType.NONE;
            case 0 : return ConnectivityType.MOBILE;
            case 2 : return ConnectivityType.MOBILE_MMS;
            case 3 : return ConnectivityType.MOBILE_SUPL;
            case 4 : return ConnectivityType.MOBILE_DUN;
            case 5 : return ConnectivityType.MOBILE_HIPRI;
            case 6 : return ConnectivityType.WIMAX;
            case 1 : return ConnectivityType.WIFI;
            case 7 : return ConnectivityType.BLUETOOTH;
            case 9 : return ConnectivityType.ETHERNET;
            case 10 : return ConnectivityType.MOBILE_FOTA;
            case 11 : return ConnectivityType.MOBILE_IMS;
            case 12 : return ConnectivityType.MOBILE_CBS;
            case 13 : return ConnectivityType.WIFI_P2P;
            case 14 : return ConnectivityType.MOBILE_IA;
            case 15 : return ConnectivityType.MOBILE_EMERGENCY;
            case 16 : return ConnectivityType.PROXY;
            case 17 : return ConnectivityType.VPN;
            case 8 : return ConnectivityType.DUMMY;
        }
        // Any code outside -1 to 17 yields null, so callers must handle a missing type.
        return null;
    }
}
