package br.com.daldadex.feature.biometry.validator

import br.com.daldadex.feature.biometry.validator.common.LivenessProcessor

/**
 * Classe responsável por agrupar todas as dependências da biometria
 */
data class BiometryValidatorDependencies(
    val livenessProcessor: LivenessProcessor
)
