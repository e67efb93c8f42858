package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers TimelineChargesManagementDetailsActivity for member injection; dagger-android reads
 * the class-keyed entry, calls the factory with the instance and injects through the returned
 * subcomponent.
 */
@dagger.Module
public abstract class BuildersModule_BindChargesManagementDetailsActivity {
  private BuildersModule_BindChargesManagementDetailsActivity() {}

  /** Puts TimelineChargesManagementDetailsActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineChargesManagementDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindTimelineChargesManagementDetailsActivityInjectorFactory(
      TimelineChargesManagementDetailsActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects in this subcomponent are shared only within one injection, because every
   * injected instance of TimelineChargesManagementDetailsActivity receives its own subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface TimelineChargesManagementDetailsActivitySubcomponent extends AndroidInjector<TimelineChargesManagementDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineChargesManagementDetailsActivity> {}
  }
}
