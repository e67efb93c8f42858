package br.com.daldadex.iti.cardonfile.init

import br.com.daldadex.iti.cardonfile.di.CardOnFileKoinContext

/** The app's entry: initialize once at start; the screens open by their intent actions. */
object CardOnFileFeature {
    fun initialize(params: CardOnFileParams) {
        CardOnFileKoinContext.initialize(params)
    }
}
