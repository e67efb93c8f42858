/*
 * Registers an injector for PaymentContactsActivity. A FeatureScope subcomponent does the
 * injection, and its factory is bound into the class-keyed injector map.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindpaymentContactActivity {
    private PaymentModule_BindpaymentContactActivity() {}

    @FeatureScope
    @Subcomponent()
    public interface PaymentContactsActivitySubcomponent extends AndroidInjector<PaymentContactsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentContactsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(PaymentContactsActivity.class)
    abstract AndroidInjector.Factory<?> bindPaymentContactActivity(PaymentContactsActivitySubcomponent.Factory factory);
}
