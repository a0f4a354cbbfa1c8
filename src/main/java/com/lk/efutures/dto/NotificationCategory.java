/*
 * Category entry with an ID, a name and an enrollment flag. The fields are public, so they can be
 * read or written directly as well as through the accessors. IsEnroll's accessors are named
 * isEnroll and setEnroll, and it defaults to false.
 */
package com.lk.efutures.dto;

public class NotificationCategory {
    public String Category;
    public String CategoryID;
    public String CategoryName;
    public boolean IsEnroll;

    public String getCategory() {
        return Category;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public boolean isEnroll() {
        return IsEnroll;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setEnroll(boolean enroll) {
        IsEnroll = enroll;
    }
}
