/*
 * Room converter pair that stores the enum by constant name, so a stored name that no longer
 * matches a constant makes valueOf throw IllegalArgumentException.
 */
package cz.garrolix.androidapi.util

import androidx.room.TypeConverter
import cz.garrolix.androidapi.model.Program

/**
 * Stores [Program.Availability] by constant name.
 */
class ProgramAvailabilityConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromProgramType(availability: Program.Availability): String = availability.name

        @TypeConverter
        @JvmStatic
        fun toProgramType(value: String): Program.Availability = Program.Availability.valueOf(value)
    }
}
