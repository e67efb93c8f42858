/*
 * Makes CreditCardAddressErrorActivity injectable through dagger-android: when the activity is
 * injected, its class is looked up in the class-keyed factory map, a new subcomponent is built for
 * that instance and its fields are filled.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.address.CreditCardAddressErrorActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAddressErrorActivity: the CreditCardAddressErrorActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAddressErrorActivityFeature.CreditCardAddressErrorActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAddressErrorActivityFeature {
  /**
   * Private on an abstract class, so the module is never created or subclassed elsewhere.
   */
  private CreditCardModule_BindCreditCardAddressErrorActivityFeature() {}

  /**
   * A second module that binds the same class key makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAddressErrorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAddressErrorActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardAddressErrorActivitySubcomponent extends AndroidInjector<CreditCardAddressErrorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAddressErrorActivity> {}
  }
}
