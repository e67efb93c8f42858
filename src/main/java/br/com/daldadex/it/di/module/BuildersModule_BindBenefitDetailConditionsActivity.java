/*
 * Contributes the injector for BenefitDetailConditionsActivity. The multibinding entry keyed by
 * its class points to this subcomponent's factory, which receives each activity instance and
 * returns an AndroidInjector that sets its injected fields and methods.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.benefit.detail.BenefitDetailConditionsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBenefitDetailConditionsActivity {
  /**
   * The module is used only for its abstract binding, so no instance of it is ever created.
   */
  private BuildersModule_BindBenefitDetailConditionsActivity() {}

  /** Puts BenefitDetailConditionsActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BenefitDetailConditionsActivity.class)
  abstract AndroidInjector.Factory<?> bindBenefitDetailConditionsActivityInjectorFactory(
      BenefitDetailConditionsActivitySubcomponent.Factory builder);

  /**
   * Yields one instance of each scoped binding per subcomponent, which means one per injected
   * activity.
   */
  @FeatureScope
  @Subcomponent
  public interface BenefitDetailConditionsActivitySubcomponent extends AndroidInjector<BenefitDetailConditionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BenefitDetailConditionsActivity> {}
  }
}
