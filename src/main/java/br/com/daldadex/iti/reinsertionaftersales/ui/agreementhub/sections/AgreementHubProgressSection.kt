/*
 * Fills the hub progress component with the agreement's payment figures: paid amount as the value,
 * the paid percentage on the bar, and a description of remaining versus total. The component is
 * hidden when the status hidesProgress. Missing details fall back to zero amounts and an empty
 * bar.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections

import android.view.View
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.extensions.hidesProgress
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import com.daldadex.ids.components.IdsHubProgress

internal class AgreementHubProgressSection(
    private val fragment: Fragment,
    private val agreementDetails: AgreementDetailsResponse?
) {

    private val hubProgress: IdsHubProgress? by lazy {
        fragment.view?.findViewById(R.id.ids_hub_progress_agreement_hub)
    }

    private val status: String
        get() = agreementDetails?.agreement?.status ?: ""

    private val totalAmount: Double
        get() = agreementDetails?.agreement?.totalAmount ?: 0.0

    private val paidAmount: Double
        get() = agreementDetails?.agreement?.paidAmount ?: 0.0

    /**
     * The percentage is taken from the response as is, not computed from the paid and total
     * amounts, so the bar can disagree with the monetary figures.
     */
    private val percentagePaid: Int
        get() = agreementDetails?.agreement?.percentagePaid ?: 0

    private val remainingAmount: Double
        get() = agreementDetails?.agreement?.remainingAmount ?: 0.0

    init {
        bindProgress()
    }

    private fun bindProgress() {
        hubProgress?.apply {
            // The fields below are filled even when the component is hidden, so showing it later
            // displays current data.
            visibility = if (status.hidesProgress()) View.GONE else View.VISIBLE
            label = fragment.getString(R.string.activity_agreement_hub_progress_title)
            icon = fragment.getString(R.string.icon_arrow_right)
            // The arrow icon text is set, but it is kept hidden.
            showIcon = false
            value = paidAmount.formatValueToMonetary()
            progressBarValue = percentagePaid
            // The argument order must match the string's placeholders: remaining amount first,
            // then total, for example a remaining 300.0 of a total 1000.0.
            description = fragment.getString(
                R.string.activity_agreement_hub_progress_content_label,
                remainingAmount.formatValueToMonetary(),
                totalAmount.formatValueToMonetary()
            )
        }
    }
}
