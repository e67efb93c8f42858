/*
 * Makes QRCodeItiLinkActivity injectable. Under that activity's class key it binds the factory of
 * a nested subcomponent whose inject call fills the activity's injected members.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReceiveModule_BindQRCodeItiLinkActivity.QRCodeItiLinkActivitySubcomponent.class
)
public abstract class ReceiveModule_BindQRCodeItiLinkActivity {
  private ReceiveModule_BindQRCodeItiLinkActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(QRCodeItiLinkActivity.class)
  abstract AndroidInjector.Factory<?> bindQRCodeItiLinkActivity(
      QRCodeItiLinkActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface QRCodeItiLinkActivitySubcomponent extends AndroidInjector<QRCodeItiLinkActivity> {
    /**
     * Declares no methods of its own; its create method comes from AndroidInjector.Factory and
     * takes the activity instance to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRCodeItiLinkActivity> {
    }
  }
}
