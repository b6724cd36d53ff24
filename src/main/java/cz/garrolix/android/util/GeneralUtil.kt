package cz.garrolix.android.util

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import java.io.File
import org.joda.time.DateTime

object GeneralUtil {

    /** Deletes the directory [dir] with all it holds. */
    @JvmStatic
    fun deleteDirectoryTree(dir: File): Boolean = dir.deleteRecursively()

    /** "Yesterday", "Today" or "Tomorrow" by the app's clock, else the weekday and date ("Monday 25.6."). */
    @JvmStatic
    fun getDayTitle(stringProvider: StringProvider, day: DateTime, timeInfo: TimeInfo): String {
        val today = timeInfo.now.withTimeAtStartOfDay()
        return when (day.withTimeAtStartOfDay()) {
            today -> stringProvider.translate(Translation.TODAY)
            today.minusDays(1) -> stringProvider.translate(Translation.YESTERDAY)
            today.plusDays(1) -> stringProvider.translate(Translation.TOMORROW)
            else -> day.toString("EEEE d.M.")
        }
    }

    /** Puts the programmes, by channel id, into the shared guide. */
    @JvmStatic
    fun saveEpg(channelPrograms: Map<String, List<Program>>) {
        channelPrograms.forEach { (id, programs) -> ServerDataContainer.programGuide.addPrograms(id, programs) }
    }
}
