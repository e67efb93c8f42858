/*
 * Makes TimelineItemDetailsManualAdjustmentFragment injectable by filing its subcomponent factory
 * under the fragment's class in the injector map; the dispatching injector looks the factory up by
 * runtime class, builds a subcomponent for that fragment and calls inject on it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsManualAdjustmentFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment {
  private BuildersModule_BindTimelineItemDetailsManualAdjustmentFragment() {}

  /** Puts TimelineItemDetailsManualAdjustmentFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsManualAdjustmentFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsManualAdjustmentFragmentInjectorFactory(
      TimelineItemDetailsManualAdjustmentFragmentSubcomponent.Factory builder);

  /**
   * No modules are declared, so dependencies must come from the parent graph; FeatureScope
   * bindings here last as long as one fragment's subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsManualAdjustmentFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsManualAdjustmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsManualAdjustmentFragment> {}
  }
}
