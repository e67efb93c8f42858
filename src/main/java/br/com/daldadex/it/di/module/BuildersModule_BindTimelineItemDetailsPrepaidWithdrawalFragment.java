/*
 * Registers how TimelineItemDetailsPrepaidWithdrawalFragment is injected. The nested subcomponent
 * injects one fragment, and the fragment's injection finds that subcomponent's factory in the map
 * by the fragment's class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPrepaidWithdrawalFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment {
  /**
   * Private because Dagger only reads the module's annotations and never creates one.
   */
  private BuildersModule_BindTimelineItemDetailsPrepaidWithdrawalFragment() {}

  /** Puts TimelineItemDetailsPrepaidWithdrawalFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsPrepaidWithdrawalFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsPrepaidWithdrawalFragmentInjectorFactory(
      TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent.Factory builder);

  /**
   * FeatureScope bindings last as long as one fragment's subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsPrepaidWithdrawalFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsPrepaidWithdrawalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsPrepaidWithdrawalFragment> {}
  }
}
