/*
 * Flips the stored balance-visibility flag: it reads the flag from the repository and writes back
 * its opposite.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository

class PrepaidToggleBalanceVisibleUseCase(private val repository: PrepaidRepository) {
    fun toggle() {
        repository.setBalanceVisible(!repository.isBalanceVisible())
    }
}
