// A stand-in for androidx.recommendation.app.ContentRecommendation (androidx.recommendation is not
// served): holds one recommendation and builds its launcher notification.
package androidx.recommendation.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

public final class ContentRecommendation {

    public static final int INTENT_TYPE_ACTIVITY = 1;
    /** Notification extra that carries the background image URI for the launcher. */
    public static final String EXTRA_BACKGROUND_IMAGE_URL = "android.backgroundImageUri";

    private final Builder b;

    private ContentRecommendation(Builder builder) {
        b = builder;
    }

    public Notification getNotificationObject(Context context) {
        Bundle extras = new Bundle();
        if (b.backgroundUri != null) {
            extras.putString(EXTRA_BACKGROUND_IMAGE_URL, b.backgroundUri);
        }
        // The id tag doubles as the notification's sort key here, whereas the library takes a
        // separate sort key from its Builder.
        Notification.Builder n = new Notification.Builder(context)
                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                .setContentTitle(b.title)
                .setContentText(b.text)
                .setLargeIcon(b.image)
                .setSmallIcon(b.badgeIcon)
                .setColor(b.color)
                .setGroup(b.group)
                .setSortKey(b.idTag)
                .setLocalOnly(true)
                .setOngoing(true)
                .addExtras(extras);
        // Only activity intents are used by the app.
        n.setContentIntent(PendingIntent.getActivity(context, b.requestCode, b.intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, b.options));
        return new Notification.BigPictureStyle(n).bigPicture(b.image).build();
    }

    public static final class Builder {
        private String idTag, title, text, group, backgroundUri;
        private Bitmap image;
        private int badgeIcon, color, intentType, requestCode;
        private Intent intent;
        private Bundle options;

        public Builder setIdTag(String idTag) { this.idTag = idTag; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setText(String text) { this.text = text; return this; }
        public Builder setGroup(String group) { this.group = group; return this; }
        public Builder setContentImage(Bitmap image) { this.image = image; return this; }
        public Builder setBackgroundImageUri(String uri) { this.backgroundUri = uri; return this; }
        public Builder setBadgeIcon(int iconResourceId) { this.badgeIcon = iconResourceId; return this; }
        public Builder setColor(int color) { this.color = color; return this; }

        /**
         * The intent type is stored but never read: the notification always gets an activity
         * PendingIntent, whereas the library also makes service and broadcast ones according to
         * the type.
         */
        public Builder setContentIntentData(int intentType, Intent intent, int requestCode, Bundle options) {
            this.intentType = intentType;
            this.intent = intent;
            this.requestCode = requestCode;
            this.options = options;
            return this;
        }

        public ContentRecommendation build() {
            if (title == null || image == null || badgeIcon == 0 || intent == null) {
                throw new IllegalArgumentException("title, content image, badge icon and content intent are required");
            }
            return new ContentRecommendation(this);
        }
    }
}
