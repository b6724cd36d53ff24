/*
 * Looks up the programs just before and after a given program in the shared program guide and
 * hands them back as an already completed Single.
 */
package cz.garrolix.android.screens.video

import cz.garrolix.android.common.media.queue.AdjacentProgramsProvider
import cz.garrolix.android.common.model.AdjacentItems
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import io.reactivex.Single
import javax.inject.Inject

class AdjacentProgramsProviderImpl @Inject constructor() : AdjacentProgramsProvider {
    override fun getAdjacentPrograms(program: Program): Single<AdjacentItems<Program>> {
        // Both lookups run eagerly on the calling thread when this method is called, not on
        // subscription.
        return Single.just(AdjacentItems(
                ServerDataContainer.programGuide.getPreviousProgram(program),
                ServerDataContainer.programGuide.getNextProgram(program)))
    }
}
