/*
 * Registers QRCodePixLinkActivity with Dagger's Android injection. The activity class keys a map
 * entry whose value is the factory for a FeatureScope subcomponent that injects the activity.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindQRCodePixLinkActivity.QRCodePixLinkActivitySubcomponent.class
)
public abstract class ReceiveModule_BindQRCodePixLinkActivity {
  private ReceiveModule_BindQRCodePixLinkActivity() {
  }

  /**
   * The map value type is the wildcard factory, so entries for different activities and fragments
   * can share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(QRCodePixLinkActivity.class)
  abstract AndroidInjector.Factory<?> bindQRCodePixLinkActivity(
      QRCodePixLinkActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface QRCodePixLinkActivitySubcomponent extends AndroidInjector<QRCodePixLinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRCodePixLinkActivity> {
    }
  }
}
