// Stand-in for androidx.core's NotificationCompat.Builder (fields as the code sets them), built on Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private int flags;
    /** Holds the small icon, set through notification.icon. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence text;
    public PendingIntent contentIntent;
    /** NotificationCompat's mSilent: true silences the notification. */
    public boolean silent;
    /** The notification's priority, e.g. -1 low, 1 high. */
    public int priority;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public Notification.Style style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Turns on a Notification.FLAG_* bit, e.g. 2 ongoing or 16 auto-cancel. */
    public void setFlag(int mask) {
        flags |= mask;
    }

    public void setStyle(Notification.Style style) {
        this.style = style;
    }

    public static CharSequence styleText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setPriority(priority)
                .setStyle(style);
        if (silent) {
            // As NotificationCompat silences: the notification alone in a group that alerts by summary only.
            builder.setGroup("silent").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        }
        if (progressMax != 0 || progressIndeterminate) {
            builder.setProgress(progressMax, progress, progressIndeterminate);
        }
        return builder.build();
    }
}
