// Stand-in for the MVP library eu.moderntv.androidmvp, which no registry serves: only the view type
// that the phone's VodEntriesView extends. A view whose state its presenter updates.
package eu.moderntv.androidmvp;

public interface UpdatableView {
}
