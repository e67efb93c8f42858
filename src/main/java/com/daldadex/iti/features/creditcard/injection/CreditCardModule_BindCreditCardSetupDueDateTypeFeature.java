/*
 * Registers the due-date setup activity with dagger.android. The bound factory goes into the map
 * keyed by the activity's class; when the activity is injected, that map yields the factory, which
 * builds a subcomponent that fills the activity's injected members.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeDueDateSetupActivity: the CreditCardDueDateSetupActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardSetupDueDateTypeFeature.CreditCardDueDateSetupActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardSetupDueDateTypeFeature {
  private CreditCardModule_BindCreditCardSetupDueDateTypeFeature() {}

  /**
   * A second entry with the same class key in one component's map makes Dagger fail the build with
   * a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardDueDateSetupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardDueDateSetupActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardDueDateSetupActivitySubcomponent extends AndroidInjector<CreditCardDueDateSetupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardDueDateSetupActivity> {}
  }
}
