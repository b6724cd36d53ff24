/*
 * Builds AlertDialogUtil objects for Dagger. get pulls a StringEvaluator and a Resources from the
 * stored providers and constructs a new instance on each call, create wraps two providers in a
 * factory, and newInstance skips providers and builds from ready values.
 */
package cz.garrolix.androidtv.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertDialogUtil_Factory implements Factory<AlertDialogUtil> {
  private final Provider<StringEvaluator> stringEvaluatorProvider;

  private final Provider<Resources> resourcesProvider;

  public AlertDialogUtil_Factory(Provider<StringEvaluator> stringEvaluatorProvider,
      Provider<Resources> resourcesProvider) {
    this.stringEvaluatorProvider = stringEvaluatorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AlertDialogUtil get() {
    // The providers are asked in constructor-argument order, string evaluator first.
    return new AlertDialogUtil(stringEvaluatorProvider.get(), resourcesProvider.get());
  }

  public static AlertDialogUtil_Factory create(
      Provider<StringEvaluator> stringEvaluatorProvider, Provider<Resources> resourcesProvider) {
    return new AlertDialogUtil_Factory(stringEvaluatorProvider, resourcesProvider);
  }

  public static AlertDialogUtil newInstance(StringEvaluator stringEvaluator,
      Resources resources) {
    return new AlertDialogUtil(stringEvaluator, resources);
  }
}
