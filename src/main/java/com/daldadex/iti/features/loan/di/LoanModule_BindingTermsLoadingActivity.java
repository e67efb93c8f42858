/*
 * Registers TermsLoadingActivity with dagger.android by mapping its class to the subcomponent
 * factory; only components that install this module can inject that activity.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindingTermsLoadingActivity {
  private LoanModule_BindingTermsLoadingActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(TermsLoadingActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      TermsLoadingActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TermsLoadingActivitySubcomponent extends
      AndroidInjector<TermsLoadingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsLoadingActivity> {
    }
  }
}
