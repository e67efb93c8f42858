/*
 * Wires TimelineItemDetailsWithdrawalRefundFragment into dagger-android. A per-fragment
 * subcomponent does the injecting, and injecting the fragment looks up that subcomponent's factory
 * by the fragment's class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalRefundFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment {
  /**
   * Private so nothing can create the abstract module.
   */
  private BuildersModule_BindTimelineItemDetailsWithdrawalRefundFragment() {}

  /** Puts TimelineItemDetailsWithdrawalRefundFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsWithdrawalRefundFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsWithdrawalRefundFragmentInjectorFactory(
      TimelineItemDetailsWithdrawalRefundFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings here are kept per subcomponent, so each refund fragment gets its own.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsWithdrawalRefundFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsWithdrawalRefundFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsWithdrawalRefundFragment> {}
  }
}
