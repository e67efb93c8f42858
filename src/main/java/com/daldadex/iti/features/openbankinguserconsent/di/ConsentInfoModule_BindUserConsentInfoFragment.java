/*
 * Hooks UserConsentInfoFragment into dagger-android injection: a FeatureScope subcomponent injects
 * the fragment, and the factory binding adds it to the class-keyed map that the dispatching
 * injector searches by fragment class.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.UserConsentInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConsentInfoModule_BindUserConsentInfoFragment.UserConsentInfoFragmentSubcomponent.class)
public abstract class ConsentInfoModule_BindUserConsentInfoFragment {

    @FeatureScope
    @Subcomponent
    public interface UserConsentInfoFragmentSubcomponent extends AndroidInjector<UserConsentInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserConsentInfoFragment> {
        }
    }

    private ConsentInfoModule_BindUserConsentInfoFragment() {

    }

    /**
     * Binds needs no body: the subcomponent factory becomes the map value for
     * UserConsentInfoFragment.class, and the dispatching injector calls its create method once per
     * fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(UserConsentInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindUserConsentInfoFragment(UserConsentInfoFragmentSubcomponent.Factory factory);

}
