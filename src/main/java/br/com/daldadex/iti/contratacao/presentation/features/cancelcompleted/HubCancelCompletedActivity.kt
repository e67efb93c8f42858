/*
 * Shows the confirmation screen for a completed cancellation, built from an OrderCancelledViewData
 * read from the launching intent. onCreate calls render once, which fills the header, the
 * next-steps list and the optional additional-information block, then wires the cancel button.
 * Every view is looked up lazily on first use inside render, after super.onCreate has run.
 * Analytics records a screen state on each resume and an action on the button click, and the click
 * then leaves the flow through routes fetched from Koin.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancelcompleted

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.CancelCompletedAnalytics
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelledViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon
import kotlin.LazyThreadSafetyMode

class HubCancelCompletedActivity : AccreditationBaseActivity(R.layout.activity_accreditation_cancel_completed),
    AccreditationKoinComponent {

    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    /**
     * Fetched from Koin the first time the button is clicked, not when the activity is created.
     */
    private val routes: AccreditationExternalRoutes by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Each view is found by id once, on its first access, and then cached, so nothing here may be
     * read before super.onCreate.
     */
    private val headerView: ItiHeaderView by lazy {
        findViewById<View>(R.id.header_accreditation_cancel_completed) as ItiHeaderView
    }
    private val stepsList: RecyclerView by lazy {
        findViewById<View>(R.id.rv_accreditation_cancel_completed_next_steps) as RecyclerView
    }
    private val additionalInfoText: AppCompatTextView by lazy {
        findViewById<View>(R.id.tv_additional_information) as AppCompatTextView
    }
    private val infoIcon: ItiTextViewIcon by lazy {
        findViewById<View>(R.id.ic_additional_information) as ItiTextViewIcon
    }
    private val cancelButton: ItiButton by lazy {
        findViewById<View>(R.id.bt_cancel_completed) as ItiButton
    }

    /**
     * If the "CANCEL_OPTION" extra is missing or of another type, a default OrderCancelledViewData
     * is used instead, so render always gets a value.
     */
    private val cancelOption: OrderCancelledViewData by lazy {
        (intent.extras?.get("CANCEL_OPTION") as? OrderCancelledViewData) ?: OrderCancelledViewData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        render(cancelOption)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back to this screen from another one records the state
        // again.
        analytics.track(CancelCompletedAnalytics.cancelCompletedState())
    }

    private fun render(cancellationStatus: OrderCancelledViewData) {
        headerView.setTitle(getString(R.string.accreditation_cancel_completed_header))
        headerView.setTitleColor(this.getColorCompat(R.color.itimalia_black_dark))
        stepsList.adapter = CancelStepsAdapter(cancellationStatus.nextSteps)
        // The text and its icon are both shown only when additionalInformation is non-empty, for
        // example "" hides both.
        additionalInfoText.setVisible(cancellationStatus.additionalInformation.isNotEmpty())
        infoIcon.setVisible(cancellationStatus.additionalInformation.isNotEmpty())
        // The text is assigned even when hidden, so an empty string simply clears it.
        additionalInfoText.text = cancellationStatus.additionalInformation
        bindCancelAction()
    }
    private fun bindCancelAction() {
        cancelButton.setOnClickListener {
            // Tracked before leaving, so the event is sent while the activity is still in use.
            analytics.track(CancelCompletedAnalytics.homeCancelCompletedAction())
            routes.exitAccreditation(this)
        }
    }

    companion object {
    }
}
