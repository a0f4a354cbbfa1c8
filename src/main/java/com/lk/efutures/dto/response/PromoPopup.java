/*
 * Describes a promotional popup through public mutable fields that have no accessors. The dates
 * are kept as unparsed strings.
 */
package com.lk.efutures.dto.response;

public class PromoPopup {
    public String Description;
    public String FromDate;
    public String Hyperlink;
    public String ID;
    public String Image;
    public NotificationStatus Status;
    public String Title;
    public String ToDate;
    /**
     * Type is a plain int here, not a PromoPopupType.
     */
    public int Type;
}
