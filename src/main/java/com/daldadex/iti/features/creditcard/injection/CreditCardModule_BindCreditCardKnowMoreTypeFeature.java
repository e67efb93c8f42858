/*
 * Lets CreditCardKnowMoreActivity be injected by class lookup: its subcomponent factory goes into
 * the class-keyed injector map, and each lookup builds a new subcomponent around the activity
 * instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.knowmore.CreditCardKnowMoreActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeKnowMoreActivity: the CreditCardKnowMoreActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardKnowMoreTypeFeature.CreditCardKnowMoreActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardKnowMoreTypeFeature {
  private CreditCardModule_BindCreditCardKnowMoreTypeFeature() {}

  /**
   * This method is never called, because the annotations alone add the map entry. The entry is
   * keyed on this exact class, so a second entry with the same key in one component fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardKnowMoreActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardKnowMoreActivitySubcomponent.Factory builder);

  /**
   * Feature-scoped objects are shared only inside one subcomponent, and therefore only inside one
   * activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardKnowMoreActivitySubcomponent extends AndroidInjector<CreditCardKnowMoreActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardKnowMoreActivity> {}
  }
}
