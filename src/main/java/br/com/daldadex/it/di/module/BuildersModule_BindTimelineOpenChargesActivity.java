/*
 * Registers TimelineOpenChargesActivity with dagger-android. Its class is the key to the factory
 * of a subcomponent made per activity instance, which injects that activity's fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.TimelineOpenChargesActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineOpenChargesActivity {
  /**
   * Private; the abstract module is read for its annotations only.
   */
  private BuildersModule_BindTimelineOpenChargesActivity() {}

  /** Puts TimelineOpenChargesActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineOpenChargesActivity.class)
  abstract AndroidInjector.Factory<?> bindTimelineOpenChargesActivityInjectorFactory(
      TimelineOpenChargesActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TimelineOpenChargesActivitySubcomponent extends AndroidInjector<TimelineOpenChargesActivity> {
    /**
     * Dagger implements this factory, and the map lookup calls its create for each activity
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineOpenChargesActivity> {}
  }
}
