/*
 * Registers an injector for ContactScheduleActivity. The subcomponent's factory is placed in the
 * injector map under that activity's class, so dagger.android can find it when the activity asks
 * to be injected.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindContactsScheduleActivity {
    private PaymentModule_BindContactsScheduleActivity() {}

    /**
     * The subcomponent lists no modules of its own, so the activity's dependencies must come from
     * the parent graph.
     */
    @FeatureScope
    @Subcomponent
    public interface ContactScheduleActivitySubcomponent extends AndroidInjector<ContactScheduleActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactScheduleActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ContactScheduleActivity.class)
    abstract AndroidInjector.Factory<?>
    bindContactsScheduleActivity(ContactScheduleActivitySubcomponent.Factory factory);
}
