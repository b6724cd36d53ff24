/*
 * Creates ErrorToMessageConverter objects for Dagger, each wrapping whatever StringProvider the
 * single held provider returns at the moment get() runs.
 */
package cz.garrolix.android.screens.detail;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorToMessageConverter_Factory implements Factory<ErrorToMessageConverter> {
  private final Provider<StringProvider> stringProvider;

  public ErrorToMessageConverter_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public ErrorToMessageConverter get() {
    return newInstance(stringProvider.get());
  }

  /**
   * Wraps the provider in a new factory; nothing is fetched from it until get() is called.
   */
  public static ErrorToMessageConverter_Factory create(
      Provider<StringProvider> stringProvider) {
    return new ErrorToMessageConverter_Factory(stringProvider);
  }

  public static ErrorToMessageConverter newInstance(StringProvider stringProvider) {
    return new ErrorToMessageConverter(stringProvider);
  }
}
