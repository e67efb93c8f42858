/*
 * Makes SearchContactsActivity injectable through Dagger Android. It declares a scoped
 * subcomponent for the activity and binds that subcomponent's factory into the class-keyed
 * multibound map.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.transfer.search.SearchContactsActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindSearchContactsActivity {

    private BuildersModule_BindSearchContactsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SearchContactsActivity.class)
    abstract AndroidInjector.Factory<?> bindSearchContactsActivity(
            SearchContactsActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface SearchContactsActivitySubcomponent
            extends AndroidInjector<SearchContactsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchContactsActivity> {}
    }
}
