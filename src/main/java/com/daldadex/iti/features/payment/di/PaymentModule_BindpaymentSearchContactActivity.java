/*
 * Registers an injector for SearchContactsActivity by pairing a FeatureScope subcomponent with a
 * map entry keyed by that activity class.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindpaymentSearchContactActivity {
    private PaymentModule_BindpaymentSearchContactActivity() {}

    @FeatureScope
    @Subcomponent()
    public interface SearchContactsActivitySubcomponent extends AndroidInjector<SearchContactsActivity> {
        /**
         * The nested Factory adds no methods. Dagger creates its implementation from
         * AndroidInjector.Factory, whose create method takes the activity being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchContactsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(SearchContactsActivity.class)
    abstract AndroidInjector.Factory<?> bindPaymentSearchContactActivity(SearchContactsActivitySubcomponent.Factory factory);
}
