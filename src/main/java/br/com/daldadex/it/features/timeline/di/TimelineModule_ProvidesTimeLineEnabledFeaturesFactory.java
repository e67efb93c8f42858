/*
 * Builds TimeLineEnabledFeatures from five boolean flags by delegating to TimelineModule. The
 * constructor and create() hold five Boolean Providers in a fixed order. Each get() reads every
 * flag and passes them positionally to the static method, which null-checks the module's result.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.TimeLineEnabledFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesTimeLineEnabledFeaturesFactory implements Factory<TimeLineEnabledFeatures> {
  private final TimelineModule module;

  /**
   * The five flag Providers share the type Provider<Boolean>, so only their position ties each one
   * to a module parameter. Swapping two at construction still compiles and silently exchanges the
   * flags.
   */
  private final Provider<Boolean> firstFlagProvider;

  private final Provider<Boolean> secondFlagProvider;

  private final Provider<Boolean> thirdFlagProvider;

  private final Provider<Boolean> fourthFlagProvider;

  private final Provider<Boolean> fifthFlagProvider;

  public TimelineModule_ProvidesTimeLineEnabledFeaturesFactory(TimelineModule module,
      Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider,
      Provider<Boolean> thirdFlagProvider, Provider<Boolean> fourthFlagProvider,
      Provider<Boolean> fifthFlagProvider) {
    this.module = module;
    this.firstFlagProvider = firstFlagProvider;
    this.secondFlagProvider = secondFlagProvider;
    this.thirdFlagProvider = thirdFlagProvider;
    this.fourthFlagProvider = fourthFlagProvider;
    this.fifthFlagProvider = fifthFlagProvider;
  }

  @Override
  public TimeLineEnabledFeatures get() {
    // Reads all five flags afresh on every call, in argument order. Unboxing a null Boolean from
    // any of them throws NullPointerException before the module is reached.
    return provideTimeLineEnabledFeatures(module, firstFlagProvider.get(), secondFlagProvider.get(), thirdFlagProvider.get(), fourthFlagProvider.get(), fifthFlagProvider.get());
  }

  public static TimelineModule_ProvidesTimeLineEnabledFeaturesFactory create(TimelineModule module,
      Provider<Boolean> firstFlagProvider, Provider<Boolean> secondFlagProvider,
      Provider<Boolean> thirdFlagProvider, Provider<Boolean> fourthFlagProvider,
      Provider<Boolean> fifthFlagProvider) {
    return new TimelineModule_ProvidesTimeLineEnabledFeaturesFactory(module, firstFlagProvider, secondFlagProvider, thirdFlagProvider, fourthFlagProvider, fifthFlagProvider);
  }

  /**
   * The parameters are primitive booleans, so callers pass already-unboxed values. The first
   * argument maps to the module's first flag, and so on through the fifth.
   */
  public static TimeLineEnabledFeatures provideTimeLineEnabledFeatures(TimelineModule instance,
      boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag,
      boolean fifthFlag) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeLineEnabledFeatures(firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag));
  }
}
