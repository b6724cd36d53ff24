/*
 * Adapts MediaModule.provideTrackSelector to Dagger's Factory interface. get() delegates to a
 * static helper that calls the module and rejects null.
 */
package cz.garrolix.androidtv.dagger.module;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final MediaModule module;

  public MediaModule_ProvideTrackSelectorFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public DefaultTrackSelector get() {
    // Every call yields a new DefaultTrackSelector, so parameters set on one selector do not carry
    // over to another.
    return provideTrackSelector(module);
  }

  public static MediaModule_ProvideTrackSelectorFactory create(MediaModule module) {
    return new MediaModule_ProvideTrackSelectorFactory(module);
  }

  public static DefaultTrackSelector provideTrackSelector(MediaModule instance) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackSelector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
