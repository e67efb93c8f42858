/*
 * Entry point that passes the given parameters straight to SetupKoinContext.initialize.
 */
package br.com.daldadex.iti.multiplecardsetup.init

import br.com.daldadex.iti.multiplecardsetup.di.SetupKoinContext

object Setup {
    fun start(params: SetupParams) {
        SetupKoinContext.initialize(params)
    }
}
