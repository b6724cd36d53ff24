/*
 * Holds one VOD title, a film or a series, and passes it between Android components as a
 * Parcelable. There are no setters: the no-arg constructor leaves every field at its default, and
 * the Parcel constructor fills them all. writeToParcel and that constructor must keep the same
 * field order with matching calls; boxed numbers use writeValue, and type and accessible use their
 * own encodings.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import cz.garrolix.androidapi.model.Genre;

import java.util.ArrayList;
import java.util.List;

/**
 * A VOD title (film or series). [trailerEvent] is the id of its trailer's event, if any.
 */
public class VodEntry implements Parcelable {
    private int id;
    private String name;
    private String description;
    private String poster;
    private String backdrop;
    /**
     * Starts as an empty list so getGenresStr works on a fresh instance; no setter can replace it.
     */
    private List<Genre> genres = new ArrayList<>();
    private Float score;
    private Integer year;
    private VodCreators creators;
    private Integer trailerEvent;
    private Type type;
    private boolean accessible;

    /**
     * Moshi maps the JSON names movie and series here. Without FallbackEnum, Moshi's plain enum
     * adapter rejects any other name.
     */
    public enum Type {
        @Json(name = "movie") MOVIE,
        @Json(name = "series") SERIES
    }

    public VodEntry() {
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getPoster() { return poster; }
    public String getBackdrop() { return backdrop; }
    public List<Genre> getGenres() { return genres; }
    public Float getScore() { return score; }
    public Integer getYear() { return year; }
    public VodCreators getCreators() { return creators; }
    public Integer getTrailerEvent() { return trailerEvent; }
    public Type getType() { return type; }
    public boolean isAccessible() { return accessible; }

    /**
     * Same join as Program.getGenresStr: the names in list order, separated by ", ".
     */
    public String getGenresStr() {
        StringBuilder builder = new StringBuilder();
        for (Genre genre : genres) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(genre.getName());
        }
        return builder.toString();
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
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(poster);
        dest.writeString(backdrop);
        dest.writeTypedList(genres);
        dest.writeValue(score);
        dest.writeValue(year);
        // A null creators value is written as null and comes back from readParcelable as null.
        dest.writeParcelable(creators, flags);
        dest.writeValue(trailerEvent);
        // type may be null, so either its name or null is written, and the reader maps null back
        // to null instead of calling valueOf.
        dest.writeString(type == null ? null : type.name());
        // The boolean travels as 1 or 0, and any non-zero value read back counts as true.
        dest.writeInt(accessible ? 1 : 0);
    }

    VodEntry(Parcel in) {
        // This loader is passed to readValue and readParcelable to rebuild the boxed numbers and
        // the creators object.
        ClassLoader loader = VodEntry.class.getClassLoader();
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        poster = in.readString();
        backdrop = in.readString();
        genres = in.createTypedArrayList(Genre.CREATOR);
        score = (Float) in.readValue(loader);
        year = (Integer) in.readValue(loader);
        creators = in.readParcelable(loader);
        trailerEvent = (Integer) in.readValue(loader);
        String typeName = in.readString();
        type = typeName == null ? null : Type.valueOf(typeName);
        accessible = in.readInt() != 0;
    }

    public static final Parcelable.Creator<VodEntry> CREATOR = new Parcelable.Creator<VodEntry>() {
        @Override
        public VodEntry createFromParcel(Parcel in) {
            return new VodEntry(in);
        }

        @Override
        public VodEntry[] newArray(int size) {
            return new VodEntry[size];
        }
    };
}
