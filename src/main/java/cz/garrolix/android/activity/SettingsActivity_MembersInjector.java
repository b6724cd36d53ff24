/*
 * Fills the two injected fields of a SettingsActivity: the @Named("backArrow") drawable and the
 * StringProvider. injectMembers fetches one value from each stored provider per call, drawable
 * first. The static setters write those values straight into the activity's fields and can also be
 * called on their own.
 */
package cz.garrolix.android.activity;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<VectorDrawableCompat> backArrowProvider;

  private final Provider<StringProvider> stringProvider;

  // Only keeps the providers; nothing is fetched until injectMembers runs.
  public SettingsActivity_MembersInjector(Provider<VectorDrawableCompat> backArrowProvider,
      Provider<StringProvider> stringProvider) {
    this.backArrowProvider = backArrowProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<VectorDrawableCompat> backArrowProvider,
      Provider<StringProvider> stringProvider) {
    return new SettingsActivity_MembersInjector(backArrowProvider, stringProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectBackArrow(instance, backArrowProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  // Uses the same type and qualifier as AboutActivity's back arrow, so both screens resolve the
  // same binding key.
  @InjectedFieldSignature("cz.garrolix.android.activity.SettingsActivity.backArrow")
  @Named("backArrow")
  public static void injectBackArrow(SettingsActivity instance, VectorDrawableCompat backArrow) {
    instance.backArrow = backArrow;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.SettingsActivity.stringProvider")
  public static void injectStringProvider(SettingsActivity instance,
      StringProvider stringProvider) {
    // Plain assignment, so a null from the provider is stored as null.
    instance.stringProvider = stringProvider;
  }
}
