/*
 * Wires the physical unlocking request activity into dagger.android injection. @Binds exposes the
 * subcomponent's factory as the generic AndroidInjector.Factory stored under the activity's class,
 * and the subcomponent that factory creates performs the member injection.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalUnlockingRequestActivity: the CreditCardPhysicalUnlockingRequestActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature.CreditCardPhysicalUnlockingRequestActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature {
  private CreditCardModule_BindCreditCardUnlockingRequestActivityTypeFeature() {}

  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalUnlockingRequestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalUnlockingRequestActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalUnlockingRequestActivitySubcomponent extends AndroidInjector<CreditCardPhysicalUnlockingRequestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalUnlockingRequestActivity> {}
  }
}
