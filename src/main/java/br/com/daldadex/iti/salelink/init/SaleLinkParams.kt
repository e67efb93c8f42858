/*
 * Holds the four dependencies that SaleLinkInitializer hands to SaleLinkKoinContext.start, with
 * equality, hashing and text form written out by hand over all four properties in declaration
 * order.
 */
package br.com.daldadex.iti.salelink.init

import android.app.Application
import br.com.daldadex.iti.salelink.SaleLinkSessionProvider
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * Parâmetros necessários para a inicialização do SDK SaleLink.
 *
 * @property application Aplicação base
 * @property apiBuilder Construtor de API
 * @property sessionProvider Provedor de sessão
 * @property externalRoutes Rotas externas para o SaleLink
 */
class SaleLinkParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val sessionProvider: SaleLinkSessionProvider,
    val externalRoutes: SaleLinkExternalRoutes
) {

    /**
     * Two instances are equal only when all four properties compare equal; once one comparison
     * fails, the && short-circuits and later properties are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleLinkParams) return false

        var result: Boolean = application == other.application
        result = (result && apiBuilder == other.apiBuilder)
        result = (result && sessionProvider == other.sessionProvider)
        result = (result && externalRoutes == other.externalRoutes)
        return result
    }

    /**
     * Folds the four property hashes with multiplier 31 in the same order equals uses, so equal
     * instances give equal hashes; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result: Int = application.hashCode()
        result = (result * 31 + apiBuilder.hashCode())
        result = (result * 31 + sessionProvider.hashCode())
        result = (result * 31 + externalRoutes.hashCode())
        return result
    }

    /**
     * Each property is rendered through its own toString, so the output depends on those
     * implementations.
     */
    override fun toString(): String {
        return ("SaleLinkParams(application=$application, apiBuilder=$apiBuilder, "
            + "sessionProvider=$sessionProvider, externalRoutes=$externalRoutes)")
    }
}
