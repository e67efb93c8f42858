/*
 * Registers CreditCardCancelledActivity in the class-keyed injector map, backed by a scoped
 * subcomponent that the parent graph creates for each injected activity.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancelledActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeCancelledActivity: the CreditCardCancelledActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardCancelledFeature.CreditCardCancelledActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardCancelledFeature {
  /**
   * Dagger uses only the abstract binding and never creates this module.
   */
  private CreditCardModule_BindCreditCardCancelledFeature() {}

  /**
   * Places the factory in the map under this activity's class, which is what AndroidInjection
   * looks up. Lookup uses the exact runtime class, so subclasses need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardCancelledActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardCancelledActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects created here live once per subcomponent, so once per activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardCancelledActivitySubcomponent extends AndroidInjector<CreditCardCancelledActivity> {
    /**
     * create takes the activity and binds it before injecting.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardCancelledActivity> {}
  }
}
