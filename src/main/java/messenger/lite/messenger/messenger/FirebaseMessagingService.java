/*
 * Turns a message handed to a into a big-picture notification. The values title, content, type,
 * image and url are read as strings from the map that message.a() returns. The image is downloaded
 * first, and without a decoded bitmap or a type nothing is shown. The type picks what a tap opens:
 * "app" opens BrowserActivity with the url, "playstore" opens the store page for the "playId"
 * value, and "browser" opens the url in whatever app handles it. Every branch builds the same
 * picture style, creates the channel on Oreo and later, and posts under one fixed id.
 */
package messenger.lite.messenger.messenger;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.firebase.messaging.b;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Nothing happens when the map is empty. Otherwise a key that is missing gives a null string
     * for that value.
     */
    @Override
    public void a(b message) {
        super.a(message);
        if (message.a().size() > 0) {

            String title = (String) message.a().get("title");
            String content = (String) message.a().get("content");
            String type = (String) message.a().get("type");
            String image = (String) message.a().get("image");
            String url = (String) message.a().get("url");

            // The download runs on the calling thread and blocks until it finishes. Any failure,
            // including a null or malformed image value, is swallowed and leaves bitmap null,
            // which suppresses the notification.
            Bitmap bitmap = null;
            try {
                URL picUrl = new URL(image);
                HttpURLConnection connection = (HttpURLConnection) picUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                connection.disconnect();
            } catch (Exception ignored) {
            }
            // A notification needs both a decoded picture and a type. A type matching none of the
            // three values also ends without one, as does a missing url or playId in its branch.
            if (bitmap != null && type != null) {
                if (type.equalsIgnoreCase("app")) {
                    if (url != null) {
                        // Tapping opens BrowserActivity with the url in its "URL" extra.
                        final Intent resultIntent = new Intent(this, BrowserActivity.class);
                        resultIntent.setAction(Intent.ACTION_VIEW);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        resultIntent.putExtra("URL", url);
                        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        // Every branch posts under id 1, so a new notification replaces the one
                        // still showing instead of adding another.
                        int notificationId = 1;
                        // The builder starts with the default channel id from resources.
                        // setChannelId later replaces it with this id, which is also the id of the
                        // channel created below.
                        String channelId = "messenger_channel";
                        NotificationCompat.Builder notificationBuilder =
                                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
                        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                        pictureStyle.bigPicture(bitmap);
                        // setSummaryText returns the same style object, so pictureStyle and
                        // summaryStyle are one style carrying both the picture and the content
                        // text.
                        NotificationCompat.BigPictureStyle summaryStyle = pictureStyle.setSummaryText(content);
                        NotificationCompat.Builder styledBuilder = notificationBuilder
                                .setContentTitle(title)
                                .setSmallIcon(R.drawable.launcher)
                                .setSound(sound)
                                .setDefaults(NotificationCompat.DEFAULT_ALL)
                                .setAutoCancel(true)
                                .setStyle(summaryStyle);
                        styledBuilder.setChannelId(channelId);
                        styledBuilder.setOngoing(false);
                        styledBuilder.setAutoCancel(true);
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                        stackBuilder.addParentStack(new ComponentName(this, BrowserActivity.class));
                        stackBuilder.addNextIntent(resultIntent);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
                        // refreshes its "URL" extra with each message.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        // notificationBuilder, styledBuilder and the chained setters all refer to
                        // one builder, so setting the content intent here still takes effect.
                        notificationBuilder.setContentIntent(resultPendingIntent);

                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Since android Oreo notification channel is needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Creating a channel again with an existing id keeps a single channel,
                            // and the importance chosen on the first creation stays, so calling
                            // this on every message adds nothing new.
                            NotificationChannel channel = new NotificationChannel(channelId,
                                    "messenger",
                                    NotificationManager.IMPORTANCE_HIGH);
                            notificationManager.createNotificationChannel(channel);
                        }
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                } else if (type.equalsIgnoreCase("playstore")) {
                    // Only the "playId" value is used in this branch; url is ignored.
                    String playUrl = (String) message.a().get("playId");
                    if (playUrl != null) {
                        // The value is appended as it is, without encoding, as the id parameter of
                        // the store details address.
                        String url2 = "https://play.google.com/store/apps/details?id=" + playUrl;
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url2));
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        int notificationId = 1;
                        // The current time in milliseconds is cast to int, which keeps only its
                        // low 32 bits. For example 5,000,000,000 ms becomes 5,000,000,000 −
                        // 4,294,967,296 = 705,032,704. Codes that differ give each message its own
                        // pending intent instead of one shared intent.
                        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), i, 0);
                        String channelId = "messenger_channel";
                        NotificationCompat.Builder notificationBuilder =
                                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
                        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                        pictureStyle.bigPicture(bitmap);
                        NotificationCompat.BigPictureStyle summaryStyle = pictureStyle.setSummaryText(content);
                        NotificationCompat.Builder styledBuilder = notificationBuilder
                                .setContentTitle(title)
                                .setSmallIcon(R.drawable.launcher);
                        // Here the content intent is set before the style and sound, unlike the
                        // "app" branch. The order makes no difference because every setter acts on
                        // the same builder.
                        styledBuilder.setContentIntent(pIntent);
                        styledBuilder
                                .setSound(sound)
                                .setDefaults(NotificationCompat.DEFAULT_ALL)
                                .setAutoCancel(true)
                                .setStyle(summaryStyle)
                                .setChannelId(channelId);
                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Since android Oreo notification channel is needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(channelId,
                                    "messenger",
                                    NotificationManager.IMPORTANCE_HIGH);
                            notificationManager.createNotificationChannel(channel);
                        }
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                } else if (type.equalsIgnoreCase("browser") && url != null) {
                    // ACTION_VIEW with the url as data lets the system pick a handling app.
                    // SINGLE_TOP together with CLEAR_TOP reuses an existing instance of that
                    // activity instead of stacking a new one.
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    int notificationId = 1;
                    // Uses the same time-based request code as the store branch.
                    PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), i, 0);
                    String channelId = "messenger_channel";
                    NotificationCompat.Builder notificationBuilder =
                            new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
                    NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                    pictureStyle.bigPicture(bitmap);
                    NotificationCompat.BigPictureStyle summaryStyle = pictureStyle.setSummaryText(content);
                    NotificationCompat.Builder styledBuilder = notificationBuilder
                            .setContentTitle(title)
                            .setSmallIcon(R.drawable.launcher);
                    styledBuilder.setContentIntent(pIntent);
                    styledBuilder
                            .setSound(sound)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setAutoCancel(true)
                            .setStyle(summaryStyle)
                            .setChannelId(channelId);
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Since android Oreo notification channel is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(channelId,
                                "messenger",
                                NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(channel);
                    }
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
            }
        }
    }
}
