/*
 * Wires TimelineItemDetailsItiAdjustmentFragment into Dagger Android: the map entry keyed by its
 * class holds this subcomponent's factory, which the dispatching injector calls with the fragment
 * instance to build a subcomponent, whose inject method then sets the fragment's injected members.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsItiAdjustmentFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment {
  private BuildersModule_BindTimelineItemDetailsItiAdjustmentFragment() {}

  /** Puts TimelineItemDetailsItiAdjustmentFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsItiAdjustmentFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsItiAdjustmentFragmentInjectorFactory(
      TimelineItemDetailsItiAdjustmentFragmentSubcomponent.Factory builder);

  /**
   * FeatureScope bindings live once per subcomponent, so once per fragment; no modules are listed,
   * so other bindings come from the parent.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsItiAdjustmentFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsItiAdjustmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsItiAdjustmentFragment> {}
  }
}
