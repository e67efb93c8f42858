package br.com.daldadex.it.features.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvidesFeedbackAdobeTrackerFactory implements Factory {
  private FeedbackModule module;

  @Override
  public Object get() {
    return createTracker();
  }

  public FeedbackAdobeTracker createTracker() {
    return provideFeedbackAdobeTracker(module);
  }

  /**
   * The module is asked on every get(), and its tracker passes through Preconditions.checkNotNullFromProvides.
   */
  public static FeedbackAdobeTracker provideFeedbackAdobeTracker(FeedbackModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAdobeTracker());
  }
}
