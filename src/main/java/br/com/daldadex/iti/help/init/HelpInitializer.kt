/*
 * A single, lazily created entry point that starts the help feature's Koin context from the app's
 * HelpParams.
 */
package br.com.daldadex.iti.help.init

import br.com.daldadex.iti.help.di.HelpKoinContext

class HelpInitializer private constructor() {

    fun initialize(params: HelpParams) {
        HelpKoinContext.initialize(params)
    }

    companion object {
        val instance: HelpInitializer by lazy { HelpInitializer() }
    }
}
