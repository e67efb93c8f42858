/*
 * Gives TimelineItemDetailsActivity an injector: its subcomponent factory is filed under the
 * activity's class, and on injection a new subcomponent is created from it for the given activity
 * and injects that activity's members.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsActivity {
  private BuildersModule_BindTimelineItemDetailsActivity() {}

  /** Puts TimelineItemDetailsActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsActivityInjectorFactory(
      TimelineItemDetailsActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings are shared only inside this subcomponent, so they last one activity
   * instance.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsActivitySubcomponent extends AndroidInjector<TimelineItemDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsActivity> {}
  }
}
