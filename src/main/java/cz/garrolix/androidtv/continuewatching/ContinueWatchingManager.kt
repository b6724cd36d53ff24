package cz.garrolix.androidtv.continuewatching

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import cz.garrolix.androidtv.model.playable.BroadcastPlayable
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.model.playable.PvrPlayable
import cz.garrolix.androidtv.model.playable.TsPlayable
import cz.garrolix.androidtv.model.playable.VodPlayable
import cz.garrolix.androidtv.playback.media.MediaComponent
import cz.garrolix.androidtv.util.PreferenceUtil2

import dagger.Reusable

import javax.inject.Inject

@Reusable
class ContinueWatchingManager @Inject constructor(private val mediaComponent: MediaComponent,
                                                  private val preferenceUtil2: PreferenceUtil2) {

    private fun createMoshiAdapter() : JsonAdapter<ContinueWatchingInfo> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return moshi.adapter(ContinueWatchingInfo::class.java)
    }

    fun save() {
        val playable = mediaComponent.getCurrentPlayback()?.playable ?: return

        if (!canSave(playable)) return

        // Only these four playable kinds are stored. Any other kind returns without saving and
        // leaves the earlier entry in place.
        val continueWatchingInfo = when(playable) {
            is LivePlayable -> ContinueWatchingInfo(playable.channel.id)
            is TsPlayable -> ContinueWatchingInfo(playable.channel.id, playable.program.eventId)
            is PvrPlayable -> {
                val program = playable.program
                ContinueWatchingInfo(playable.record.recordId, playable.channel.id, program?.eventId)
            }
            is VodPlayable -> ContinueWatchingInfo(playable.vodEntry.id)
            else -> null
        } ?: return

        // Set after construction because the secondary constructors leave startPosition at 0.
        continueWatchingInfo.startPosition = mediaComponent.currentPosition

        preferenceUtil2.continueWatchingInfo = createMoshiAdapter().toJson(continueWatchingInfo)
    }

    fun load() : ContinueWatchingInfo? {
        val infoJson = preferenceUtil2.continueWatchingInfo ?: return null
        // An empty string counts as nothing saved. Malformed JSON is logged and also gives null,
        // so callers never see a parse exception.
        if (infoJson.isNotEmpty())
            try {
                return createMoshiAdapter().fromJson(infoJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        return null
    }

    fun clear() {
        preferenceUtil2.continueWatchingInfo = null
    }

    companion object {

        private const val GENRE_EROTIC = "erotic"

        @JvmStatic
        fun canSave(playable: Playable?) : Boolean {
            if (playable == null) return false
            if (playable is BroadcastPlayable && playable.channel.isLockable()) {
                return false
            } else if (playable is VodPlayable &&
                    (playable.isTrailer || playable.genres.any { genre -> genre.name == GENRE_EROTIC })) {
                return false
            }
            return true
        }
    }
}
