/*
 * Registers the injector factory for GeneratedQRCodeItiActivity. A lookup in Dagger's Android
 * injector map by that activity's class finds the nested subcomponent's factory, which creates a
 * feature-scoped subcomponent able to inject the activity.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindGeneratedQRCodeItiActivity.GeneratedQRCodeItiActivitySubcomponent.class
)
public abstract class ReceiveModule_BindGeneratedQRCodeItiActivity {
  /**
   * The private constructor blocks instantiation; only the abstract binding and the nested types
   * are ever used.
   */
  private ReceiveModule_BindGeneratedQRCodeItiActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(GeneratedQRCodeItiActivity.class)
  abstract AndroidInjector.Factory<?> bindGeneratedQRCodeItiActivity(
      GeneratedQRCodeItiActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface GeneratedQRCodeItiActivitySubcomponent extends AndroidInjector<GeneratedQRCodeItiActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneratedQRCodeItiActivity> {
    }
  }
}
