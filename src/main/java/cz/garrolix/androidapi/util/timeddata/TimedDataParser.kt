/*
 * Turns a line-based text format into a TimedData. An optional #START header sets the start time
 * and refresh interval, each #DATA line opens a thumbnail or ad entry, and the lines after it
 * carry comma-separated NAME="value" attributes for that entry. parse holds the open entry in a
 * local variable and stores it in result.entries only when the next #DATA line or the end of input
 * arrives. Attribute lines are split by repeated parseAttribute calls, each returning one name and
 * value plus the unparsed rest of the line.
 */
package cz.garrolix.androidapi.util.timeddata

/**
 * Parser of timed data format.
 */
class TimedDataParser {

    /**
     * Extends Throwable directly, so a caller catching only Exception does not receive it.
     */
    class ParseException(msg: String) : Throwable(msg)

    companion object {

        @JvmStatic
        fun parse(input: String) : TimedData {
            val result = TimedData()

            // Entry currently receiving attributes; null before the first #DATA line or after one
            // with an unknown type.
            var entry: TimedDataEntry? = null

            // Row numbers count blank lines too, so a #START after a leading blank line is
            // rejected, yet a #DATA after one is accepted.
            input.lines().forEachIndexed { row, line ->

                if (line.isEmpty()) return@forEachIndexed

                if (line.startsWith("#START")) {
                    if (row != 0) {
                        throw ParseException("#START line must be first")
                    }
                    val split = line.split(Regex(":"))
                    if (split.size != 3) {
                        throw ParseException("#START line does not have correct format")
                    }
                    // Non-numeric fields become null rather than failing, e.g. "#START:abc:5"
                    // gives startTime null and refreshInterval 5.
                    result.startTime = split[1].toDoubleOrNull()
                    result.refreshInterval = split[2].toIntOrNull()
                }
                else if (line.startsWith("#DATA")) {
                    if (row == 0) {
                        throw ParseException("#DATA line can't be first")
                    }
                    // Flushes the previous entry; a later entry with the same start and type
                    // replaces the earlier one in the map.
                    entry?.let { result.entries[TimedDataKey(it.start, it.type)] = it }
                    entry = null
                    val split = line.split(Regex(":"))
                    if (split.size != 4) {
                        throw ParseException("#DATA line does not have correct format")
                    }
                    val start = split[1].toDouble()
                    val end = split[2].toDoubleOrNull()
                    val type = split[3]

                    // Unknown types leave entry null, so any attribute line that follows throws
                    // below.
                    entry = when (type) {
                        "thumbnail" -> TimedDataThumbnail(start, TimedDataEntry.Type.THUMBNAIL)
                        "ad" -> TimedDataAd(start, TimedDataEntry.Type.AD)
                        else -> null
                    }
                    entry?.end = end
                }
                else {
                    if (row == 0) {
                        throw ParseException("Attribute line can't be first")
                    }
                    if (entry == null) {
                        throw ParseException("There is no TimeDataEntry to set attributes to")
                    }
                    // Example: URL="a",WIDTH="10" is read as URL first, then a second call gets
                    // the rest WIDTH="10" and returns a null rest, ending the loop.
                    val attributes = mutableListOf<EntryAttribute>()
                    var nextString: String? = line
                    while (nextString != null) {
                        val attr = parseAttribute(nextString)
                        nextString = attr.nextString
                        attributes.add(attr)
                    }
                    // Only thumbnails use attributes: ad attributes are parsed and validated but
                    // dropped, unknown names are ignored, and a repeated name overwrites the
                    // earlier value.
                    attributes.forEach {
                        when (entry?.type) {
                            TimedDataEntry.Type.THUMBNAIL -> {
                                val thumb = entry as TimedDataThumbnail
                                when (it.name) {
                                    "URL" -> {
                                        thumb.url = it.value

                                    }
                                    "WIDTH" -> {
                                        thumb.width= it.value.toIntOrNull()
                                    }
                                    "HEIGHT" -> {
                                        thumb.height= it.value.toIntOrNull()
                                    }
                                    "X" -> {
                                        thumb.x = it.value.toIntOrNull()
                                    }
                                    "Y" -> {
                                        thumb.y = it.value.toIntOrNull()
                                    }
                                    "FORMAT" -> {
                                        thumb.format = TimedDataThumbnail.parseFormat(it.value)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

            entry?.let { result.entries[TimedDataKey(it.start, it.type)] = it }

            return result
        }

        @JvmStatic
        private fun parseAttribute(linePart: String): EntryAttribute {
            // A name is letters, digits 1-9 and underscores, directly followed by =" with no
            // spaces around it.
            val regexp = Regex("^([a-zA-Z1-9_]+)=\"")
            val matcher = regexp.find(linePart)
            if (matcher == null || matcher.groupValues.size != 2) {
                throw ParseException("Attribute name is invalid or missing")
            }
            val attrName = matcher.groupValues[1]
            val value = linePart.substring(2 + attrName.length)

            var b = StringBuilder()
            var i = 0
            loop@ while (i < value.length) {
                when (val c = value[i]) {
                    '\\' -> {
                        // A backslash escapes only a quote or another backslash; a backslash as
                        // the last character throws.
                        i++
                        if (i == value.length) {
                            throw ParseException("Attribute value not ended properly")
                        }
                        when (value[i]) {
                            '"' -> b.append('"')
                            '\\' -> b.append('\\')
                            else -> throw ParseException("Attribute value - only \\ and \" may be escaped")
                        }
                    }
                    '"' -> {
                        // closing quote: either the end of the line or a comma followed by the next attribute
                        when {
                            i == (value.length - 1) -> i = -1
                            value[i + 1] == ',' -> {
                                // Steps past the quote and comma; exactly one character after the
                                // comma throws here, and nothing at all fails in the next call as
                                // a missing name.
                                i += 2
                                if (i == (value.length - 1)) {
                                    throw ParseException("Attributes - there is no attribute after comma")
                                }
                            }
                            else -> {
                                throw ParseException("Attributes - attributes are not correctly separated by a comma (,)")
                            }
                        }
                        break@loop
                    }
                    else -> b.append(c)
                }
                i++
            }

            // Without a closing quote the loop runs off the end and the rest is an empty string,
            // which the next call rejects.
            val nextString = if (i == -1) null else value.substring(i)
            return EntryAttribute(nextString, attrName, b.toString())
        }

        /**
         * nextString is the unparsed rest starting at the next attribute name, or null after the
         * last attribute.
         */
        class EntryAttribute(val nextString: String?, val name: String, val value: String)
    }
}
