package br.com.daldadex.iti.sdk.tetris2

/**
 * Retorna a URL base configurada em [CharonConfig].
 */
fun CharonConfig.baseUrlOf(): String = baseUrl
