/*
 * Reads synchronously from the repository whether the advantages were marked shown.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository

class PrepaidCardShownAdvantagesUseCase(private val repository: PrepaidRepository) {
    fun isShown(): Boolean = repository.isAdvantagesShown()
}
