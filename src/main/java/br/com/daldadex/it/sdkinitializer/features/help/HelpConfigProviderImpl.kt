/*
 * Tells the help feature whether the app targets production by delegating to the network
 * isProduction check.
 */
package br.com.daldadex.it.sdkinitializer.features.help

import br.com.daldadex.iti.help.util.HelpConfigProvider
import br.com.daldadex.iti.network.isProduction

class HelpConfigProviderImpl : HelpConfigProvider {

    override fun isProductionEnvironment(): Boolean {
        return isProduction()
    }
}
