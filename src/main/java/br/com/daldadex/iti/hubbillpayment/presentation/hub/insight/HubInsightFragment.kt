/*
 * Shows a hub card that is either a prompt to pay a barcode found in the clipboard or an insight
 * from the shared view model, along with a grid of action buttons. On every resume, a clipboard
 * check is posted to a main-thread handler with a 250 ms delay. A valid barcode or digitable line
 * makes the view model show a copied-barcode card; anything else calls loadInsight. The view
 * model's insight state then drives the screen: loading shows the shimmer, success fills the card
 * and the actions, and error shows the retry component. At most one clipboard check is pending at
 * a time, because each new schedule cancels the previous one, and onDestroy cancels any that is
 * left.
 */
package br.com.daldadex.iti.hubbillpayment.presentation.hub.insight

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.daldadex.iti.hubbillpayment.R
import br.com.daldadex.iti.hubbillpayment.databinding.FragmentHbpHubInsightBinding
import br.com.daldadex.iti.hubbillpayment.databinding.ViewHbpHubInsightShimmerBinding
import br.com.daldadex.iti.hubbillpayment.extensions.drawableFromName
import br.com.daldadex.iti.hubbillpayment.extensions.isValidBarcode
import br.com.daldadex.iti.hubbillpayment.extensions.isValidDigitableLine
import br.com.daldadex.iti.hubbillpayment.extensions.showRetryFeedback
import br.com.daldadex.iti.hubbillpayment.presentation.BaseFragment
import br.com.daldadex.iti.hubbillpayment.routes.Deeplink
import br.com.daldadex.iti.hubbillpayment.routes.HubBillPaymentsExternalRoutes
import br.com.daldadex.iti.hubbillpayment.tracker.HubTracker
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clipboardText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatBarcode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

import com.daldadex.ids.components.IdsMenuButton

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject

/**
 * Exibe um card referente ao Hub; Pode ser um insight ou um card informativo
 */
class HubInsightFragment : BaseFragment() {
    // ***
    // Properties
    //

    private var postedRunnable: Runnable? = null

    /**
     * Both bindings are nulled in onDestroy, so each view access goes through binding?, and a late
     * callback then does nothing.
     */
    private var shimmerBinding: ViewHbpHubInsightShimmerBinding? = null
    private var binding: FragmentHbpHubInsightBinding? = null

    /**
     * The Koin shared view model is scoped to the host activity, so its insight state and retry
     * count outlive this fragment's view.
     */
    private val viewModel by sharedViewModel<HubInsightViewModel>()
    /**
     * This is lazy because requireActivity needs an attached fragment; it is first used in
     * onViewCreated.
     */
    private val analytics: ItauAnalytics by lazy {
        itauAnalytics(requireActivity())
    }
    private val hubTracker: HubTracker by inject()
    private val routes: HubBillPaymentsExternalRoutes by inject()
    private val deeplink: Deeplink by inject()

    /**
     * The handler is bound to the main looper, so the delayed clipboard check reads the clipboard
     * and calls the view model on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // ***
    // Lifecycle
    //

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentHbpHubInsightBinding.inflate(inflater, container, false)
        shimmerBinding = ViewHbpHubInsightShimmerBinding.bind(binding.root)
        this.binding = binding
        return binding.root
    }

    /**
     * The screen view is tracked each time the view is created, not once per fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tracker
        analytics.track(hubTracker.screenView())
        // observers
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // The clipboard is reread on every resume, so a barcode copied in another app is picked up
        // when the user returns.
        refreshClipboard()
    }

    // ***
    // Private methods
    //

    /**
     * Valida o clipboard novamente
     */
    private fun refreshClipboard() {
        // reavaliar ação
        scheduleClipboardCheck()
    }

    /**
     * Configura os observers
     */
    private fun observeState() {
        // Observing with viewLifecycleOwner stops state updates once the view is destroyed.
        viewModel.insightState().observe(viewLifecycleOwner) {
            when (it) {
                is StateLoading -> {
                    showShimmer(true)
                }
                is StateSuccess -> {
                    showContent(it.data)
                }
                is StateError -> {
                    showError()
                }
                else -> Unit
            }
        }
    }

    /**
     * showShimmer
     *
     * @param show Boolean
     */
    private fun showShimmer(show: Boolean) {
        binding?.let {
            // The shimmer and the content container are mutually exclusive: passing true hides
            // hbpClHubInsight.
            it.hbpInsightShimmer.hbpHubInsightShimmer.setVisible(show)
            it.hbpClHubInsight.setVisible(!show)
            if (show) {
                // Retry is hidden only when the shimmer is shown; showShimmer(false) leaves it
                // unchanged, which showError depends on.
                showRetry(false)
            }
        }
    }

    /**
     * Exibe ou esconde o HubRetry
     */
    private fun showRetry(show: Boolean) {
        binding?.let {
            it.hbpHrInsightRetry?.setVisible(show)
        }
    }

    /**
     * Agenda a execução para ler o dado do clipboard
     */
    private fun scheduleClipboardCheck() {
        // atraso de 250ms
        val runnable = Runnable {
            // The clipboard is read when the runnable runs, 250 ms after it is posted, not at
            // scheduling time.
            val barcode = requireContext().clipboardText()
            if (barcode.isValidBarcode() || barcode.isValidDigitableLine()) {
                // The same formatted barcode goes into both the card title and the payment
                // deeplink.
                val barcodeFormatado = barcode.formatBarcode()
                viewModel.showCopiedBarcode(
                    title = getString(
                        R.string.hbp_pay_copied_barcode,
                        barcodeFormatado
                    ),
                    buttonText = getString(R.string.hbp_pay_now),
                    link = deeplink.barcodePayment(barcodeFormatado, 1)
                )
            } else {
                // When there is no barcode, this check is what starts the insight load, so loading
                // depends on the clipboard check having run.
                viewModel.loadInsight()
            }
        }
        // Cancelling the earlier pending check first means rapid resumes lead to a single
        // clipboard read.
        removePendingRunnable()
        handler.postDelayed(runnable, 250)

        // The runnable is kept so removePendingRunnable can cancel it later.
        postedRunnable = runnable
    }

    /**
     * Exibe a informação na tela
     */
    private fun showContent(state: HubInsightUiState) {
        // Card do insight
        showInsight(state)
        // card de ações
        showActions(state)
        // feedback
        showShimmer(false)
    }

    /**
     * The button text and click are set only when buttonLink is non-null; otherwise the button is
     * hidden, so an earlier link can't be opened.
     */
    private fun showInsight(state: HubInsightUiState) {
        binding?.hbpInsight?.apply {
            setTitleIsHeadingForAccessibility(false)
            setTitle(state.title)
            state.buttonLink?.let { link ->
                setButtonText(state.buttonText)
                setButtonClick {
                    routes.navigate(requireContext(), link)
                }
            } ?: findViewById<View>(R.id.idsHubInsightButton).setVisible(false)
        }
    }

    /**
     * Cria o card referente a lista de ações
     */
    private fun showActions(state: HubInsightUiState) {
        // feedback
        showRetry(false)
        // título das ações
        binding?.hbpText?.apply {
            // The title's visibility follows showActions; a null actionsTitle keeps whatever text
            // was there before.
            setVisible(state.showActions)
            state.actionsTitle?.let {
                text = it
            }
        }
        // ações
        binding?.hbpMgHubMenuGrid?.apply {
            setVisible(state.showActions)
            // Old buttons are cleared before adding new ones, so repeated success states don't
            // duplicate them.
            this.removeAllViews()
            // Null actions leave the grid empty but still visible when showActions is true.
            state.actions?.let { acoes ->
                for (action in acoes) {
                    val menuButton = createActionButton(action)
                    addView(menuButton)
                }
            }
        }
    }

    /**
     * Cria um menu button
     */
    private fun createActionButton(action: HubInsightActionItem): IdsMenuButton {
        // A new button is created for every item on each success state.
        return IdsMenuButton(requireContext()).apply {
            text = action.actionTitle
            setIcon(requireContext().drawableFromName(action.actionIcon))
            setOnClickListener {
                // The click is tracked only when actionAnalytics is non-null; navigation happens
                // either way.
                action.actionAnalytics?.let {
                    // track click
                    analytics.track(hubTracker.actionClick(it))
                }
                // navegar
                routes.navigate(
                    requireContext(), action.actionLink
                )
            }
        }
    }

    /**
     * Exibe o erro e aguarda o usuário clicar em retry
     */
    private fun showError() {
        binding?.let {
            // Calling showShimmer(false) shows the content container and leaves retry untouched;
            // the lines below then hide the actions and show retry.
            showShimmer(false)
            // esconde as ações
            it.hbpMgHubMenuGrid.setVisible(false)
            // hubretry
            it.hbpHrInsightRetry.setVisible(true)
            // listeners de retry
            it.hbpHrInsightRetry.setHubRetryClickListener {
                // Retry posts a new clipboard check and also calls reload on the view model right
                // away.
                retry()
            }
            // lazy display
            it.hbpHrInsightRetry.postDelayed({
                // This runs 100 ms later; on the first error, when retryCount is zero, retry is
                // shown without feedback.
                showRetryIfNeeded()
            }, 100)
        }
    }

    /**
     * Refresh the data
     */
    private fun retry() {
        // clipboard
        refreshClipboard()
        // requisição
        viewModel.reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling here makes the delayed retry callback and later observers skip all view work.
        binding = null
        shimmerBinding = null

        // This cancels a pending clipboard check so it can't call requireContext after the
        // fragment is destroyed.
        removePendingRunnable()
    }

    // ***
    // Helper
    //

    /**
     * Exibe o feedback do HubRetry quando o contador de tentativas do viewModel for maior que zero.
     */
    private fun showRetryIfNeeded() {
        // Feedback appears only after at least one counted retry; a count of zero shows nothing.
        if (viewModel.retryCount() > 0) {
            binding?.let {
                it.hbpHrInsightRetry?.showRetryFeedback(requireContext())
            }
        }
    }

    /**
     * Remove o agendamento
     */
    private fun removePendingRunnable() {
        postedRunnable?.let {
            handler.removeCallbacks(it)
        }
        // The field is cleared even when nothing was pending, so repeated calls are harmless.
        postedRunnable = null
    }

    private companion object
}
