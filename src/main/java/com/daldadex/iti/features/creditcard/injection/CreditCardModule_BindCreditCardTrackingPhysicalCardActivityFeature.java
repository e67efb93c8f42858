/*
 * Lets dagger.android inject the physical-card tracking activity. The module's subcomponents list
 * declares what the factory creates, and the factory is reached through the class-keyed map when
 * the activity asks to be injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeTrackingPhysicalCardActivity: the CreditCardTrackingPhysicalCardActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature.CreditCardTrackingPhysicalCardActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature {
  /**
   * The private constructor keeps the class from being instantiated, since Dagger only reads its
   * annotations.
   */
  private CreditCardModule_BindCreditCardTrackingPhysicalCardActivityFeature() {}

  @Binds
  @IntoMap
  @ClassKey(CreditCardTrackingPhysicalCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardTrackingPhysicalCardActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings are held by this subcomponent, which is created for a single injection
   * of the activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardTrackingPhysicalCardActivitySubcomponent extends AndroidInjector<CreditCardTrackingPhysicalCardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardTrackingPhysicalCardActivity> {}
  }
}
