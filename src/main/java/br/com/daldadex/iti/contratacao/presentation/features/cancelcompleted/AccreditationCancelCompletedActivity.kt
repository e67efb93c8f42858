/*
 * Final cancellation screen: it reads a CancelOptionViewData from the "CANCEL_OPTION" intent extra
 * and, only when that extra is present, sets the header, fills the next-steps list and wires both
 * home actions. A screen-state analytics event is sent on every resume, whether or not the extra
 * was present. The routes come from Koin, through the container named by the getKoin override.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancelcompleted

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.CancelCompletedAnalytics
import br.com.daldadex.iti.contratacao.data.dto.response.RefundType
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.presentation.model.CancelOptionViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import org.koin.core.Koin
import org.koin.core.component.inject

/**
 * Tela final do fluxo de cancelamento.
 *
 * @deprecated The flow will be kept only until the new one is available in the backend
 */
@Deprecated(message = "The flow will be kept only until the new one is available in the backend")
class AccreditationCancelCompletedActivity :
    AccreditationBaseActivity(R.layout.activity_accreditation_cancel_completed),
    AccreditationKoinComponent {

    /**
     * Takes the container from AccreditationKoinComponent, so the inject() below resolves routes
     * from it.
     */
    override fun getKoin(): Koin = super<AccreditationKoinComponent>.getKoin()

    companion object {}

    /**
     * The lazy cast runs on first use in onResume, and fails if the provided analytics is not an
     * ItauAnalytics.
     */
    private val analytics: ItauAnalytics by lazy {
        provideAnalytics(this) as ItauAnalytics
    }

    private val routes: AccreditationExternalRoutes by inject()

    private val header by lazy { findViewById<View>(R.id.header_accreditation_cancel_completed) as ItiHeaderView }
    private val nextStepsList by lazy { findViewById<View>(R.id.rv_accreditation_cancel_completed_next_steps) as RecyclerView }
    private val cancelButton by lazy { findViewById<View>(R.id.bt_cancel_completed) as ItiButton }

    /**
     * Null when the intent carries no such extra.
     */
    private val cancelOption: CancelOptionViewData? by lazy {
        intent?.let { intent ->
            intent.getParcelableExtra<CancelOptionViewData>("CANCEL_OPTION")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the header, list and buttons stay unconfigured, leaving no listener
        // to go home.
        cancelOption?.let { cancelOption ->
            setupHeader(cancelOption)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackEvent(CancelCompletedAnalytics.cancelCompletedState())
    }

    private fun setupHeader(cancelOption: CancelOptionViewData) {
        header.setTitle(getString(R.string.accreditation_cancel_completed_header))
        header.setTitleColor(getColorCompat(R.color.itimalia_black_dark))

        // Only the first technology's refund type picks the steps; first() throws if technologies
        // is empty.
        setupNextSteps(cancelOption.technologies.first().refundType, cancelOption.daysToCollect)
        setupButtons()
    }

    private fun setupNextSteps(type: RefundType, days: Int) {
        nextStepsList.adapter = CancelStepsAdapter(
            when (type) {
                RefundType.NO_REFUND -> noRefundSteps(days)
                RefundType.ITI_ACCOUNT, RefundType.PIX_REFUND -> itiAccountRefundSteps(days)
                RefundType.CARD_REFUND -> cardRefundSteps(days)
            }
        )
    }

    private fun setupButtons() {
        // The header's right icon and the button both go home, but each sends a different
        // analytics event.
        header.setOnIconRightClickListener {
            analytics.trackEvent(CancelCompletedAnalytics.homeCancelCompletedAction())
            routes.navigateToHome(this)
        }
        cancelButton.setOnClickListener {
            analytics.trackEvent(CancelCompletedAnalytics.homeCancelCompletedSecondAction())
            routes.navigateToHome(this)
        }
    }
}
