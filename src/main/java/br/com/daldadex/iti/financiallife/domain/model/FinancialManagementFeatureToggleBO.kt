/*
 * Wraps a list of feature names and hands it unchanged to its VO.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialManagementFeatureToggleVO

class FinancialManagementFeatureToggleBO(
    val features: List<String>,
) {

    fun toFinancialManagementFeatureToggleVO(): FinancialManagementFeatureToggleVO {
        return FinancialManagementFeatureToggleVO(
            features
        )
    }

    /**
     * Two toggles holding listOf("a", "b") are equal even as different list instances, because
     * List equality compares elements in order; hashCode delegates to the list to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinancialManagementFeatureToggleBO) return false

        if (features != other.features) return false

        return true
    }

    override fun hashCode(): Int {
        return features.hashCode()
    }

    override fun toString(): String {
        return "FinancialManagementFeatureToggleBO(features=$features)"
    }
}
