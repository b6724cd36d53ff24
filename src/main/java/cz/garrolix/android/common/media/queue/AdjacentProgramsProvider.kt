package cz.garrolix.android.common.media.queue

import cz.garrolix.android.common.model.AdjacentItems
import cz.garrolix.android.entities.playbase.Program
import io.reactivex.Single

/** The programmes before and after a programme on its channel, for the player's previous/next. */
interface AdjacentProgramsProvider {
    fun getAdjacentPrograms(program: Program): Single<AdjacentItems<Program>>
}
