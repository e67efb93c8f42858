/*
 * Registers an injector for ChangePaymentScheduleActivity by declaring a scoped subcomponent for
 * it and putting that subcomponent's factory into the class-keyed injector map.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.qrcode.ChangePaymentScheduleActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindChangePaymentScheduleActivity {
    private PaymentModule_BindChangePaymentScheduleActivity() {}

    @FeatureScope
    @Subcomponent
    public interface ChangePaymentScheduleActivitySubcomponent extends AndroidInjector<ChangePaymentScheduleActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePaymentScheduleActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ChangePaymentScheduleActivity.class)
    abstract AndroidInjector.Factory<?> bindChangePaymentScheduleActivity(ChangePaymentScheduleActivitySubcomponent.Factory factory);
}
