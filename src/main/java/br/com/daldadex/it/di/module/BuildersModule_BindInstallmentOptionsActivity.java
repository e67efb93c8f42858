/*
 * Makes InstallmentOptionsActivity injectable: dagger-android looks up this class-keyed factory,
 * creates a subcomponent with the instance and injects through it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.installment.InstallmentOptionsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindInstallmentOptionsActivity {
  /**
   * The constructor is private because the module is never instantiated; its abstract binding
   * exists only to feed Dagger's generated injector map.
   */
  private BuildersModule_BindInstallmentOptionsActivity() {}

  /** Puts InstallmentOptionsActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(InstallmentOptionsActivity.class)
  abstract AndroidInjector.Factory<?> bindInstallmentOptionsActivityInjectorFactory(
      InstallmentOptionsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface InstallmentOptionsActivitySubcomponent extends AndroidInjector<InstallmentOptionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InstallmentOptionsActivity> {}
  }
}
