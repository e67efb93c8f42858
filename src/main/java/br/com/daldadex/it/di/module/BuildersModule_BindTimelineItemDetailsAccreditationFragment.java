/*
 * Makes TimelineItemDetailsAccreditationFragment injectable: a map entry keyed by the fragment's
 * class points at this subcomponent's factory, and the dispatching injector uses that factory to
 * create a subcomponent for each fragment instance, then calls its inject method to fill the
 * fragment's members.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsAccreditationFragment {
  private BuildersModule_BindTimelineItemDetailsAccreditationFragment() {}

  /** Puts TimelineItemDetailsAccreditationFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsAccreditationFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsAccreditationFragmentInjectorFactory(
      TimelineItemDetailsAccreditationFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so all bindings beyond the fragment instance come from the parent;
   * FeatureScope bindings live once per subcomponent, so once per fragment.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsAccreditationFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsAccreditationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsAccreditationFragment> {}
  }
}
