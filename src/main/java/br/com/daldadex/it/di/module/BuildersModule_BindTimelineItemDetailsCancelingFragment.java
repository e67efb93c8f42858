/*
 * Connects TimelineItemDetailsCancelingFragment to Dagger Android by putting its subcomponent
 * factory in the class-keyed injector map; when the fragment is injected, the factory is found by
 * its class, builds a subcomponent for that instance and injects its fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.canceling.TimelineItemDetailsCancelingFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsCancelingFragment {
  private BuildersModule_BindTimelineItemDetailsCancelingFragment() {}

  /** Puts TimelineItemDetailsCancelingFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsCancelingFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsCancelingFragmentInjectorFactory(
      TimelineItemDetailsCancelingFragmentSubcomponent.Factory builder);

  /**
   * No modules are declared, so the fragment's dependencies must come from the parent graph, plus
   * the fragment instance bound by create.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsCancelingFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsCancelingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsCancelingFragment> {}
  }
}
