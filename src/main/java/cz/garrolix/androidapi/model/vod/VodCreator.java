/*
 * Wraps one creator name so it can be compared and parcelled. Two creators are equal when their
 * names are equal, including when both are null, so a set keeps one creator per name.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person who made a VOD title.
 */
public class VodCreator implements Parcelable {
    private String name;

    public VodCreator(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals accepts a null name on either side without throwing.
        return this == o || (o instanceof VodCreator && java.util.Objects.equals(name, ((VodCreator) o).name));
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which keeps hashCode consistent with equals for two null names.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is the only field and CREATOR reads it back with readString, so a null name
        // survives the round trip.
        dest.writeString(name);
    }

    public static final Parcelable.Creator<VodCreator> CREATOR = new Parcelable.Creator<VodCreator>() {
        @Override
        public VodCreator createFromParcel(Parcel in) {
            return new VodCreator(in.readString());
        }

        @Override
        public VodCreator[] newArray(int size) {
            return new VodCreator[size];
        }
    };
}
