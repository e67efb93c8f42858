/*
 * Registers ContractAndTermsActivity with dagger.android: the @Binds @IntoMap method files the
 * subcomponent factory in a map keyed by the activity class, where the injector looks it up.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.contractandterms.ContractAndTermsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindContractAndTermsActivity {
  private LoanModule_BindContractAndTermsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContractAndTermsActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      ContractAndTermsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface ContractAndTermsActivitySubcomponent extends
      AndroidInjector<ContractAndTermsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContractAndTermsActivity> {
    }
  }
}
