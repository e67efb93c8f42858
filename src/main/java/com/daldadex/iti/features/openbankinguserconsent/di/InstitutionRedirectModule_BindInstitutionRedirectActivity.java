/*
 * Makes InstitutionRedirectFragment injectable with dagger-android: the subcomponent, under
 * FeatureScope, injects one fragment instance, and the binding registers its factory in the
 * class-keyed injector map under InstitutionRedirectFragment.class.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InstitutionRedirectModule_BindInstitutionRedirectActivity.InstitutionRedirectFragmentSubcomponent.class)
public abstract class InstitutionRedirectModule_BindInstitutionRedirectActivity {

    @FeatureScope
    @Subcomponent
    public interface InstitutionRedirectFragmentSubcomponent extends AndroidInjector<InstitutionRedirectFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InstitutionRedirectFragment> {
        }
    }

    private InstitutionRedirectModule_BindInstitutionRedirectActivity() {

    }

    /**
     * The map value is the subcomponent's factory itself, so every injection of an
     * InstitutionRedirectFragment creates a new subcomponent through it.
     */
    @Binds
    @IntoMap
    @ClassKey(InstitutionRedirectFragment.class)
    abstract AndroidInjector.Factory<?> bindInstitutionRedirectFragment(InstitutionRedirectFragmentSubcomponent.Factory factory);

}
