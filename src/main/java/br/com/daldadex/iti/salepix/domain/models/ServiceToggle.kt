/*
 * Pairs the Pix-enabled flag and the Pix keys with a mutable next step.
 */
package br.com.daldadex.iti.salepix.domain.models

import br.com.daldadex.iti.salepix.enums.NextStepEnum

data class ServiceToggle(
    val pixEnabled: Boolean,
    var nextStep: NextStepEnum,
    val userPixKeys: List<UserPixKey>?
)
