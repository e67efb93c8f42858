/*
 * Makes TransferAccountP2PFormActivity injectable through Dagger Android: the abstract bindFactory
 * contributes the subcomponent Factory to a class-keyed map of AndroidInjector factories, and the
 * subcomponent it creates carries FeatureScope.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class TedTefModule_BindTransferAccountP2PFormFeature {
    private TedTefModule_BindTransferAccountP2PFormFeature() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransferAccountP2PFormActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(TransferAccountP2PFormActivitySubcomponent.Factory factory);

    /**
     * FeatureScope bindings resolved in this subcomponent are created at most once per
     * subcomponent instance.
     */
    @FeatureScope
    @Subcomponent
    public interface TransferAccountP2PFormActivitySubcomponent extends AndroidInjector<TransferAccountP2PFormActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransferAccountP2PFormActivity> {
        }
    }
}
