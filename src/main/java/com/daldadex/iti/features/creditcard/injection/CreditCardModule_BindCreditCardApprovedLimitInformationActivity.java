/*
 * Wires CreditCardApprovedLimitInformationActivity into class-keyed injection: the parent graph
 * can create the subcomponent declared here, and the map entry lets a lookup by the activity's
 * class reach that subcomponent's factory.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeApprovedLimitInformationActivity: the CreditCardApprovedLimitInformationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardApprovedLimitInformationActivity.CreditCardApprovedLimitInformationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardApprovedLimitInformationActivity {
  /**
   * The module only declares abstract bindings, so no instance is ever built.
   */
  private CreditCardModule_BindCreditCardApprovedLimitInformationActivity() {}

  /**
   * The key is matched against the exact runtime class of the activity being injected; a subclass
   * needs its own entry, and a class with no entry makes injection throw IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardApprovedLimitInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardApprovedLimitInformationActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardApprovedLimitInformationActivitySubcomponent extends AndroidInjector<CreditCardApprovedLimitInformationActivity> {
    /**
     * Its create method is what the map entry above hands out.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardApprovedLimitInformationActivity> {}
  }
}
