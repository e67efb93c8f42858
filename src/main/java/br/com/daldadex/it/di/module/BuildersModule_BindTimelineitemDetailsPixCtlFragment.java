/*
 * Lets a dispatching AndroidInjector inject the timeline item details fragment. The binding below
 * puts the subcomponent factory into a map keyed by the fragment's class, and a lookup on that
 * class yields the factory, which builds a subcomponent for the fragment instance and fills its
 * fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCtlFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineitemDetailsPixCtlFragment {
  private BuildersModule_BindTimelineitemDetailsPixCtlFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsPixCtlFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsPixCtlFragmentFactory(
      TimelineItemDetailsPixCtlFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected fragment, so FeatureScope bindings are shared
   * only within one fragment's subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsPixCtlFragmentSubcomponent
      extends AndroidInjector<TimelineItemDetailsPixCtlFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsPixCtlFragment> {}
  }
}
