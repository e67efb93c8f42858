package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the proposal solicitation screen starts with: a link status, a proposal reason or an approval. */
@Parcelize
class AccreditationLinkSolicitationParams(
    val linkStatus: LinkStatus? = null,
    val isLinkOnly: Boolean = false,
    val reason: ProposalReason? = null,
    val successParams: AccreditationLinkSolicitationSuccessParams? = null,
    val isPix: Boolean = false
) : Parcelable {

    /** An entry with a link status shows that outcome at once, without a request. */
    val isLinkFlow: Boolean get() = linkStatus != null

    enum class LinkStatus { SUCCESS, PENDING }
}
