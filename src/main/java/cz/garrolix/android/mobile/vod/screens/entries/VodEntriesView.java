/*
 * View contract for a screen that lists VodEntry items. The caller supplies the entries and
 * toggles the list, the empty-state view and the progress bar, each through its own show and hide
 * call.
 */
package cz.garrolix.android.mobile.vod.screens.entries;

import cz.garrolix.android.entities.vod.VodEntry;

import eu.moderntv.androidmvp.UpdatableView;

import java.util.List;

public interface VodEntriesView extends UpdatableView {
    void setCategoryEntries(List<VodEntry> entries);
    void showNoItemsView();
    void hideNoItemsView();
    void showProgressBar();
    void hideProgressBar();
    void showVodEntriesView();
    void hideVodEntriesView();
}
