/*
 * Callback interface with one method that receives a Firebase RemoteMessage.
 */
package unnamed;

import com.google.firebase.messaging.RemoteMessage;

/**
 * result handler
 */
public interface ResultHandler {

    void handle(RemoteMessage result);
}
