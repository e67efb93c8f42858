/*
 * Connects ConsentAllReadyFragment to dagger-android: its subcomponent does the member injection,
 * and the class-keyed map entry lets the dispatching injector choose this subcomponent's factory
 * when such a fragment asks to be injected.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentAllReadyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConsentStatusModule_BindConsentAllReadyFragment.ConsentAllReadyFragmentSubcomponent.class)
public abstract class ConsentStatusModule_BindConsentAllReadyFragment {

    /**
     * A new subcomponent is created for each fragment injected, so FeatureScope bindings inside it
     * are shared only within that one fragment's graph.
     */
    @FeatureScope
    @Subcomponent
    public interface ConsentAllReadyFragmentSubcomponent extends AndroidInjector<ConsentAllReadyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConsentAllReadyFragment> {
        }
    }

    private ConsentStatusModule_BindConsentAllReadyFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(ConsentAllReadyFragment.class)
    abstract AndroidInjector.Factory<?> bindConsentAllReadyFragment(ConsentAllReadyFragmentSubcomponent.Factory factory);

}
