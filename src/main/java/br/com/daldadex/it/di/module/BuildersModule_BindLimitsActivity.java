/*
 * Binds LimitsInfoProfileActivity's class to a subcomponent factory that dagger-android invokes
 * whenever an instance of that activity is injected.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.flows.limits.LimitsInfoProfileActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindLimitsActivity {
  private BuildersModule_BindLimitsActivity() {}

  /** Puts LimitsInfoProfileActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(LimitsInfoProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindLimitsInfoProfileActivityInjectorFactory(
      LimitsInfoProfileActivitySubcomponent.Factory builder);

  /**
   * FeatureScope here means one shared object per subcomponent, and a new subcomponent exists for
   * every LimitsInfoProfileActivity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface LimitsInfoProfileActivitySubcomponent extends AndroidInjector<LimitsInfoProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LimitsInfoProfileActivity> {}
  }
}
