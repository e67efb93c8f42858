/*
 * Provides dagger-android injection for ConsentsStatusFragment: a FeatureScope subcomponent
 * injects the fragment, and its factory is bound into the class-keyed injector map so the
 * dispatching injector can reach it.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsStatusFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConsentStatusModule_BindConsentsStatusFragment.ConsentsStatusFragmentSubcomponent.class)
public abstract class ConsentStatusModule_BindConsentsStatusFragment {

    @FeatureScope
    @Subcomponent
    public interface ConsentsStatusFragmentSubcomponent extends AndroidInjector<ConsentsStatusFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConsentsStatusFragment> {
        }
    }

    private ConsentStatusModule_BindConsentsStatusFragment() {

    }

    /**
     * The key must match the fragment's runtime class exactly, because the map lookup uses that
     * class; a different or subclassed fragment finds no factory here.
     */
    @Binds
    @IntoMap
    @ClassKey(ConsentsStatusFragment.class)
    abstract AndroidInjector.Factory<?> bindConsentsStatusFragment(ConsentsStatusFragmentSubcomponent.Factory factory);

}
