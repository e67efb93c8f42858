/*
 * Registers TimelineItemDetailsFragment with the dispatching injector by placing its subcomponent
 * factory under the fragment's class; each injection creates a subcomponent for the given fragment
 * and injects it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsFragment {
  private BuildersModule_BindTimelineItemDetailsFragment() {}

  /** Puts TimelineItemDetailsFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsFragmentInjectorFactory(
      TimelineItemDetailsFragmentSubcomponent.Factory builder);

  /**
   * The key matches only this exact class, so subclasses of this fragment are not served by this
   * entry.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsFragment> {}
  }
}
