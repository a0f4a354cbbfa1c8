/*
 * Wraps one Alert with per-item read and selection flags. isRead starts true and isSelected false.
 * The int Status behind getReadStatus is separate from isRead, and neither setter updates the
 * other.
 */
package com.lk.efutures.dto;

import com.lk.efutures.dto.sub.Alert;

public class NotificationList {
    private Alert alert;
    private boolean isRead=true;
    private int Status;
    private boolean isSelected = false;

    public NotificationList(){

    }

    public Alert getAlert() {
        return alert;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public int getReadStatus() {
        return Status;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReadStatus(int readStatus) {
        Status = readStatus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public NotificationList(Alert alert) {
        this.alert = alert;
    }

    /**
     * Only this constructor sets Status; the other two leave it at 0.
     */
    public NotificationList(Alert alert, int readStatus) {
        this.alert = alert;
        Status = readStatus;
    }
}
