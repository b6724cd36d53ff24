/*
 * A parcelable genre that holds an id and a display name.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A genre: a key (e.g. "drama") and its display name.
 */
public class Genre implements Parcelable {
    private final String id;
    private final String name;

    public Genre(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString returns id, which
            // matches the order of the writes in writeToParcel.
            return new Genre(in.readString(), in.readString());
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
