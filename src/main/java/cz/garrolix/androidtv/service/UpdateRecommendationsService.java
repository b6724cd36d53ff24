/*
 * Posts up to five home-screen recommendation notifications for the top live programs from the EPG
 * repository and cancels any slots left over. onCreate prepares the notification manager and
 * injects Picasso and the repository before IntentService delivers intents to onHandleIntent on
 * its worker thread. One ContentRecommendation builder is reused for every card, and each card
 * gets its slot number as id tag, notification id and request code. Its content intent opens
 * LoginActivity with the program's event id.
 */
package cz.garrolix.androidtv.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;
import androidx.recommendation.app.ContentRecommendation;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RecommendationUtil;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdateRecommendationsService extends IntentService {
    /**
     * Maximum number of recommendations to show in UI
     */
    private static final int MAX_RECOMMENDATIONS = 5;

    public static final String ACTION_VIEW_PROGRAM = "view_program";
    public static final String EXTRA_EVENT_ID = "eventId";
    private NotificationManagerCompat mNotifManager;

    @Inject
    Picasso picasso;

    @Inject
    EpgRepository mEpgRepository;

    public UpdateRecommendationsService() {
        super(UpdateRecommendationsService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (mNotifManager == null) {
            mNotifManager = NotificationManagerCompat.from(this);
        }

        ComponentUtil.getApplicationComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("onHandleIntent");

        ContentRecommendation.Builder builder =
                new ContentRecommendation.Builder()
                        .setBadgeIcon(R.drawable.ic_notification)
                        .setGroup("Top Live")
                        .setColor(getResources().getColor(R.color.brand_darker_color));

        // Update the recommendations
        int count = 0;
        // count advances only on success, so a program whose poster fails to load is skipped
        // without using up a slot; e.g. if the second of six programs fails, the other five fill
        // slots 0 to 4.
        for (Program item : RecommendationUtil.getTopLiveEvents(mEpgRepository)) {
            if (count >= MAX_RECOMMENDATIONS) {
                break;
            }

            try {
                // The poster is fetched synchronously with Picasso's get(), which throws
                // IOException on failure; this is workable here because onHandleIntent runs off
                // the main thread.
                builder.setIdTag(String.valueOf(count))
                        .setTitle(item.getTitle())
                        .setText(item.getDescription())
                        .setContentImage(picasso.load(item.getPoster()).resizeDimen(R.dimen.launcher_card_width, R.dimen.launcher_card_height).centerCrop().get())
                        .setBackgroundImageUri(item.getBackdrop())
                        .setContentIntentData(ContentRecommendation.INTENT_TYPE_ACTIVITY,
                                buildPendingIntent(item.getEventId()),
                                count, null);
                Notification notification = builder.build().getNotificationObject(getApplicationContext());
                mNotifManager.notify(count, notification);
                Timber.d("Notify " + item.getEventId());
                count++;
            } catch (IOException e) {
                Timber.w(e, "Could not create recommendation.");
            }
        }

        // Remove any leftover notifications
        for (int i = count; i < MAX_RECOMMENDATIONS; i++) {
            // Cancels slots from count up to MAX_RECOMMENDATIONS - 1; with three cards posted, ids
            // 3 and 4 from an earlier run are removed.
            mNotifManager.cancel(i);
        }
    }

    private Intent buildPendingIntent(String eventId) {
        Timber.d("buildPendingIntent " + eventId);
        // Builds an explicit Intent for LoginActivity that carries the event id under
        // EXTRA_EVENT_ID, with ACTION_VIEW_PROGRAM as its action.
        Intent detailsIntent = new Intent(this, LoginActivity.class);
        detailsIntent.putExtra(EXTRA_EVENT_ID, eventId);
        detailsIntent.setAction(ACTION_VIEW_PROGRAM);

        return detailsIntent;
    }
}
