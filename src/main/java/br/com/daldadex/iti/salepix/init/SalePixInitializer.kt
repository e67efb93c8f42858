/*
 * Hands the params to SalePixKoinContext.start to set up the module.
 */
package br.com.daldadex.iti.salepix.init

import br.com.daldadex.iti.salepix.di.SalePixKoinContext

object SalePixInitializer {
    fun initialize(params: SalePixParams) {
        SalePixKoinContext.start(params)
    }
}
