/*
 * Makes TimelineItemDetailsDomicileFragment injectable: the fragment's class is mapped to the
 * factory of this subcomponent, so each time such a fragment is injected, a subcomponent is
 * created for it and fills its injected fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDomicileFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsDomicileFragment {
  private BuildersModule_BindTimelineItemDetailsDomicileFragment() {}

  /** Puts TimelineItemDetailsDomicileFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsDomicileFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsDomicileFragmentInjectorFactory(
      TimelineItemDetailsDomicileFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so apart from the fragment instance that create binds, every binding
   * comes from the parent component.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsDomicileFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsDomicileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsDomicileFragment> {}
  }
}
