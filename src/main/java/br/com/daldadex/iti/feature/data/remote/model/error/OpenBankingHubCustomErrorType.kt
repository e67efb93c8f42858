package br.com.daldadex.iti.feature.data.remote.model.error

enum class OpenBankingHubCustomErrorType(val typeValue: String) {
    /**
     * Exceção de rede.
     */
    NETWORK(typeValue = "SemConexao"),

    /**
     * Erro técnico genérico, não identificado.
     */
    GENERIC_ERROR(typeValue = "ErroCarregamento"),

    /**
     * Exceção ao executar requisição.
     */
    REQUEST_ERROR(typeValue = "ErroChamada")
}
