/*
 * Process-wide holder of one ProgramGuide; clear swaps in a newly constructed one.
 */
package cz.garrolix.android.mobile.core.containers

import cz.garrolix.android.mobile.core.entity.ProgramGuide

object ServerDataContainer {

    var programGuide: ProgramGuide = ProgramGuide()
    
    fun clear() {
        programGuide = ProgramGuide()
    }

}
