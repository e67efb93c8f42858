/*
 * Gives TimelineItemDetailsWithdrawalTaxFragment its dagger-android injector. The fragment class
 * keys an injector-map entry whose value is the factory of the subcomponent declared below.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsWithdrawalTaxFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment {
  /**
   * Blocks instantiation; Dagger uses only the binding declarations.
   */
  private BuildersModule_BindTimelineItemDetailsWithdrawalTaxFragment() {}

  /** Puts TimelineItemDetailsWithdrawalTaxFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsWithdrawalTaxFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsWithdrawalTaxFragmentInjectorFactory(
      TimelineItemDetailsWithdrawalTaxFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsWithdrawalTaxFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsWithdrawalTaxFragment> {
    /**
     * create(fragment) returns a new subcomponent, and FeatureScope objects are shared only within
     * that one.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsWithdrawalTaxFragment> {}
  }
}
