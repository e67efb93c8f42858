/*
 * Lets dagger-android inject FinancialInstitutionFragment: the nested FeatureScope subcomponent
 * handles one fragment, and its factory is bound into the map keyed by
 * FinancialInstitutionFragment.class, so the dispatching injector can find it when the fragment
 * requests injection.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FinancialInstitutionModule_BindFinancialInstitutionFragment.FinancialInstitutionFragmentSubcomponent.class)
public abstract class FinancialInstitutionModule_BindFinancialInstitutionFragment {

    @FeatureScope
    @Subcomponent
    public interface FinancialInstitutionFragmentSubcomponent extends AndroidInjector<FinancialInstitutionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinancialInstitutionFragment> {
        }
    }

    private FinancialInstitutionModule_BindFinancialInstitutionFragment() {

    }

    /**
     * IntoMap with ClassKey adds one entry to the shared map; a second binding with the same key
     * would make Dagger reject the graph as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(FinancialInstitutionFragment.class)
    abstract AndroidInjector.Factory<?> bindFinancialInstitutionFragment(FinancialInstitutionFragmentSubcomponent.Factory factory);

}
