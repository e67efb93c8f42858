/*
 * Registers an injector for CashOutErrorActivity. The subcomponent below performs the injection,
 * and its factory is bound into a map keyed by the activity class, where dagger.android looks it
 * up when the activity is injected.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindCashOutErrorActivity {
    /**
     * Only abstract binding declarations live here, so the class is never instantiated.
     */
    private PaymentModule_BindCashOutErrorActivity() {}

    @FeatureScope
    @Subcomponent
    public interface CashOutErrorActivitySubcomponent extends AndroidInjector<CashOutErrorActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CashOutErrorActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CashOutErrorActivity.class)
    abstract AndroidInjector.Factory<?> bindCashOutErrorActivity(CashOutErrorActivitySubcomponent.Factory factory);
}
