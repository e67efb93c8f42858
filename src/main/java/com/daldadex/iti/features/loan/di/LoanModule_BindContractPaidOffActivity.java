/*
 * Binds ContractPaidOffActivity into the class-keyed map of AndroidInjector factories, so
 * dagger.android finds the factory by the activity's class and builds a subcomponent for each
 * activity it injects.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.startupinfo.ContractPaidOffActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindContractPaidOffActivity {
  private LoanModule_BindContractPaidOffActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContractPaidOffActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      ContractPaidOffActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface ContractPaidOffActivitySubcomponent extends
      AndroidInjector<ContractPaidOffActivity> {
    /**
     * Dagger generates the implementation; its create method takes the activity instance being
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContractPaidOffActivity> {
    }
  }
}
