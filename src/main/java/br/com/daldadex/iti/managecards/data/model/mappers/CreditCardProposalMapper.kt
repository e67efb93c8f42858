/*
 * Converts raw proposal values from the data layer into domain types. Status and source strings
 * are matched to enum ids ignoring case. A status with no match becomes UNKNOWN, and a source with
 * no match falls back to ITI.
 */
package br.com.daldadex.iti.managecards.data.model.mappers

import br.com.daldadex.iti.managecards.domain.model.ProposalAdditionalInfo
import br.com.daldadex.iti.managecards.domain.model.ProposalSource
import br.com.daldadex.iti.managecards.domain.model.ProposalStatus

object CreditCardProposalMapper {

    fun toProposalStatus(statusId: String): ProposalStatus {
        return ProposalStatus.values().find { typedValue ->
            typedValue.id.equals(statusId, true)
        } ?: ProposalStatus.UNKNOWN
    }

    fun toProposalSource(source: String): ProposalSource {
        return ProposalSource.values().find { it.id.equals(source, true) }
            ?: ProposalSource.ITI
    }

    /**
     * A null map gives null. A key that is missing or false gives false, so {"isPreApproved":
     * true} yields qualifiedForCreditProfileFlow false and isPreApproved true.
     */
    fun toAdditionalInfo(additionalDTO: Map<String, Boolean>?): ProposalAdditionalInfo? {
        return additionalDTO?.let {
            ProposalAdditionalInfo(
                qualifiedForCreditProfileFlow = it["qualifiedForCreditProfileFlow"] == true,
                isPreApproved = it["isPreApproved"] == true
            )
        }
    }
}
