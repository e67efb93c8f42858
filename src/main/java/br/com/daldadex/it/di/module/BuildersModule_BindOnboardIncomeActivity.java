/*
 * Wires OnboardIncomeActivity into Dagger Android by placing the nested subcomponent's factory in
 * a map keyed by the activity's class; at injection time a fresh subcomponent is built from that
 * factory for each activity instance.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.income.OnboardIncomeActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardIncomeActivity {
  private BuildersModule_BindOnboardIncomeActivity() {}

  /** Puts OnboardIncomeActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardIncomeActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardIncomeActivityInjectorFactory(
      OnboardIncomeActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardIncomeActivitySubcomponent extends AndroidInjector<OnboardIncomeActivity> {
    /**
     * create(activity) returns the subcomponent, and its inherited inject method then fills the
     * activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardIncomeActivity> {}
  }
}
