/*
 * Registers injection for PixPaymentDeepLinkActivity: its subcomponent factory is bound under the
 * activity's class in dagger.android's injector map, so when the activity is injected a new
 * subcomponent is created for it and PixProvidingModule provides its dependencies.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.pixkey.ui.deeplink.PixPaymentDeepLinkActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for PixKeyModule.bindPixPaymentDeepLinkActivity: the PixPaymentDeepLinkActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = PixKeyModule_BindPixPaymentDeepLinkActivity.PixPaymentDeepLinkActivitySubcomponent.class)
public abstract class PixKeyModule_BindPixPaymentDeepLinkActivity {
  /**
   * No instance is needed.
   */
  private PixKeyModule_BindPixPaymentDeepLinkActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PixPaymentDeepLinkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PixPaymentDeepLinkActivitySubcomponent.Factory builder);

  /**
   * Each subcomponent owns its FeatureScope instances, so a second activity instance gets fresh
   * ones.
   */
  @FeatureScope
  @Subcomponent(modules = PixKeyModule.PixProvidingModule.class)
  public interface PixPaymentDeepLinkActivitySubcomponent extends AndroidInjector<PixPaymentDeepLinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PixPaymentDeepLinkActivity> {}
  }
}
