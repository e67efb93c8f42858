/*
 * Lets Dagger inject TimelineItemDetailsDisburseFragment: its subcomponent factory goes into the
 * map keyed by fragment class, and at injection time the dispatching injector finds it by the
 * fragment's exact class, creates a subcomponent and injects the instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDisburseFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsDisburseFragment {
  private BuildersModule_BindTimelineItemDetailsDisburseFragment() {}

  /** Puts TimelineItemDetailsDisburseFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsDisburseFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsDisburseFragmentInjectorFactory(
      TimelineItemDetailsDisburseFragmentSubcomponent.Factory builder);

  /**
   * FeatureScope bindings are shared within one subcomponent, so within one fragment instance, and
   * nowhere beyond it.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsDisburseFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsDisburseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsDisburseFragment> {}
  }
}
