package com.lk.efutures.dto.request;

/**
 * The user's answer to a promo popup: the promo's ID, a comment and a rating (an empty comment and
 * 0 when an image promo was only shown).
 */
public class PromoResponseRequest {
    private String Username;
    private String PromoID;
    private String Comment;
    private int Rating;

    public PromoResponseRequest(String username, String promoID, String comment, int rating) {
        Username = username;
        PromoID = promoID;
        Comment = comment;
        Rating = rating;
    }

    public String getUsername() {
        return Username;
    }

    public String getPromoID() {
        return PromoID;
    }

    public String getComment() {
        return Comment;
    }

    public int getRating() {
        return Rating;
    }
}
