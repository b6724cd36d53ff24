package cz.garrolix.androidtv.model;

/**
 * Base class of a "card" with an id and a PIN protection flag.
 */
public abstract class Card {

    private long mId;
    private boolean mIsPinProtected = false;

    public Card() {

    }

    /**
     * With the no-argument constructor the id stays 0 and PIN protection stays false until the
     * setters run.
     */
    public Card(long id) {
        this.mId = id;
    }

    public Card(long id, boolean isPinProtected) {
        this.mId = id;
        this.mIsPinProtected = isPinProtected;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public boolean isPinProtected() {
        return mIsPinProtected;
    }

    public void setPinProtected(boolean pinProtected) {
        mIsPinProtected = pinProtected;
    }


}
