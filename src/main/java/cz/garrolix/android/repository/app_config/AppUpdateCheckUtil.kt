package cz.garrolix.android.repository.app_config

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject

/**
 * The app's dealings with its store page: the in-app review of the app.
 */
class AppUpdateCheckUtil @Inject constructor(private val reviewManager: ReviewManager) {

    /** Runs the store's review flow over [activity]; [onDone] follows whether or not the user reviewed. */
    fun requestReview(activity: Activity, onDone: () -> Unit) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            val reviewInfo = if (request.isSuccessful) request.result else null
            if (reviewInfo != null) {
                reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { onDone() }
            } else {
                onDone()
            }
        }
    }
}
