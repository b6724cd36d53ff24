package cz.garrolix.androidapi.model.vod;

/**
 * Search criteria for VOD entries.
 */
public class VodEntryFilter {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
