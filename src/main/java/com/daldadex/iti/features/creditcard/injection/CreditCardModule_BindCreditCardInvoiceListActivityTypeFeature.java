/*
 * Registers CreditCardInvoiceListActivity in the class-keyed injector map, which leads to a scoped
 * subcomponent that the parent graph creates for each injected activity.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInvoiceListActivity: the CreditCardInvoiceListActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature.CreditCardInvoiceListActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature {
  /**
   * Blocks instantiation; Dagger needs only the abstract binding below.
   */
  private CreditCardModule_BindCreditCardInvoiceListActivityTypeFeature() {}

  /**
   * Binds the factory as the map value for this exact activity class. If the entry is missing,
   * injection throws IllegalArgumentException; if a duplicate exists, the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInvoiceListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInvoiceListActivitySubcomponent.Factory builder);

  /**
   * One subcomponent per injection call, so FeatureScope instances are not shared between activity
   * instances.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInvoiceListActivitySubcomponent extends AndroidInjector<CreditCardInvoiceListActivity> {
    /**
     * create binds the activity into this graph and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInvoiceListActivity> {}
  }
}
