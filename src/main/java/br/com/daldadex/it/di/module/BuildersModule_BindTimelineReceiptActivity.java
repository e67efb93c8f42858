/*
 * Maps TimelineItemReceiptActivity's class to its subcomponent factory in dagger-android's
 * injector map. The module is named for TimelineReceipt, yet the key and the subcomponent both use
 * TimelineItemReceiptActivity.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineReceiptActivity {
  /**
   * Never instantiated; only its annotations matter to Dagger.
   */
  private BuildersModule_BindTimelineReceiptActivity() {}

  /** Puts TimelineItemReceiptActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemReceiptActivity.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemReceiptActivityInjectorFactory(
      TimelineItemReceiptActivitySubcomponent.Factory builder);

  /**
   * One subcomponent exists per injected activity and holds that activity's FeatureScope
   * instances.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemReceiptActivitySubcomponent extends AndroidInjector<TimelineItemReceiptActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemReceiptActivity> {}
  }
}
