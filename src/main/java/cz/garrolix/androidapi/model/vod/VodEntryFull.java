/*
 * Groups one VodEntry with its playable events, related entries, categories and catalogue names,
 * all fixed at construction. The lists are stored and returned as given, without copies, so a
 * change made through one getter shows in every holder of the same list. Any of them is null if
 * the caller passed null.
 */
package cz.garrolix.androidapi.model.vod;

import java.util.List;

/**
 * A VOD entry with its events (episodes), related entries, categories and catalogue names.
 */
public class VodEntryFull {
    private final VodEntry vodEntry;
    private final List<VodEvent> events;
    private final List<VodEntry> related;
    private final List<VodCategory> categories;
    private final List<String> catalogNames;

    public VodEntryFull(VodEntry vodEntry, List<VodEvent> events, List<VodEntry> related,
                        List<VodCategory> categories, List<String> catalogNames) {
        this.vodEntry = vodEntry;
        this.events = events;
        this.related = related;
        this.categories = categories;
        this.catalogNames = catalogNames;
    }

    public VodEntry getVodEntry() {
        return vodEntry;
    }

    public List<VodEvent> getEvents() {
        return events;
    }

    public List<VodEntry> getRelated() {
        return related;
    }

    public List<VodCategory> getCategories() {
        return categories;
    }

    public List<String> getCatalogNames() {
        return catalogNames;
    }
}
