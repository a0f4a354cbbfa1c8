/*
 * Describes one page of a user's notification list by username, start index and record count. An
 * optional language string can be given only through the four-argument constructor.
 */
package com.lk.efutures.dto.request;

public class NotificationListRequest {
    private String username;
    /**
     * Primitive ints, so both index and recordCount are 0 when never set; no bounds are checked
     * here.
     */
    private int index;
    private int recordCount;
    /**
     * Has no getter or setter, so it is set only by the four-argument constructor and is null
     * otherwise.
     */
    private String language;

    public NotificationListRequest() {

    }

    public int getIndex() {
        return index;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getUsername() {
        return username;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaves language null; use the four-argument form when a language is needed.
     */
    public NotificationListRequest(String username, int index, int recordCount) {
        this.username = username;
        this.index = index;
        this.recordCount = recordCount;
    }

    public NotificationListRequest(String username, int index, int recordCount, String language) {
        this.username = username;
        this.index = index;
        this.recordCount = recordCount;
        this.language = language;
    }
}
