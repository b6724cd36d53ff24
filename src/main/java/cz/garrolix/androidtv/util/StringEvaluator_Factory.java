/*
 * Supplies StringEvaluator objects to Dagger. Each get() call reads the current Resources from the
 * held provider and builds a new evaluator. newInstance builds one straight from a Resources
 * value, without a provider.
 */
package cz.garrolix.androidtv.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StringEvaluator_Factory implements Factory<StringEvaluator> {
  private final Provider<Resources> resourcesProvider;

  public StringEvaluator_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringEvaluator get() {
    // The provider is queried on every call, so each returned evaluator wraps whatever Resources
    // the provider yields at that moment.
    return newInstance(resourcesProvider.get());
  }

  public static StringEvaluator_Factory create(Provider<Resources> resourcesProvider) {
    return new StringEvaluator_Factory(resourcesProvider);
  }

  public static StringEvaluator newInstance(Resources resources) {
    return new StringEvaluator(resources);
  }
}
