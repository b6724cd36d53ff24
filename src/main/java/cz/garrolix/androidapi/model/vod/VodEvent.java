/*
 * Holds one playable VOD event with its episode labels, audio, aspect ratio and watch progress,
 * and passes it between Android components as a Parcelable. The text fields season and episode sit
 * beside the int fields seasonNumber and episodeNumber. Those are set separately and default to 0.
 * writeToParcel and the Parcel constructor must keep the same field order and matching calls.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A playable part of a VOD entry (a film or an episode); [duration] in seconds.
 */
public class VodEvent implements Parcelable {
    private int id;
    private String season;
    private String episode;
    private String audio;
    /**
     * Boxed so that an absent duration stays null instead of becoming 0; writeValue carries that
     * null through the Parcel.
     */
    private Integer duration;
    private String aspectRatio;
    /**
     * Both progress values are boxed, so "not given" (null) stays distinct from 0.
     */
    private Integer watchedLast;
    private Integer watchedPosition;
    /**
     * Defaults to VIDEO, so an instance from either constructor is video unless setType changes
     * it.
     */
    private Type type = Type.VIDEO;
    /**
     * Stays 0 until set; it is not derived from the season or episode text.
     */
    private int seasonNumber;
    private int episodeNumber;

    public enum Type { VIDEO, AUDIO }

    public VodEvent() {
    }

    /**
     * Sets only the id; every other field keeps its default.
     */
    public VodEvent(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSeason() { return season; }
    public void setSeason(String season) { this.season = season; }
    public String getEpisode() { return episode; }
    public void setEpisode(String episode) { this.episode = episode; }
    public String getAudio() { return audio; }
    public void setAudio(String audio) { this.audio = audio; }
    public Integer getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration; }
    public String getAspectRatio() { return aspectRatio; }
    public void setAspectRatio(String aspectRatio) { this.aspectRatio = aspectRatio; }
    public Integer getWatchedLast() { return watchedLast; }
    public void setWatchedLast(Integer watchedLast) { this.watchedLast = watchedLast; }
    public Integer getWatchedPosition() { return watchedPosition; }
    public void setWatchedPosition(Integer watchedPosition) { this.watchedPosition = watchedPosition; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public int getSeasonNumber() { return seasonNumber; }
    public void setSeasonNumber(int seasonNumber) { this.seasonNumber = seasonNumber; }
    public int getEpisodeNumber() { return episodeNumber; }
    public void setEpisodeNumber(int episodeNumber) { this.episodeNumber = episodeNumber; }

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
        dest.writeString(season);
        dest.writeString(episode);
        dest.writeString(audio);
        dest.writeValue(duration);
        dest.writeString(aspectRatio);
        dest.writeValue(watchedLast);
        dest.writeValue(watchedPosition);
        // type must be non-null here, because its name is written and the reader calls valueOf on
        // it.
        dest.writeString(type.name());
        dest.writeInt(seasonNumber);
        dest.writeInt(episodeNumber);
    }

    VodEvent(Parcel in) {
        // This loader is passed to readValue to rebuild the boxed Integer fields.
        ClassLoader loader = VodEvent.class.getClassLoader();
        id = in.readInt();
        season = in.readString();
        episode = in.readString();
        audio = in.readString();
        duration = (Integer) in.readValue(loader);
        aspectRatio = in.readString();
        watchedLast = (Integer) in.readValue(loader);
        watchedPosition = (Integer) in.readValue(loader);
        // Throws IllegalArgumentException if the string read is neither VIDEO nor AUDIO, which
        // happens once the read order drifts from the write order.
        type = Type.valueOf(in.readString());
        seasonNumber = in.readInt();
        episodeNumber = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a VodEvent from a Parcel.
     */
    public static final Parcelable.Creator<VodEvent> CREATOR = new Parcelable.Creator<VodEvent>() {
        @Override
        public VodEvent createFromParcel(Parcel in) {
            return new VodEvent(in);
        }

        @Override
        public VodEvent[] newArray(int size) {
            return new VodEvent[size];
        }
    };
}
