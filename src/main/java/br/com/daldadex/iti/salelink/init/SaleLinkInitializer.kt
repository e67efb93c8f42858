package br.com.daldadex.iti.salelink.init

import br.com.daldadex.iti.salelink.di.SaleLinkKoinContext

/**
 * Initializer para o SDK SaleLink.
 *
 * Este componente é responsável por inicializar o SDK do SaleLink.
 */
internal object SaleLinkInitializer {

    /**
     * Inicializa o SDK do SaleLink com os parâmetros fornecidos.
     *
     * Este método repassa os parâmetros para o contexto do Koin do SDK.
     *
     * @param params Parâmetros de inicialização necessários para configurar o SDK
     */
    fun initialize(params: SaleLinkParams) {
        SaleLinkKoinContext.start(params)
    }
}
