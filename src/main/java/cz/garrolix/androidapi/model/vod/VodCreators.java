/*
 * Groups the creators of a VOD title by role into four lists (actors, directors, screenwriters,
 * music) and lets the group travel through an Android Parcel. Each list starts empty, but the
 * setters can replace any of them, including with null. writeToParcel writes a presence byte and
 * then the list for each role in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. equals and hashCode both cover all four lists and
 * treat null the same way.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VodCreators implements Parcelable {
    private List<VodCreator> actor = new ArrayList<>();
    private List<VodCreator> director = new ArrayList<>();
    private List<VodCreator> screenwriter = new ArrayList<>();
    private List<VodCreator> music = new ArrayList<>();

    public List<VodCreator> getActor() {
        return actor;
    }

    public void setActor(List<VodCreator> actor) {
        this.actor = actor;
    }

    public List<VodCreator> getDirector() {
        return director;
    }

    public void setDirector(List<VodCreator> director) {
        this.director = director;
    }

    public List<VodCreator> getScreenwriter() {
        return screenwriter;
    }

    public void setScreenwriter(List<VodCreator> screenwriter) {
        this.screenwriter = screenwriter;
    }
    public List<VodCreator> getMusic() { return music; }

    public void setMusic(List<VodCreator> music) {
        this.music = music;
    }
    @Override
    public String toString() {
        // Reports only the list sizes, so two actors and one director print as "creators (actors:
        // 2, directors: 1, screenwriters: 0, music: 0)".
        return "creators (actors: " + actor.size() + ", directors: " + director.size() + ", screenwriters: " + screenwriter.size() + ", music: " + music.size()+ ")" ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VodCreators that = (VodCreators) o;


        // Uses List.equals, so the same creators in a different order make the objects unequal,
        // and a null list matches only another null list.
        if (actor != null ? !actor.equals(that.actor) : that.actor != null) return false;
        if (director != null ? !director.equals(that.director) : that.director != null)
            return false;
        if (screenwriter != null ? !screenwriter.equals(that.screenwriter) : that.screenwriter != null)
            return false;
        return music != null ? music.equals(that.music) : that.music == null;

    }

    @Override
    public int hashCode() {
        // A null list adds 0, which keeps the hash consistent with equals; each later list is
        // mixed in with the usual multiplier of 31.
        int result = actor != null ? actor.hashCode() : 0;
        result = 31 * result + (director != null ? director.hashCode() : 0);
        result = 31 * result + (screenwriter != null ? screenwriter.hashCode() : 0);
        result = 31 * result + (music != null ? music.hashCode() : 0);
        return result;
    }

    public VodCreators() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. When the flag is 0x00 the field stays
     * an empty list, so a list that was null before parceling comes back empty rather than null.
     */
    VodCreators(Parcel in) {
        actor = new ArrayList<>();
        if (in.readByte() == 0x01) {
            // readList appends to the fresh list and uses VodCreator's class loader to rebuild the
            // elements.
            in.readList(actor, VodCreator.class.getClassLoader());
        }

        director = new ArrayList<>();
        if (in.readByte() == 0x01) {
            in.readList(director, VodCreator.class.getClassLoader());
        }

        screenwriter = new ArrayList<>();
        if (in.readByte() == 0x01) {
            in.readList(screenwriter, VodCreator.class.getClassLoader());
        }

        music = new ArrayList<>();
        if (in.readByte() == 0x01) {
            in.readList(music, VodCreator.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // 0x01 marks a present list and 0x00 a null one; the constructor checks this flag before
        // it calls readList.
        if (actor == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(actor);
        }


        if (director == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(director);
        }


        if (screenwriter == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(screenwriter);
        }


        if (music == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(music);
        }

    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VodCreators> CREATOR = new Parcelable.Creator<VodCreators>() {
        @Override
        public VodCreators createFromParcel(Parcel in) {
            return new VodCreators(in);
        }

        @Override
        public VodCreators[] newArray(int size) {
            return new VodCreators[size];
        }
    };
}
