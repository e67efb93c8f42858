/*
 * Bundles a proposal details response with an owner string into a value that the Parcelize plugin
 * makes Parcelable.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary

import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementSectionVO(
    val proposalDetails: ProposalDetailsResponse,
    val owner: String
) : Parcelable
