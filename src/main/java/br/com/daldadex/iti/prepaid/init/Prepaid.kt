package br.com.daldadex.iti.prepaid.init

import br.com.daldadex.iti.prepaid.di.PrepaidKoinContext

/** The feature's entry: the app starts it once with its network, preferences, toggles, session and routes. */
object Prepaid {

    fun initialize(params: PrepaidInitParams) {
        PrepaidKoinContext.initialize(params)
    }
}
