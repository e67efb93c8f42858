/*
 * Hands the given ReceivePixParams to ReceivePixKoinContext.start to initialize the module.
 */
package br.com.daldadex.iti.receivepix.init

import br.com.daldadex.iti.receivepix.di.ReceivePixKoinContext

object ReceivePixInitializer {

    fun initialize(params: ReceivePixParams) {
        ReceivePixKoinContext.start(params)
    }

}
