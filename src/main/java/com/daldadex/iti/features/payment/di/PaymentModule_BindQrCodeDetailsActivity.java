/*
 * Registers an injector for QrCodePixDetailsActivity. It declares a FeatureScope subcomponent for
 * that activity and binds the subcomponent's factory into the injector map under
 * QrCodePixDetailsActivity.class.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindQrCodeDetailsActivity {
    private PaymentModule_BindQrCodeDetailsActivity() {}

    /**
     * Bindings that carry FeatureScope are shared within one subcomponent instance, that is,
     * within one injection of the activity.
     */
    @FeatureScope
    @Subcomponent
    public interface QrCodePixDetailsActivitySubcomponent extends AndroidInjector<QrCodePixDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrCodePixDetailsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(QrCodePixDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindQrCodeDetailsActivity(QrCodePixDetailsActivitySubcomponent.Factory factory);
}
