/*
 * Holds EPG scroll offsets, center time, focused program and next horizontal focus position.
 */
package cz.garrolix.androidtv.epg

import cz.garrolix.androidapi.model.Program
import org.joda.time.DateTime

data class EpgState(
    val scrollX: Int,
    val scrollY: Int,
    val centerTime: DateTime,
    val focusedProgram: Program?,
    val nextFocusX: Int
)
