/*
 * Lets dagger-android inject ConsentDraftFragment: the nested subcomponent performs the injection,
 * and the abstract binding adds its factory to a map keyed by the fragment class. A dispatching
 * injector picks the factory from that map and builds one subcomponent for each fragment it
 * injects.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ConsentDraftModule_BindConsentDraftFragment.ConsentDraftFragmentSubcomponent.class)
public abstract class ConsentDraftModule_BindConsentDraftFragment {

    @FeatureScope
    @Subcomponent
    public interface ConsentDraftFragmentSubcomponent extends AndroidInjector<ConsentDraftFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConsentDraftFragment> {
        }
    }

    /**
     * Private so the abstract module cannot be subclassed from outside; its binding is abstract
     * and needs no module instance.
     */
    private ConsentDraftModule_BindConsentDraftFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(ConsentDraftFragment.class)
    abstract AndroidInjector.Factory<?> bindConsentDraftFragment(ConsentDraftFragmentSubcomponent.Factory factory);

}
