/*
 * Holds one EPG event in three forms: a Room row in the programs table, an object read from JSON
 * by Moshi, and a Parcelable passed between Android components. The required columns start at the
 * Dummy values, so hasId, hasStartTime and hasEndTime tell a real value from an unset one without
 * a null check. equals and hashCode look only at eventId, while compareTo looks only at startTime.
 * As a result, hash-based collections merge programs by event and sorted ones merge them by start.
 * writeToParcel and the Parcel constructor must list the fields in the same order, with matching
 * read and write calls.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

import cz.garrolix.androidapi.parser.Dummy;
import cz.garrolix.androidapi.parser.FallbackEnum;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * An EPG event. Identity is eventId; the natural order is by start time, so a TreeSet holds one
 * program per start time. Duration is in minutes.
 */
@Entity(tableName = "programs")
public class Program implements Parcelable, Comparable<Program> {

    /**
     * Moshi maps the lowercase API names below to these constants, and the FallbackEnum factory
     * reads any other name as NONE instead of failing the whole parse.
     */
    @FallbackEnum(name = "NONE")
    public enum Availability {
        @Json(name = "none") NONE,
        @Json(name = "order") ORDER,
        @Json(name = "pvr") PVR,
        @Json(name = "pvrAllowed") PVR_ALLOWED,
        @Json(name = "timeshift") TS
    }

    /**
     * REGULAR is the default for every instance; only setProgramType or a Parcel can carry MOCK.
     */
    public enum ProgramType { REGULAR, MOCK }

    /**
     * The primary key starts at Dummy.STRING, so the non-null column has a value before a parser
     * or setter fills it, and hasId reports false until then.
     */
    @PrimaryKey @NonNull @ColumnInfo(name = "event_id")
    private String eventId = Dummy.STRING;
    @NonNull @ColumnInfo(name = "channel_id")
    private String channelId = Dummy.STRING;
    private String title;
    @NonNull @ColumnInfo(name = "start_time")
    private DateTime startTime = Dummy.DATETIME;
    @NonNull @ColumnInfo(name = "end_time")
    private DateTime endTime = Dummy.DATETIME;
    private DateTime availableTo;
    /**
     * Set on its own: nothing in this class derives it from startTime and endTime or checks it
     * against them.
     */
    private int duration;
    @NonNull
    private Availability availability = Availability.NONE;
    private String description;
    private Long mdbTitleId;
    private String rule;
    private String poster;
    private String backdrop;
    private String recordId;
    private Double score;
    private Integer scorePercent;
    /**
     * Starts as an empty list so getGenresStr can loop without a null check on a new instance.
     */
    @NonNull
    private List<Genre> genres = new ArrayList<>();
    private String seriesTitle;
    private String year;
    private String episode;
    private Long season;
    @Ignore
    private transient ProgramType programType = ProgramType.REGULAR;

    /**
     * Used by Room and by reflective parsers; every non-null field keeps its initializer.
     */
    public Program() {
    }

    /**
     * Builds a program known only by id, usable as a lookup key: equals and hashCode look at
     * eventId alone, so it matches any full program with the same id.
     */
    @Ignore
    public Program(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Leaves episode, season and programType at null, null and REGULAR. The genres list is stored
     * as given, so later changes the caller makes to it show up here.
     */
    @Ignore
    public Program(String eventId, String channelId, String title, DateTime startTime, DateTime endTime,
                   DateTime availableTo, int duration, Availability availability, String description,
                   Long mdbTitleId, String rule, String poster, String backdrop, String recordId, Double score,
                   Integer scorePercent, List<Genre> genres, String seriesTitle, String year) {
        this.eventId = eventId;
        this.channelId = channelId;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.availableTo = availableTo;
        this.duration = duration;
        this.availability = availability;
        this.description = description;
        this.mdbTitleId = mdbTitleId;
        this.rule = rule;
        this.poster = poster;
        this.backdrop = backdrop;
        this.recordId = recordId;
        this.score = score;
        this.scorePercent = scorePercent;
        this.genres = genres;
        this.seriesTitle = seriesTitle;
        this.year = year;
    }

    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public DateTime getStartTime() { return startTime; }
    public void setStartTime(DateTime startTime) { this.startTime = startTime; }
    public DateTime getEndTime() { return endTime; }
    public void setEndTime(DateTime endTime) { this.endTime = endTime; }
    public DateTime getAvailableTo() { return availableTo; }
    public void setAvailableTo(DateTime availableTo) { this.availableTo = availableTo; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public Availability getAvailability() { return availability; }
    public void setAvailability(Availability availability) { this.availability = availability; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Long getMdbTitleId() { return mdbTitleId; }
    public void setMdbTitleId(Long mdbTitleId) { this.mdbTitleId = mdbTitleId; }
    public String getRule() { return rule; }
    public void setRule(String rule) { this.rule = rule; }
    public String getPoster() { return poster; }
    public void setPoster(String poster) { this.poster = poster; }
    public String getBackdrop() { return backdrop; }
    public void setBackdrop(String backdrop) { this.backdrop = backdrop; }
    public String getRecordId() { return recordId; }
    public void setRecordId(String recordId) { this.recordId = recordId; }
    public Double getScore() { return score; }
    public void setScore(Double score) { this.score = score; }
    public Integer getScorePercent() { return scorePercent; }
    public void setScorePercent(Integer scorePercent) { this.scorePercent = scorePercent; }
    public List<Genre> getGenres() { return genres; }
    public void setGenres(List<Genre> genres) { this.genres = genres; }
    public String getSeriesTitle() { return seriesTitle; }
    public void setSeriesTitle(String seriesTitle) { this.seriesTitle = seriesTitle; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getEpisode() { return episode; }
    public void setEpisode(String episode) { this.episode = episode; }
    public Long getSeason() { return season; }
    public void setSeason(Long season) { this.season = season; }
    public ProgramType getProgramType() { return programType; }
    public void setProgramType(ProgramType programType) { this.programType = programType; }

    /**
     * Genre names joined by ", ".
     */
    public String getGenresStr() {
        // Example: genres named Drama and Comedy give "Drama, Comedy", and an empty list gives a
        // string of length zero.
        StringBuilder builder = new StringBuilder();
        for (Genre genre : genres) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(genre.getName());
        }
        return builder.toString();
    }

    /**
     * Joda day of the week of the start, 1 (Monday) to 7.
     */
    public int getDayOfWeek() {
        // Uses the zone carried by startTime, so one instant can fall on different days for
        // DateTimes built in different zones.
        return startTime.getDayOfWeek();
    }

    public boolean hasId() {
        // The comparison runs from the Dummy side, so a null eventId does not throw here and
        // counts as having an id.
        return !Dummy.STRING.equals(eventId);
    }

    public boolean hasStartTime() {
        // DateTime.equals checks the chronology and zone as well as the instant, so only a value
        // equal to Dummy.DATETIME in both counts as unset.
        return !Dummy.DATETIME.equals(startTime);
    }

    public boolean hasEndTime() {
        return !Dummy.DATETIME.equals(endTime);
    }

    @Override
    public int compareTo(Program other) {
        // Joda compares instants only, so two programs starting at the same moment compare as 0
        // even when their zones differ.
        return startTime.compareTo(other.startTime);
    }

    @Override
    public boolean equals(Object o) {
        // Two programs with the same eventId are equal whatever their times, titles or channels;
        // eventId must be non-null here.
        return this == o || (o instanceof Program && eventId.equals(((Program) o).eventId));
    }

    @Override
    public int hashCode() {
        return eventId.hashCode();
    }

    @Override
    public String toString() {
        return "Program(eventId=" + eventId + ", channelId=" + channelId + ", title=" + title + ", startTime="
                + startTime + ", endTime=" + endTime + ", availability=" + availability + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor from a Parcel reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and boxed numbers through writeValue, and both record
        // null. Enums travel as their constant names.
        dest.writeString(eventId);
        dest.writeString(channelId);
        dest.writeString(title);
        // Joda DateTime is Serializable, so the three times travel through Java serialization, and
        // a null availableTo is written as null.
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        dest.writeSerializable(availableTo);
        dest.writeInt(duration);
        // Written by name so the reader can use valueOf; availability must be non-null at this
        // point.
        dest.writeString(availability.name());
        dest.writeString(description);
        dest.writeValue(mdbTitleId);
        dest.writeString(rule);
        dest.writeString(poster);
        dest.writeString(backdrop);
        dest.writeString(recordId);
        dest.writeValue(score);
        dest.writeValue(scorePercent);
        // Each Genre is written through its own Parcelable code and read back with Genre.CREATOR.
        dest.writeTypedList(genres);
        dest.writeString(seriesTitle);
        dest.writeString(year);
        dest.writeString(episode);
        dest.writeValue(season);
        dest.writeString(programType.name());
    }

    @Ignore
    protected Program(Parcel in) {
        // This loader is passed to readValue so the boxed Long, Double and Integer values can be
        // rebuilt.
        ClassLoader loader = Program.class.getClassLoader();
        eventId = in.readString();
        channelId = in.readString();
        title = in.readString();
        startTime = (DateTime) in.readSerializable();
        endTime = (DateTime) in.readSerializable();
        availableTo = (DateTime) in.readSerializable();
        duration = in.readInt();
        // valueOf throws IllegalArgumentException if the string read is not a constant name, which
        // happens once the read order drifts from the write order.
        availability = Availability.valueOf(in.readString());
        description = in.readString();
        mdbTitleId = (Long) in.readValue(loader);
        rule = in.readString();
        poster = in.readString();
        backdrop = in.readString();
        recordId = in.readString();
        score = (Double) in.readValue(loader);
        scorePercent = (Integer) in.readValue(loader);
        // Returns null if writeTypedList was given null, and otherwise a new list with the same
        // number of genres.
        genres = in.createTypedArrayList(Genre.CREATOR);
        seriesTitle = in.readString();
        year = in.readString();
        episode = in.readString();
        season = (Long) in.readValue(loader);
        programType = ProgramType.valueOf(in.readString());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a Program from a Parcel.
     */
    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
