/*
 * Lets Dagger inject TimelineItemDetailsPaymentOrderFragment: the fragment's class keys a map
 * entry holding the subcomponent factory below, and at injection time the dispatching injector
 * finds that factory by exact class, creates a subcomponent for the instance and fills its
 * injected fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPaymentOrderFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsPaymentOrderFragment {
  private BuildersModule_BindTimelineItemDetailsPaymentOrderFragment() {}

  /** Puts TimelineItemDetailsPaymentOrderFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsPaymentOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsPaymentOrderFragmentInjectorFactory(
      TimelineItemDetailsPaymentOrderFragmentSubcomponent.Factory builder);

  /**
   * FeatureScope bindings are shared only within this subcomponent, so within one fragment;
   * lacking modules, it draws all other bindings from its parent.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsPaymentOrderFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsPaymentOrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsPaymentOrderFragment> {}
  }
}
