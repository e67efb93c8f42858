/*
 * Lets Dagger inject QrCodeValueFragment. A subcomponent typed to that fragment is declared, and
 * its factory is put into the class-keyed map of injector factories.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.value.QrCodeValueFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindQrCodeValueFragment {

    /**
     * The constructor is private and the class is abstract, so nothing can create or extend this
     * module. Dagger only reads its annotations.
     */
    private BuildersModule_BindQrCodeValueFragment() {}

    @Binds
    @IntoMap
    @ClassKey(QrCodeValueFragment.class)
    abstract AndroidInjector.Factory<?> bindQrCodeValueFragment(
            QrCodeValueFragmentSubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface QrCodeValueFragmentSubcomponent extends AndroidInjector<QrCodeValueFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrCodeValueFragment> {}
    }
}
