/*
 * Shows a screen explaining how to defend a chargeback contestation, driven by a state flow from
 * ChargebackDefendViewModel. The init block starts the fetch once the fragment reaches the created
 * state. onViewCreated binds the views and starts collecting state. Each state switches between a
 * shimmer placeholder and the scrollable content. A successful payload fills the title, info text,
 * description list, email card and help card, falling back to string resources for missing texts.
 * An error resets the view model and hands off to the shared error handler, whose retry runs the
 * same fetch. The mutable screenName is read by every analytics event sent here.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.extensions.unwrap
import br.com.daldadex.iti.mybusinesschargeback.data.model.deprecateddefense.ChargebackHowToDefendVO
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toFormattedText
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.CustomToastView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.HeaderView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.simplecard.SimpleCardView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.chargeback.SendEmailView
import br.com.daldadex.iti.mybusinesschargeback.presentation.errors.handleError
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.closeScreen
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.setupTitleBar
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.findAnalytics
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.launchOnLifecycle
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinesschargeback.presentation.help.showHelpBottomSheet
import br.com.daldadex.iti.mybusinesschargeback.utils.forceFocusOnFirstView
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.orDefault
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargeBackDefendFragment :
    BaseComponentCoreFragment(R.layout.my_business_chargeback_fragment_chargeback_defend), MyBusinessChargebackKoinComponent {

    private lateinit var header: HeaderView
    private lateinit var sendEmailView: SendEmailView
    private lateinit var constraint: ConstraintLayout
    private lateinit var tvInfo: AppCompatTextView
    private lateinit var container: NestedScrollView
    private lateinit var customToast: CustomToastView
    private lateinit var cardHelpDocument: SimpleCardView
    private lateinit var shimmer: ShimmerFrameLayout

    private val viewModel by viewModel<ChargebackDefendViewModel>()

    /**
     * Resolved lazily on first use, so the activity must be attached when the first event is
     * tracked.
     */
    private val tracker: ItauAnalytics by lazy { requireActivity().provideAnalytics() }

    /**
     * Looked up in the current view on each access; every access needs the view to exist, or view!!
     * throws.
     */
    private val tvTitle: AppCompatTextView get() = view!!.findViewById<View>(R.id.tv_title) as AppCompatTextView
    private val rvDefendDescription: RecyclerView get() = view!!.findViewById<View>(R.id.rv_defend_description) as RecyclerView

    /**
     * Starts as SCREEN_NAME and is replaced by the payload's screenName on each Success that
     * carries one. Events sent after that use the payload value, but the error handler always
     * receives SCREEN_NAME.
     */
    private var screenName = SCREEN_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        header = view.findViewById(R.id.header)
        constraint = view.findViewById(R.id.container_defend_contestation)
        cardHelpDocument = view.findViewById(R.id.help_document)
        tvInfo = view.findViewById(R.id.tv_info)
        customToast = view.findViewById(R.id.toast_copy_paste)
        sendEmailView = view.findViewById(R.id.sendEmil)
        shimmer = view.findViewById(R.id.defend_placeholder)
        container = view.findViewById(R.id.defend_container)
        header = view.findViewById(R.id.header)

        // Copying the email both tracks the copy event and shows the confirmation toast, through
        // showCopiedToast.
        sendEmailView.onCopyEmail {
            showCopiedToast()
        }

        setupAccessibility()
        // Runs after the lateinit views are bound, because every state handler writes to shimmer,
        // container and the bound text views.
        setupObservers()
        setupCopyListener()
    }

    private fun setupObservers() {
        launchOnLifecycle {
            viewModel.state.collect { chargebackDefendUiState ->
                when (chargebackDefendUiState) {
                    is ChargebackDefendUiState.InitialState -> updateScreenState(isLoading = true)

                    is ChargebackDefendUiState.Loading -> updateScreenState(isLoading = true)

                    is ChargebackDefendUiState.Error -> {
                        // The view model state is reset before error handling starts. The shimmer
                        // stays visible and the content stays hidden behind the error.
                        moveToScreenError(chargebackDefendUiState.exception.unwrap())
                        updateScreenState(isLoading = true)
                    }

                    is ChargebackDefendUiState.Success -> {
                        // The content is filled while the container is still hidden, then revealed
                        // by updateScreenState(false).
                        fillScreen(chargebackDefendUiState.data)
                        updateScreenState(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Runs at construction, before any view exists; launchWhenCreated holds the fetch until the
     * lifecycle reaches CREATED. Every new instance of this fragment triggers its own fetch.
     */
    init {
        lifecycleScope.launchWhenCreated {
            viewModel.fetchHowToDefendPayload()
        }
    }

    /**
     * A null payload leaves all views untouched, yet the Success branch still hides the shimmer
     * and shows the container with the layout's own contents.
     */
    private fun fillScreen(data: ChargebackHowToDefendVO?) {
        data?.let { chargebackVO ->
            chargebackVO.screenName?.let { screenName = it }
            findAnalytics()?.track(getDefendState(screenName))

            tvTitle.text = chargebackVO.title.orDefault(getString(R.string.my_business_chargeback_title_defend_contestation))

            tvInfo.text = chargebackVO.info
                .orDefault(getString(R.string.my_business_chargeback_info_defend_contestation))
                .toFormattedText()

            // A new adapter is set on every Success; a null descriptions list becomes an empty
            // list, so the recycler shows no rows.
            rvDefendDescription.adapter = ChargebackDefendItemAdapter(items = chargebackVO.descriptions.orEmpty())

            // Without cardEmail, sendEmailView keeps whatever the layout gives it. A null icon or
            // email is passed as an empty string rather than skipped.
            chargebackVO.cardEmail?.let { emailVO ->
                sendEmailView.bindEmailInfo(
                    icon = emailVO.icon.orEmpty(),
                    description = emailVO.description
                        .orDefault(getString(R.string.my_business_chargeback_send_documents_email)),
                    email = emailVO.email.orEmpty()
                )
            }

            // The click listener is only set when cardHelp is present. It reads screenName at
            // click time, so it uses the latest value, not the one current when it was set.
            chargebackVO.cardHelp?.let { helpVO ->
                cardHelpDocument.configure(
                    icon = getString(R.string.iti_icon_itaufonts_ajuda),
                    color = R.color.itimalia_pink_califoria,
                    title = helpVO.title.orDefault(getString(R.string.my_business_chargeback_help_title_defend_contestation)),
                    description = helpVO.description
                        .orDefault(getString(R.string.my_business_chargeback_help_description_contestation))
                ).also {
                    cardHelpDocument.setOnClickListener {
                        tracker.track(
                            defendHelpDocumentsAction(
                                screenName = screenName
                            )
                        )
                        showHelpBottomSheet()
                    }
                }
            }
        }
    }

    /**
     * Called for every state, so the title bar actions are registered again on each emission.
     * While loading, the title is blank; once content shows, it is the fixed screen title,
     * whatever the payload's title is.
     */
    private fun updateScreenState(isLoading: Boolean) {
        val title: String

        if (isLoading) {
            shimmer.isVisible = true
            container.isVisible = false
            title = emptyString()
        } else {
            shimmer.isVisible = false
            container.isVisible = true
            title = getString(R.string.my_business_chargeback_title_screen_defend_contestation)
        }

        setupTitleBar(
            title = title,
            actionRight = {
                tracker.track(
                    defendHelpAction(
                        screenName = screenName
                    )
                )
                activity?.announceForAccessibility(R.string.my_business_chargeback_accessibility_modal_help)
                showHelpBottomSheet()
            },
            actionLeft = {
                tracker.track(
                    defendBackAction(
                        screenName = screenName
                    )
                )
                navigateBack()
            }
        )
    }

    /**
     * The retry action calls the same fetch as the init block. The result then reaches the screen
     * through the collector set up in setupObservers.
     */
    private fun moveToScreenError(e: Exception) {
        viewModel.resetState()

        handleError(
            previousEvent = SCREEN_NAME,
            exception = e,
            onCloseIconClicked = { closeScreen() },
            onRetryAction = {
                viewModel.fetchHowToDefendPayload()
            }
        )
    }

    private fun setupAccessibility() {
        tvTitle.configureAccessibility(
            isFocusable = true
        )
    }

    private fun showCopiedToast() {
        tracker.track(
            defendCopyEmailAction(
                screenName = screenName
            )
        )
        val iconRes = R.drawable.my_business_chargeback_ic_check
        val text = getString(R.string.my_business_chargeback_copied_email)
        customToast.setContent(iconRes, text)
        // The analytics event is sent before the toast is built, so the copy is tracked even if
        // the toast content fails to set.
        customToast.showForDuration(1200)
    }

    private fun setupCopyListener() {
        // Tapping anywhere on the content layout dismisses a visible toast early instead of
        // waiting out its duration.
        constraint.setOnClickListener {
            if (customToast.isVisible) {
                customToast.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so focus returns to the first view whenever
        // the screen comes back. requireView throws if the view is gone.
        requireView().forceFocusOnFirstView(header.iconLeft, header.iconRight)
    }

    companion object {
        /**
         * Default value for screenName, and always the previousEvent passed to the error handler.
         */
        private const val SCREEN_NAME = "ComoDefenderContestacao"
    }
}
