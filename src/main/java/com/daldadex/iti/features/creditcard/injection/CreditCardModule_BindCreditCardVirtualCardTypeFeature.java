/*
 * Registers a factory for a FeatureScope subcomponent in the multibound map of injector factories,
 * keyed by CreditCardVirtualCardActivity's class, so a dagger.android injector can find it and
 * inject that activity.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class CreditCardModule_BindCreditCardVirtualCardTypeFeature {
    private CreditCardModule_BindCreditCardVirtualCardTypeFeature() {}

    /**
     * Binds returns the subcomponent Factory as AndroidInjector.Factory<?>. Another entry with
     * this same class key in the map would stop Dagger from building the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(CreditCardVirtualCardActivity.class)
    abstract AndroidInjector.Factory<?>
        bindVirtualCardActivityFactory(CreditCardVirtualCardActivitySubcomponent.Factory factory);

    @Subcomponent
    @FeatureScope
    public interface CreditCardVirtualCardActivitySubcomponent
        extends AndroidInjector<CreditCardVirtualCardActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreditCardVirtualCardActivity> {}
    }
}
