/*
 * Six error kinds, each mapped to a string code that SalaryPortabilityError uses as an image name.
 */
package br.com.daldadex.iti.portability.navigation

internal enum class SalaryPortabilityEnumErrorType(val errorCode: String) {
    ERROR_IMG_CONE("erro_cone"),
    ERROR_IMG_LOADING("botao_loading"),
    ERROR_IMG_MONEY("erro_dinheiro_entrando"),
    ERROR_IMG_AIRPLANE("aviao_azul"),
    ERROR_IMG_NETWORK("network"),
    ERROR_IMG_PENCIL("erro_lapis_quebrado"),
}
