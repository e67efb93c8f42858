/*
 * Supplies the injector for TimelineItemDetailPixFragment: its subcomponent factory is stored in
 * the class-keyed map, and when the fragment is injected the dispatching injector finds that
 * factory by the fragment's class, creates a subcomponent and injects the fragment.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailPixFragment {
  private BuildersModule_BindTimelineItemDetailPixFragment() {}

  /** Puts TimelineItemDetailPixFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailPixFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailPixFragmentInjectorFactory(
      TimelineItemDetailPixFragmentSubcomponent.Factory builder);

  /**
   * The fragment passed to create is bound in the subcomponent, so its bindings may depend on it.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailPixFragmentSubcomponent extends AndroidInjector<TimelineItemDetailPixFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailPixFragment> {}
  }
}
