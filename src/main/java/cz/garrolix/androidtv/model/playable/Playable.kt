/*
 * Base for everything the player can show. Subclasses supply metadata and playability, while this
 * class adds a derived rating percentage, genre text and a mutable start position. Every instance
 * injects its TimeInfo and EpgRepository in the initializer, so constructing one requires the
 * application context to be available.
 */
package cz.garrolix.androidtv.model.playable

import android.content.Context
import android.os.Parcelable
import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidtv.app.BaseApplication
import cz.garrolix.androidtv.app.Constants
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.TimeInfo
import javax.inject.Inject
import kotlin.math.roundToInt
import org.joda.time.Duration

abstract class Playable : Parcelable {

    @Inject
    lateinit var timeInfo: TimeInfo

    @Inject
    lateinit var epgRepository: EpgRepository

    init {
        val context: Context = BaseApplication.getContext()
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    abstract val title: String?

    abstract val description: String?

    abstract val duration: Duration?

    abstract val year: String?

    abstract val rating: Double?

    abstract val poster: String?

    abstract val backdrop: String?

    abstract val genres: List<Genre>

    abstract val canBePlayed: Boolean

    /**
     * Expresses rating as a rounded percentage of EVENT_RATING_MAX_VALUE; a rating of half that
     * maximum gives 50, and a null rating gives null.
     */
    open val ratingPercent: Int?
        get() = rating?.let { ((it / Constants.EVENT_RATING_MAX_VALUE) * 100).roundToInt() }

    open val genresAsString: String?
        get() = if (genres.isNotEmpty()) genres.joinToString(", ") { it.name } else null

    open var startPosition: Int = 0
}
