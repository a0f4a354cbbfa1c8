/*
 * Wraps a CSEAccountBase with a CDS number string. Accounts holds one of these in its EConnect
 * slot, so that entry carries the number besides a username and a registration flag.
 */
package com.lk.efutures.dto.sub;

public class CSEEConnect {
    private CSEAccountBase EConnect;
    private String CDSNo;

    public CSEEConnect() {}

    public String getCDSNo() {
        return CDSNo;
    }

    public CSEAccountBase getEConnect() {
        return EConnect;
    }

    public void setCDSNo(String CDSNo) {
        this.CDSNo = CDSNo;
    }

    public void setEConnect(CSEAccountBase EConnect) {
        this.EConnect = EConnect;
    }

    public CSEEConnect(CSEAccountBase EConnect,String CDSNo) {
        this.EConnect = EConnect;
        this.CDSNo = CDSNo;
    }
}
