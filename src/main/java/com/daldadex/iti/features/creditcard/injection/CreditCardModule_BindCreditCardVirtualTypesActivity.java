/*
 * Adds the CreditCardVirtualTypesActivity entry to the map of injector factories by class key,
 * backed by its own FeatureScope subcomponent, so scoped objects live as long as that injection.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class CreditCardModule_BindCreditCardVirtualTypesActivity {
    private CreditCardModule_BindCreditCardVirtualTypesActivity() {}

    /**
     * The ClassKey must be the concrete activity class, because the lookup uses the exact runtime
     * class. The Factory interface inherits its create method from AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(CreditCardVirtualTypesActivity.class)
    abstract AndroidInjector.Factory<?>
        bindVirtualTypesActivityFactory(
            CreditCardVirtualTypesActivitySubcomponent.Factory factory);

    @Subcomponent
    @FeatureScope
    public interface CreditCardVirtualTypesActivitySubcomponent
        extends AndroidInjector<CreditCardVirtualTypesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreditCardVirtualTypesActivity> {}
    }
}
