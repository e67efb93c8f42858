/*
 * Registers ManagementAllReadyFragment for dagger-android injection through a FeatureScope
 * subcomponent whose factory is stored in the class-keyed map, letting the dispatching injector
 * create that subcomponent and inject the fragment's members.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.allready.ManagementAllReadyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConsentStatusModule_BindManagementAllReadyFragment.ManagementAllReadyFragmentSubcomponent.class)
public abstract class ConsentStatusModule_BindManagementAllReadyFragment {

    @FeatureScope
    @Subcomponent
    public interface ManagementAllReadyFragmentSubcomponent extends AndroidInjector<ManagementAllReadyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManagementAllReadyFragment> {
        }
    }

    /**
     * Private constructor keeps the abstract module from being subclassed elsewhere; the abstract
     * binding needs no module instance.
     */
    private ConsentStatusModule_BindManagementAllReadyFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(ManagementAllReadyFragment.class)
    abstract AndroidInjector.Factory<?> bindManagementAllReadyFragment(ManagementAllReadyFragmentSubcomponent.Factory factory);

}
