/*
 * Sets the two injected fields of ResetSettingsFragment from providers. injectMembers asks each
 * provider for one value per call and assigns it straight to a package-visible field. The static
 * inject methods do the same assignment without needing an injector instance.
 */
package cz.garrolix.androidtv.settings.applicationSettings;

import android.content.Context;

import cz.garrolix.androidtv.playback.media.MediaComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetSettingsFragment_MembersInjector implements MembersInjector<ResetSettingsFragment> {
  private final Provider<MediaComponent> mediaComponentProvider;

  private final Provider<Context> contextProvider;

  public ResetSettingsFragment_MembersInjector(Provider<MediaComponent> mediaComponentProvider,
      Provider<Context> contextProvider) {
    this.mediaComponentProvider = mediaComponentProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ResetSettingsFragment> create(
      Provider<MediaComponent> mediaComponentProvider, Provider<Context> contextProvider) {
    return new ResetSettingsFragment_MembersInjector(mediaComponentProvider, contextProvider);
  }

  @Override
  public void injectMembers(ResetSettingsFragment instance) {
    // The media component is assigned before the context; neither assignment reads the other.
    injectMediaComponent(instance, mediaComponentProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectMediaComponent(ResetSettingsFragment instance,
      MediaComponent mediaComponent) {
    instance.mediaComponent = mediaComponent;
  }

  public static void injectContext(ResetSettingsFragment instance, Context context) {
    instance.context = context;
  }
}
