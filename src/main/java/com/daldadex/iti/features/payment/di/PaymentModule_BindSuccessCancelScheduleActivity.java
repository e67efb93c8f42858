/*
 * Registers an injector for SuccessCancelScheduleActivity. The subcomponent's factory is bound
 * into the map keyed by the activity class, which dagger.android reads when that activity is
 * injected.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindSuccessCancelScheduleActivity {
    private PaymentModule_BindSuccessCancelScheduleActivity() {}

    @FeatureScope
    @Subcomponent
    public interface SuccessCancelScheduleActivitySubcomponent extends AndroidInjector<SuccessCancelScheduleActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuccessCancelScheduleActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(SuccessCancelScheduleActivity.class)
    abstract AndroidInjector.Factory<?> bindSuccessCancelScheduleActivity(SuccessCancelScheduleActivitySubcomponent.Factory factory);
}
