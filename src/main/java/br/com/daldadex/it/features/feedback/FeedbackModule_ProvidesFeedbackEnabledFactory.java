/*
 * Exposes the module's isFeedbackEnabled answer as a boxed Boolean. get goes through
 * createEnabledFlag, which autoboxes the primitive returned by provideFeedbackEnabled.
 */
package br.com.daldadex.it.features.feedback;

import dagger.internal.Factory;

public final class FeedbackModule_ProvidesFeedbackEnabledFactory implements Factory {
  private FeedbackModule module;

  @Override
  public Object get() {
    return createEnabledFlag();
  }

  public Boolean createEnabledFlag() {
    return provideFeedbackEnabled(module);
  }

  /**
   * The module is asked again on each get, so nothing here keeps the flag between calls.
   */
  public static boolean provideFeedbackEnabled(FeedbackModule module) {
    return module.isFeedbackEnabled();
  }
}
