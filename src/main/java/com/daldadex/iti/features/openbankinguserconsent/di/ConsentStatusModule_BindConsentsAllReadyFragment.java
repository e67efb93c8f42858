/*
 * Makes ConsentsAllReadyFragment injectable through dagger-android by declaring a one-fragment
 * subcomponent and registering its factory in the multibound map under
 * ConsentsAllReadyFragment.class.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsAllReadyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConsentStatusModule_BindConsentsAllReadyFragment.ConsentsAllReadyFragmentSubcomponent.class)
public abstract class ConsentStatusModule_BindConsentsAllReadyFragment {

    @FeatureScope
    @Subcomponent
    public interface ConsentsAllReadyFragmentSubcomponent extends AndroidInjector<ConsentsAllReadyFragment> {
        /**
         * Dagger implements this factory; its create(fragment) call builds the subcomponent that
         * the dispatching injector then uses to inject that fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConsentsAllReadyFragment> {
        }
    }

    private ConsentStatusModule_BindConsentsAllReadyFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(ConsentsAllReadyFragment.class)
    abstract AndroidInjector.Factory<?> bindConsentsAllReadyFragment(ConsentsAllReadyFragmentSubcomponent.Factory factory);

}
