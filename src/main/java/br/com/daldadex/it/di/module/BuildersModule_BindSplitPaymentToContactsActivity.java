/*
 * Lets Dagger inject SplitPaymentToContactsActivity. It declares a FeatureScope subcomponent typed
 * to that activity and maps the subcomponent's factory under the activity's class in the
 * injector-factory multibinding.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.divisionaccounts.SplitPaymentToContactsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindSplitPaymentToContactsActivity {

    private BuildersModule_BindSplitPaymentToContactsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SplitPaymentToContactsActivity.class)
    abstract AndroidInjector.Factory<?> bindSplitPaymentToContactsActivity(
            SplitPaymentToContactsActivitySubcomponent.Factory factory);

    /**
     * The scope is applied per subcomponent instance. Scoped objects live only as long as the
     * injector that was created for one activity instance.
     */
    @FeatureScope
    @Subcomponent
    public interface SplitPaymentToContactsActivitySubcomponent
            extends AndroidInjector<SplitPaymentToContactsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplitPaymentToContactsActivity> {}
    }
}
