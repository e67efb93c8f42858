/*
 * Adds TransferAccountItauFormActivity to the map of injector factories keyed by activity class;
 * @Binds maps the subcomponent's Factory onto AndroidInjector.Factory, and each subcomponent it
 * creates injects one activity instance and keeps FeatureScope bindings once per subcomponent.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountItauFormActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class TedTefModule_BindTransferAccountItauFormFeature {

    private TedTefModule_BindTransferAccountItauFormFeature() {
    }

    @Binds
    @IntoMap
    @ClassKey(TransferAccountItauFormActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(TransferAccountItauFormActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TransferAccountItauFormActivitySubcomponent
            extends AndroidInjector<TransferAccountItauFormActivity> {
        /**
         * The create method, inherited from AndroidInjector.Factory, takes the activity and
         * returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransferAccountItauFormActivity> {
        }
    }
}
