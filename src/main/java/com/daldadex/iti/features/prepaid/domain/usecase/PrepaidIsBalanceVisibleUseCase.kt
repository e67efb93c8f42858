/*
 * Returns the repository's balance-visibility flag synchronously, without any Single.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository

class PrepaidIsBalanceVisibleUseCase(private val repository: PrepaidRepository) {
    fun isVisible(): Boolean = repository.isBalanceVisible()
}
