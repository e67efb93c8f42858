/*
 * Files CreditCardRequestDeniedTipsActivity in the class-keyed injector map. The module declares a
 * subcomponent for the activity, and the abstract binding makes that subcomponent's factory the
 * map value used when an instance asks for injection.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeRequestDeniedTipsActivity: the CreditCardRequestDeniedTipsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature.CreditCardRequestDeniedTipsActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature {
  private CreditCardModule_BindCreditCardRequestDeniedTipsActivityFeature() {}

  /**
   * There is no body to run here. The factory is bound under the activity class, and binding the
   * same key twice in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardRequestDeniedTipsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardRequestDeniedTipsActivitySubcomponent.Factory builder);

  /**
   * Scoped objects inside this subcomponent are not shared across activity instances, since each
   * injection creates a new subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardRequestDeniedTipsActivitySubcomponent extends AndroidInjector<CreditCardRequestDeniedTipsActivity> {
    /**
     * Dagger writes this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardRequestDeniedTipsActivity> {}
  }
}
