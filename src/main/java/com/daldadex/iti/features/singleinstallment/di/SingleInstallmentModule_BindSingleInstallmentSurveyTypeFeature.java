/*
 * Adds SingleInstallmentSurveyActivity to the dagger.android injector map: the binding maps the
 * activity class to its subcomponent factory, so injecting that activity creates this
 * subcomponent.
 */
package com.daldadex.iti.features.singleinstallment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature {
  private SingleInstallmentModule_BindSingleInstallmentSurveyTypeFeature() {}

  @Binds
  @IntoMap
  @ClassKey(SingleInstallmentSurveyActivity.class)
  abstract AndroidInjector.Factory<?> bindSingleInstallmentSurveyActivity(
      SingleInstallmentSurveyActivitySubcomponent.Factory factory);

  /**
   * Marked with FeatureScope, so objects scoped that way are shared within one subcomponent
   * instance rather than across activities.
   */
  @FeatureScope
  @Subcomponent
  public interface SingleInstallmentSurveyActivitySubcomponent extends AndroidInjector<SingleInstallmentSurveyActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SingleInstallmentSurveyActivity> {
    }
  }
}
