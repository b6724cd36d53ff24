/*
 * Card wrapping either a Record or a VodEntry, with an id computed from that item: a record's id
 * hash or a VOD entry's id. Equality compares only these ids, and does so against any Card.
 */
package cz.garrolix.androidtv.model;

import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.vod.VodEntry;

/**
 * Class that encapsulates {@link Record} or {@link VodEntry} for representation in UI.
 */
public class PosterCard extends Card {

    private Object mItem;

    public PosterCard() {
    }

    public PosterCard(Object item) {
        this(item, false);
    }

    /**
     * Rejects anything other than a Record or VodEntry, including null, before the id is computed
     * from the item.
     */
    public PosterCard(Object item, boolean isPinProtected) {
        if (!(item instanceof Record) && !(item instanceof VodEntry)) {
            throw new IllegalArgumentException("Provided object is not compatible.");
        }
        this.mItem = item;
        setId(this.hashCode());
        setPinProtected(isPinProtected);
    }

    public Object getItem() {
        return mItem;
    }

    /**
     * Recomputes the id from the new item; no type check is made here, so the item must be a
     * Record or VodEntry for hashCode to succeed.
     */
    public void setItem(Object item) {
        this.mItem = item;
        setId(this.hashCode());
    }

    /**
     * Record items use the hash of their record id; every other item is treated as a VodEntry, and
     * its int id is used directly.
     */
    @Override
    public int hashCode() {
        int id = 0;
        if (mItem instanceof Record) {
            id = ((Record) mItem).getRecordId().hashCode();
        } else {
            id = ((VodEntry) mItem).getId();
        }
        return id;
    }

    /**
     * Any Card with the same id counts as equal, for example a ChannelCard whose channel hash
     * happens to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Card))
            return false;
        return this.getId() == ((Card) obj).getId();
    }
}
