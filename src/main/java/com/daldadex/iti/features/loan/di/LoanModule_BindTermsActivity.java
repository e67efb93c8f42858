/*
 * Puts the TermsActivity subcomponent factory into dagger.android's class-keyed injector map, so
 * injecting a TermsActivity builds a TermsActivitySubcomponent for that instance.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.loan.ui.terms.TermsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class LoanModule_BindTermsActivity {
  private LoanModule_BindTermsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(TermsActivity.class)
  abstract AndroidInjector.Factory<?> bindSubcomponentFactory(
      TermsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivity> {
    /**
     * A second binding under the same activity class key would be a duplicate map key, which
     * Dagger rejects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsActivity> {
    }
  }
}
