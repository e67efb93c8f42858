/*
 * Registers TimelineItemDetailsMedBlockFragment for member injection: a class-keyed map entry
 * points at this subcomponent's factory, and the dispatching injector uses it to create one
 * subcomponent per fragment instance and inject that instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsMedBlockFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsMedBlockFragment {
  private BuildersModule_BindTimelineItemDetailsMedBlockFragment() {}

  /** Puts TimelineItemDetailsMedBlockFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsMedBlockFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsMedBlockFragmentInjectorFactory(
      TimelineItemDetailsMedBlockFragmentSubcomponent.Factory builder);

  /**
   * A second entry with this class key would be a duplicate that Dagger rejects at compile time,
   * so the fragment has one injector.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsMedBlockFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsMedBlockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsMedBlockFragment> {}
  }
}
