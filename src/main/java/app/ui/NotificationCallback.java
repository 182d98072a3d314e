/*
 * Receives notification posted, removed and cleared-all events, as StatusBarNotification.
 */
package app.ui;

import android.service.notification.StatusBarNotification;

public interface NotificationCallback {
    void onNotificationPosted(StatusBarNotification sbn);
    void onNotificationRemoved(StatusBarNotification sbn);
    void onNotificationsCleared();
}
