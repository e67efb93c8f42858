/*
 * Registers TransferAccountFormActivity in Dagger Android's injector map: bindFactory adds the
 * nested subcomponent's Factory under the activity's class key, so a lookup by that class returns
 * a factory that builds a FeatureScope subcomponent to inject the activity.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountFormActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class TedTefModule_BindTransferAccountFormFeature {
    /**
     * The constructor is private and the class is abstract, so no code can create an instance.
     */
    private TedTefModule_BindTransferAccountFormFeature() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransferAccountFormActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(TransferAccountFormActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TransferAccountFormActivitySubcomponent extends AndroidInjector<TransferAccountFormActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransferAccountFormActivity> {
        }
    }
}
