package br.com.daldadex.it.features.divisionaccounts

import br.com.daldadex.it.features.divisionaccounts.viewmodels.DivisionViewModel
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

/** The division screen's module (the app component makes one per DivisionActivity): its view model. */
@Module
class DivisionModule {

    @FeatureScope
    @Provides
    fun provideViewModel(): DivisionViewModel = DivisionViewModel()
}
