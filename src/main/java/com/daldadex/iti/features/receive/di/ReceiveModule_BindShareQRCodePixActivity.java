/*
 * Binds the injector factory for ShareQRCodePixActivity into Dagger's class-keyed injector map.
 * The activity is then injected by a nested subcomponent carrying the FeatureScope annotation.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindShareQRCodePixActivity.ShareQRCodePixActivitySubcomponent.class
)
public abstract class ReceiveModule_BindShareQRCodePixActivity {
  /**
   * Never instantiated, since Dagger needs no module instance when the module's only binding is
   * abstract.
   */
  private ReceiveModule_BindShareQRCodePixActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ShareQRCodePixActivity.class)
  abstract AndroidInjector.Factory<?> bindShareQRCodePixActivity(
      ShareQRCodePixActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface ShareQRCodePixActivitySubcomponent extends AndroidInjector<ShareQRCodePixActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareQRCodePixActivity> {
    }
  }
}
