/*
 * Mutable offer state for the accreditation flow, with flags derived from its fields; the is-
 * functions just return the matching Boolean fields.
 */
package br.com.daldadex.iti.contratacao.data.dto

import br.com.daldadex.iti.contratacao.data.dto.request.TechnologyType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class OfferBO(
    var offerCode: String = defaultString(),
    var rsaCode: String = defaultString(),
    var isOnlyMachine: Boolean = false,
    var technologyType: TechnologyType = TechnologyType.L,
    var isWebFlow: Boolean = false,
    var isPaidMachine: Boolean = true,
    var accelerateProposalId: String? = null
) {
    val isLmTechnology: Boolean
        get() = technologyType == TechnologyType.LM

    infix fun notEqualTo(other: Any?): Boolean {
        // Returns true for null, any non-OfferBO, or any field that differs; since all seven
        // fields sit in the constructor, this is the negation of the generated equals.
        return !(other is OfferBO && other.offerCode == this.offerCode &&
                other.rsaCode == this.rsaCode &&
                other.isOnlyMachine == this.isOnlyMachine &&
                other.technologyType == this.technologyType &&
                other.isWebFlow == this.isWebFlow &&
                other.isPaidMachine == this.isPaidMachine &&
                other.accelerateProposalId == this.accelerateProposalId)
    }

    /** A merchant's further machine: the offer is the machine alone. */
    fun isAdditionalPos(): Boolean = isOnlyMachine

    fun isWebAccreditation(): Boolean = isWebFlow

    /** A paid machine takes a payment method before the summary. */
    fun isPaymentMethodFlow(): Boolean = isPaidMachine

    /**
     * A default OfferBO, type L and not machine-only, has no machine; LM type or a machine-only
     * offer does.
     */
    val hasMachine: Boolean
        get() = isLmTechnology || isOnlyMachine
}
