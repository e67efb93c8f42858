/*
 * Adds CreditCardPhysicalSetupSuccessActivity to the class-keyed injector map. The subcomponent
 * listed on the module annotation supplies the factory stored there, and each injection creates
 * one subcomponent for the given activity instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalSetupSuccessActivity: the CreditCardPhysicalSetupSuccessActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature.CreditCardPhysicalSetupSuccessActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature {
  /**
   * The constructor is private because this module is never constructed; only its annotations are
   * used.
   */
  private CreditCardModule_BindCreditCardPhysicalSetupSuccessActivityTypeFeature() {}

  /**
   * The wildcard return type lets factories for different activities share one map. Here the key
   * is the exact class shown, and a duplicate key is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalSetupSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalSetupSuccessActivitySubcomponent.Factory builder);

  /**
   * Each subcomponent, and so each activity instance, keeps its own feature-scoped objects.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalSetupSuccessActivitySubcomponent extends AndroidInjector<CreditCardPhysicalSetupSuccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalSetupSuccessActivity> {}
  }
}
