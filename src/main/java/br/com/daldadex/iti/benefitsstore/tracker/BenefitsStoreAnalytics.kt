package br.com.daldadex.iti.benefitsstore.tracker

/**
 * The two methods use the same screen names in different slots. Click events send them as module,
 * while error events send them as errorMessage under a separate module name.
 */
interface BenefitsStoreAnalytics {
    /**
     * Rastreia um clique em um componente visual
     * 
     * @param module Nome do módulo/tela que contém o componente. Valores de exemplo:
     *               "Erro_Carregamento_Loja", "Erro_Comunicacao_Loja", "Erro_Conexao_Loja",
     *               "Erro_Loja_Indisponivel"
     * @param component Identificador do componente clicado. Valores de exemplo:
     *                  "btn-atualizar", "btn-fechar", "btn-entendi"
     */
    fun trackButtonClick(module: String, component: String)
    
    /**
     * Rastreia erros que aconteceram em algum módulo
     * 
     * @param module Nome do módulo onde o erro ocorreu. Valores de exemplo:
     *              "CartaoCred"
     * @param errorMessage Descrição do erro ocorrido. Valores de exemplo:
     *                     "Erro_Carregamento_Loja", "Erro_Comunicacao_Loja",
     *                     "Erro_Conexao_Loja", "Erro_Loja_Indisponivel"
     */
    fun trackError(module: String, errorMessage: String)
}
