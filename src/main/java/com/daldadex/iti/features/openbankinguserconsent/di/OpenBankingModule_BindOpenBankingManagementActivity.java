/*
 * Registers an Android injector for OpenBankingManagementActivity by declaring a subcomponent that
 * injects it and binding that subcomponent's factory into the class-keyed injector map. Injection
 * of the activity finds its injector through the ClassKey entry declared below.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.OpenBankingManagementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OpenBankingModule_BindOpenBankingManagementActivity.OpenBankingManagementActivitySubcomponent.class)
public abstract class OpenBankingModule_BindOpenBankingManagementActivity {
    private OpenBankingModule_BindOpenBankingManagementActivity() {}

    @FeatureScope
    @Subcomponent
    public interface OpenBankingManagementActivitySubcomponent extends AndroidInjector<OpenBankingManagementActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OpenBankingManagementActivity> {}
    }

    /**
     * Without this entry, injecting OpenBankingManagementActivity through dagger.android fails
     * because no injector factory is bound for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(OpenBankingManagementActivity.class)
    abstract AndroidInjector.Factory<?> bindOpenBankingManagementActivityInjector(
            OpenBankingManagementActivitySubcomponent.Factory factory
    );
}
