/*
 * Wraps one PromoPopup. The public field is null until a caller assigns it.
 */
package com.lk.efutures.dto.response;

public class PopupResponse {
    public PromoPopup PromoPopup;
}
