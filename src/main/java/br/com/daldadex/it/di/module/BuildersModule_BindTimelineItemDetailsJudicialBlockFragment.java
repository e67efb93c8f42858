/*
 * Provides the injector for TimelineItemDetailsJudicialBlockFragment: its subcomponent factory is
 * put into the class-keyed map, and when that fragment asks to be injected, the factory found
 * under its exact class creates a subcomponent bound to the instance and injects it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsJudicialBlockFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsJudicialBlockFragment {
  private BuildersModule_BindTimelineItemDetailsJudicialBlockFragment() {}

  /** Puts TimelineItemDetailsJudicialBlockFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsJudicialBlockFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsJudicialBlockFragmentInjectorFactory(
      TimelineItemDetailsJudicialBlockFragmentSubcomponent.Factory builder);

  /**
   * The fragment given to create is bound inside the subcomponent, so its bindings may depend on
   * that instance.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsJudicialBlockFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsJudicialBlockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsJudicialBlockFragment> {}
  }
}
