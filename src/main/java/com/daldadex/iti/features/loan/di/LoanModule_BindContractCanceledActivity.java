/*
 * Adds ContractCanceledActivity to the dagger.android injector map, with the activity class as the
 * key and the subcomponent factory as the value, so injecting that activity creates a
 * ContractCanceledActivitySubcomponent bound to it.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.startupinfo.ContractCanceledActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindContractCanceledActivity {
  /**
   * The constructor is private because the module only declares bindings and is never
   * instantiated.
   */
  private LoanModule_BindContractCanceledActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContractCanceledActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      ContractCanceledActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface ContractCanceledActivitySubcomponent extends
      AndroidInjector<ContractCanceledActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContractCanceledActivity> {
    }
  }
}
