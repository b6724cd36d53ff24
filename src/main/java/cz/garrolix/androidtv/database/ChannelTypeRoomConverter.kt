package cz.garrolix.androidtv.database

import androidx.room.TypeConverter
import cz.garrolix.androidapi.model.Channel

/**
 * SqLite has no support for {@link Channel.ChannelType} data type, so we need to make conversions.
 */
class ChannelTypeRoomConverter {

    companion object {

        /**
         * Converts from DB readable format.
         * @param string a string (enum) and returns corresponding [Channel.ChannelType]
         */
        @TypeConverter
        @JvmStatic
        fun toProgramType(string: String): Channel.ChannelType {
            // valueOf throws IllegalArgumentException for a stored name no longer in the enum,
            // e.g. after a constant is renamed.
            return Channel.ChannelType.valueOf(string)
        }

        /**
         * Converts to DB readable format.
         * @param channelType a [Channel.ChannelType]
         * @return string (enum) value of [Channel.ChannelType]
         */
        @TypeConverter
        @JvmStatic
        fun fromProgramType(channelType: Channel.ChannelType?): String {
            // A null type is stored as TV, so reading it back never yields null.
            return channelType?.toString() ?: Channel.ChannelType.TV.toString()
        }
    }

}
