/*
 * Deprecated holder pairing a VodEntry with a VodEvent and a trailer flag. It has only plain
 * getters and setters and applies no checks or defaults beyond Java's.
 */
package cz.garrolix.androidtv.model;

import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEvent;

/**
 * Class for holding reference for both {@link VodEntry} and {@link VodEvent}.
 */
@Deprecated
public class VodVideoTitle {

    private VodEntry mVodEntry;
    private VodEvent mVodEvent;
    /**
     * False when the no-arg constructor is used.
     */
    private boolean mIsTrailer;

    public VodVideoTitle() {
    }

    /**
     * The vodCatalog argument becomes the entry; no argument is checked for null.
     */
    public VodVideoTitle(VodEntry vodCatalog, VodEvent vodEvent, boolean isTrailer) {
        mVodEntry = vodCatalog;
        mVodEvent = vodEvent;
        mIsTrailer = isTrailer;
    }

    public VodEntry getVodEntry() {
        return mVodEntry;
    }

    public void setVodEntry(VodEntry vodEntry) {
        this.mVodEntry = vodEntry;
    }

    public VodEvent getVodEvent() {
        return mVodEvent;
    }

    public void setVodEvent(VodEvent vodEvent) {
        this.mVodEvent = vodEvent;
    }

    public boolean isTrailer() {
        return mIsTrailer;
    }

    public void setTrailer(boolean trailer) {
        this.mIsTrailer = trailer;
    }
}
