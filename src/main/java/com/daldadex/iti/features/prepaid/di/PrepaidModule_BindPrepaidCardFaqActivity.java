/*
 * Wires PrepaidCardFaqActivity into dagger-android injection. Its subcomponent's Factory is bound
 * into the class-keyed injector factory map, and creating that factory with an activity yields a
 * FeatureScope subcomponent that fills the activity's injected members.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PrepaidModule.bindPrepaidCardFaqActivity: the PrepaidCardFaqActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PrepaidModule_BindPrepaidCardFaqActivity.PrepaidCardFaqActivitySubcomponent.class)
public abstract class PrepaidModule_BindPrepaidCardFaqActivity {
  private PrepaidModule_BindPrepaidCardFaqActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrepaidCardFaqActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidCardFaqActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings inside are shared only within one created subcomponent, which serves one
   * injected activity.
   */
  @FeatureScope
  @Subcomponent
  public interface PrepaidCardFaqActivitySubcomponent extends AndroidInjector<PrepaidCardFaqActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidCardFaqActivity> {}
  }
}
