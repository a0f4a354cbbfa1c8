/*
 * Lists the promo popup kinds, Image and Rating, each declared with an integer argument.
 */
package com.lk.efutures.dto.response;

public enum PromoPopupType {
    Image(0),
    Rating(1);

    PromoPopupType(int value) {
    }
}
