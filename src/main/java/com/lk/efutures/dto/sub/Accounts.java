/*
 * A plain holder for four account entries. Three of them are CSEAccountBase, which holds a
 * username and a registration flag. The fourth is a CSEEConnect, which wraps another
 * CSEAccountBase together with a CDS number. With the no-argument constructor every field stays
 * null until its setter is called. The four-argument constructor takes them in the order
 * ACOpening, MyCSE, EConnect, IPO.
 */
package com.lk.efutures.dto.sub;

public class Accounts {

    private CSEAccountBase ACOpening;
    private CSEAccountBase MyCSE;
    private CSEEConnect EConnect;
    private CSEAccountBase IPO;

    public Accounts() {}

    public CSEAccountBase getACOpening() {
        return ACOpening;
    }

    public CSEEConnect getEConnect() {
        return EConnect;
    }

    public CSEAccountBase getIPO() {
        return IPO;
    }

    public CSEAccountBase getMyCSE() {
        return MyCSE;
    }

    public void setACOpening(CSEAccountBase ACOpening) {
        this.ACOpening = ACOpening;
    }

    public void setEConnect(CSEEConnect EConnect) {
        this.EConnect = EConnect;
    }

    public void setIPO(CSEAccountBase IPO) {
        this.IPO = IPO;
    }

    public void setMyCSE(CSEAccountBase myCSE) {
        MyCSE = myCSE;
    }

    public Accounts(CSEAccountBase ACOpening,CSEAccountBase MyCSE,CSEEConnect EConnect,CSEAccountBase IPO ) {
        this.ACOpening = ACOpening;
        this.MyCSE = MyCSE;
        this.EConnect = EConnect;
        this.IPO = IPO;
    }
}
