package cz.garrolix.androidtv.main;

/**
 * Interface describing object, that can provide feedback if is able to navigate with Up key or
 * should be "closed"
 */
public interface NavigationInterface {
    /**
     * Selected item position can alow user to navigate UP
     */
    boolean isSelectedItemInFirstRow();

    /**
     * Set selected position programmly
     */
    void setSelectedPosition(int position);
}
