/*
 * Lets dagger-android inject TimelineItemDetailsWithdrawalFragment. The binding below maps the
 * fragment's class to the factory of a subcomponent whose inject call fills the fragment's fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsWithdrawalFragment {
  /**
   * Never instantiated; the module exists only for its annotations.
   */
  private BuildersModule_BindTimelineItemDetailsWithdrawalFragment() {}

  /** Puts TimelineItemDetailsWithdrawalFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsWithdrawalFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsWithdrawalFragmentInjectorFactory(
      TimelineItemDetailsWithdrawalFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsWithdrawalFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsWithdrawalFragment> {
    /**
     * Dagger generates the implementation; create(fragment) builds a fresh subcomponent for that
     * fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsWithdrawalFragment> {}
  }
}
