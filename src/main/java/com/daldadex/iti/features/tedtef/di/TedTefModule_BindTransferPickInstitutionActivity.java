/*
 * Wires TransferPickInstitutionActivity into the class-keyed AndroidInjector factory map;
 * bindFactory only declares the binding, and the nested subcomponent, whose Factory is the map
 * value, performs the injection of the activity under FeatureScope.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class TedTefModule_BindTransferPickInstitutionActivity {
    private TedTefModule_BindTransferPickInstitutionActivity() {
    }

    /**
     * The ClassKey must match the activity's runtime class exactly, since the map is looked up by
     * that class.
     */
    @Binds
    @IntoMap
    @ClassKey(TransferPickInstitutionActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(TransferPickInstitutionActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TransferPickInstitutionActivitySubcomponent extends AndroidInjector<TransferPickInstitutionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransferPickInstitutionActivity> {
        }
    }

}
