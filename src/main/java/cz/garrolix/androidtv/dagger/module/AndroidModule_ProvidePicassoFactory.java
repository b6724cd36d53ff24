/*
 * Dagger factory for the Picasso image loader. get() resolves a Context and then a PreferenceUtil2
 * from their providers and passes both, with the module, to the static providePicasso. That method
 * returns the module's instance after a null check. Because the preference is read inside the
 * module method, the downloader choice is fixed when that get() runs.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the preferences whose custom-API-URL flag decides which downloader the module sets
   * up.
   */
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public AndroidModule_ProvidePicassoFactory(
      AndroidModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, contextProvider.get(), preferenceUtil2Provider.get());
  }

  public static AndroidModule_ProvidePicassoFactory create(
      AndroidModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new AndroidModule_ProvidePicassoFactory(module, contextProvider, preferenceUtil2Provider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static Picasso providePicasso(
      AndroidModule instance, Context context, PreferenceUtil2 preferences) {
    return Preconditions.checkNotNull(instance.providePicasso(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
