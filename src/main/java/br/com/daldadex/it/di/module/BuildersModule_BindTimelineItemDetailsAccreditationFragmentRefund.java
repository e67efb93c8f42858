/*
 * Registers TimelineItemDetailsAccreditationFragmentRefund for injection by mapping its class to
 * the subcomponent factory below; the dispatching injector matches the fragment's exact runtime
 * class against that key, creates a subcomponent bound to the instance and injects it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsAccreditationFragmentRefund;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund {
  private BuildersModule_BindTimelineItemDetailsAccreditationFragmentRefund() {}

  /** Puts TimelineItemDetailsAccreditationFragmentRefund's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsAccreditationFragmentRefund.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsAccreditationFragmentRefundInjectorFactory(
      TimelineItemDetailsAccreditationFragmentRefundSubcomponent.Factory builder);

  /**
   * Because the key is the exact class, this entry is separate from the one for
   * TimelineItemDetailsAccreditationFragment, even if this type extends that fragment.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsAccreditationFragmentRefundSubcomponent extends AndroidInjector<TimelineItemDetailsAccreditationFragmentRefund> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsAccreditationFragmentRefund> {}
  }
}
