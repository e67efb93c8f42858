/*
 * Registers an Android injector for OpenBankingUserConsentActivity: a subcomponent that injects
 * that activity, plus a map entry keyed by the activity class that points at the subcomponent's
 * factory. dagger.android looks up that map by the activity's class to find how to inject it.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OpenBankingModule_BindOpenBankingActivity.OpenBankingUserConsentActivitySubcomponent.class)
public abstract class OpenBankingModule_BindOpenBankingActivity {
    private OpenBankingModule_BindOpenBankingActivity() {}

    /**
     * Scoped bindings inside this subcomponent live as long as one subcomponent instance, which
     * dagger.android creates per injected activity.
     */
    @FeatureScope
    @Subcomponent
    public interface OpenBankingUserConsentActivitySubcomponent extends AndroidInjector<OpenBankingUserConsentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OpenBankingUserConsentActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(OpenBankingUserConsentActivity.class)
    abstract AndroidInjector.Factory<?> bindOpenBankingActivityInjector(
            OpenBankingUserConsentActivitySubcomponent.Factory factory
    );
}
