/*
 * Makes DivisionActivity injectable by dagger-android: the class key finds this factory, and the
 * subcomponent it builds injects that one instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.divisionaccounts.DivisionActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindDivisionActivity {
  private BuildersModule_BindDivisionActivity() {}

  /** Puts DivisionActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(DivisionActivity.class)
  abstract AndroidInjector.Factory<?> bindDivisionActivityInjectorFactory(
      DivisionActivitySubcomponent.Factory builder);

  /**
   * Objects marked FeatureScope inside this subcomponent are reused within one DivisionActivity
   * instance, never across instances.
   */
  @FeatureScope
  @Subcomponent
  public interface DivisionActivitySubcomponent extends AndroidInjector<DivisionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DivisionActivity> {}
  }
}
