/*
 * Connects GenerateQrCodePixActivity to Dagger's class-keyed injector map. The single binding maps
 * the activity class to the factory of the nested subcomponent, and that factory creates the
 * injector that fills the activity's injected fields.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindGenerateQrCodePixActivity.GenerateQrCodePixActivitySubcomponent.class
)
public abstract class ReceiveModule_BindGenerateQrCodePixActivity {
  private ReceiveModule_BindGenerateQrCodePixActivity() {
  }

  /**
   * Needs no body, because Dagger uses the factory it builds for the subcomponent as the map
   * value.
   */
  @Binds
  @IntoMap
  @ClassKey(GenerateQrCodePixActivity.class)
  abstract AndroidInjector.Factory<?> bindGenerateQrCodePixActivity(
      GenerateQrCodePixActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface GenerateQrCodePixActivitySubcomponent extends AndroidInjector<GenerateQrCodePixActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenerateQrCodePixActivity> {
    }
  }
}
