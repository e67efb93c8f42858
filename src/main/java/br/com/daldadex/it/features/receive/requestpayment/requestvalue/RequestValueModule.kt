package br.com.daldadex.it.features.receive.requestpayment.requestvalue

import br.com.daldadex.it.model.usecases.LimitUseCase
import dagger.Module
import dagger.Provides

/** The request value screen's graph: its view model over the limits. */
@Module
class RequestValueModule {

    @Provides
    fun provideViewModel(limitUseCase: LimitUseCase): RequestValueViewModel = RequestValueViewModel(limitUseCase)
}
