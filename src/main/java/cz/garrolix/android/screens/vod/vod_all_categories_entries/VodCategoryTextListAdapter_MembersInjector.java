/*
 * Dagger members injector that places a LayoutInflater into the mInflater field of an existing
 * VodCategoryTextListAdapter. The inflater comes from a Provider each time injectMembers runs, and
 * the static helper sets a given value directly.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodCategoryTextListAdapter_MembersInjector implements MembersInjector<VodCategoryTextListAdapter> {
  private final Provider<LayoutInflater> mInflaterProvider;

  public VodCategoryTextListAdapter_MembersInjector(Provider<LayoutInflater> mInflaterProvider) {
    this.mInflaterProvider = mInflaterProvider;
  }

  public static MembersInjector<VodCategoryTextListAdapter> create(
      Provider<LayoutInflater> mInflaterProvider) {
    return new VodCategoryTextListAdapter_MembersInjector(mInflaterProvider);
  }

  @Override
  public void injectMembers(VodCategoryTextListAdapter instance) {
    injectMInflater(instance, mInflaterProvider.get());
  }

  public static void injectMInflater(VodCategoryTextListAdapter instance, LayoutInflater mInflater) {
    // Plain field assignment, so the adapter's mInflater stays unset until injection has run on
    // it.
    instance.mInflater = mInflater;
  }
}
