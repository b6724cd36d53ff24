package cz.garrolix.androidtv.epg;

/**
 * One element of the two-dimensional content: its data, where it is laid out in content
 * coordinates and on which layer (higher z is drawn on top).
 */
public class TwoDElement<Data> {
    public float x;
    public float y;
    public float width;
    public float height;
    public Data data;
    public int zIndex;

    TwoDElement<Data> set(float x, float y, float width, float height, Data data, int zIndex) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.data = data;
        this.zIndex = zIndex;
        return this;
    }
}
