/*
 * Immutable VOD category: id, name, logo, poster, an optional entry count and an optional list of
 * entry ids. toString prints every field except poster.
 */
package cz.garrolix.androidapi.model.vod;

import java.util.List;

/**
 * A VOD catalogue category; [entries] holds its entry ids when the API lists them.
 */
public class VodCategory {
    private final long id;
    private final String name;
    private final String logo;
    private final Integer entryCount;
    private final List<Long> entries;
    private final String poster;

    /**
     * The entries list is stored as given and is not copied. entryCount is not checked against the
     * size of entries, and either one may be null.
     */
    public VodCategory(long id, String name, String logo, Integer entryCount, List<Long> entries, String poster) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.entryCount = entryCount;
        this.entries = entries;
        this.poster = poster;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    @Override
    public String toString() {
        return "VodCategory(id=" + id + ", name=" + name + ", logo=" + logo + ", entryCount=" + entryCount
                + ", entries=" + entries + ")";
    }
}
