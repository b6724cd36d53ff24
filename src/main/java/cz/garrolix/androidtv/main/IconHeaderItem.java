/*
 * Leanback row header that also carries a drawable resource id, which IconHeaderPresenter shows as
 * the header's icon beside its name.
 */
package cz.garrolix.androidtv.main;

import androidx.leanback.widget.HeaderItem;

public class IconHeaderItem extends HeaderItem {

    private int mIconResId;

    public IconHeaderItem(long id, String name, int iconResId) {
        super(id, name);
        mIconResId = iconResId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }
}
