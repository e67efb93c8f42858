/*
 * Wires BaseAllReadyFragment into dagger-android injection: the FeatureScope subcomponent below
 * injects a single fragment, and the binding puts its factory into a map keyed by
 * BaseAllReadyFragment.class, where a dispatching injector finds it.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConsentStatusModule_BindBaseAllReadyFragment.BaseAllReadyFragmentSubcomponent.class)
public abstract class ConsentStatusModule_BindBaseAllReadyFragment {

    @FeatureScope
    @Subcomponent
    public interface BaseAllReadyFragmentSubcomponent extends AndroidInjector<BaseAllReadyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BaseAllReadyFragment> {
        }
    }

    private ConsentStatusModule_BindBaseAllReadyFragment() {

    }

    /**
     * Lookup in that map uses the fragment's runtime class, so a subclass needs an entry of its
     * own to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseAllReadyFragment.class)
    abstract AndroidInjector.Factory<?> bindBaseAllReadyFragment(BaseAllReadyFragmentSubcomponent.Factory factory);

}
