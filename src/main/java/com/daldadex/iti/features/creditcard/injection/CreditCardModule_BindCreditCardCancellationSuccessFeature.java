/*
 * Connects CreditCardCancellationSuccessActivity to class-keyed injection through a map entry that
 * resolves to a factory for the scoped subcomponent the parent graph creates.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeCancellationSuccessActivity: the CreditCardCancellationSuccessActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardCancellationSuccessFeature.CreditCardCancellationSuccessActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardCancellationSuccessFeature {
  /**
   * Prevents construction; Dagger reads only the abstract binding below.
   */
  private CreditCardModule_BindCreditCardCancellationSuccessFeature() {}

  /**
   * The entry is found by the activity's exact runtime class during AndroidInjection. A missing
   * entry makes injection throw IllegalArgumentException, and a duplicate ClassKey for the same
   * class fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardCancellationSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardCancellationSuccessActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a fresh subcomponent, so FeatureScope instances are not shared between
   * two activity instances.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardCancellationSuccessActivitySubcomponent extends AndroidInjector<CreditCardCancellationSuccessActivity> {
    /**
     * create(activity) binds the activity into the graph and returns the injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardCancellationSuccessActivity> {}
  }
}
