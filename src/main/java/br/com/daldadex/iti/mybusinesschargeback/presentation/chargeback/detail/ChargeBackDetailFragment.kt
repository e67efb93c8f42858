/*
 * Shows the details of one chargeback. onCreate finds the chargeback id, first in the navigation
 * arguments and then in the query of the launching activity's intent URI. onResume asks the view
 * model to fetch the details. setupObservers collects the view model's state: it shows a shimmer
 * while loading, rebuilds a stack of sections and an optional action button on success, and passes
 * errors to handleError. Both error paths call viewModel.reset() before showing the error. A
 * StateFlow gives its current value to each new collector, so without the reset the stored Error
 * value could be handled again.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.extensions.unwrap
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardStatusListVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardTimelineListVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.ErrorActionVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.ErrorVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackInformationVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackMainVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackTitleVO
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.hasStatusCode
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.localize
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ChargeBackDefenderContestationFragmentArgs
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.HeaderView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.NotchTitleView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.ScreenView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.SectionView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.statuslist.CardStatusListView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.textlistview.CardTextListView
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.timelinelistview.CardTimelineListView
import br.com.daldadex.iti.mybusinesschargeback.presentation.errors.handleError
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.findAnalytics
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.isPersistent
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.launchOnLifecycle
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigate
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.setupTitleBar
import br.com.daldadex.iti.mybusinesschargeback.presentation.help.showHelpBottomSheet
import br.com.daldadex.iti.mybusinesschargeback.utils.forceFocusOnFirstView
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.empty
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.mapBoolean
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin

class ChargeBackDetailFragment :
    BaseComponentCoreFragment(R.layout.my_business_chargeback_fragment_chargeback_detail),
    MyBusinessChargebackKoinComponent {
    /**
     * Routes Koin lookups, including the viewModel() delegate below, through
     * MyBusinessChargebackKoinComponent's container.
     */
    override fun getKoin(): Koin = super<MyBusinessChargebackKoinComponent>.getKoin()
    private val viewModel: ChargeBackDetailViewModel by viewModel()

    private val navArgs: ChargeBackDetailFragmentArgs by navArgs()

    private lateinit var btDetailChargebackDetail: AppCompatButton
    private lateinit var groupContent: Group
    private lateinit var shimmerLoadingChargeback: ShimmerFrameLayout
    private var apiRejectionReason: String? = null
    private lateinit var screenView: ScreenView
    private lateinit var header: HeaderView
    /**
     * Set in onCreate and never reassigned. It falls back to empty() when neither the navigation
     * arguments nor the intent URI carry an id.
     */
    private lateinit var chargebackId: String

    /**
     * Lazy because requireActivity() only works while the fragment is attached. It is first read
     * from the title bar and button click handlers.
     */
    private val tracker by lazy {
        requireActivity().provideAnalytics()
    }

    /**
     * Binds views, reports the screen state and installs back handling. The observers start before
     * super.onViewCreated, so state changes are collected from this point on.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        screenView = view.findViewById(R.id.svContainerChargebackDetail)
        btDetailChargebackDetail = view.findViewById(R.id.bt_detail_chargeback_detail)
        groupContent = view.findViewById(R.id.group_content)
        shimmerLoadingChargeback = view.findViewById(R.id.shimmer_loading_chargeback)
        header = view.findViewById(R.id.header)
        findAnalytics()?.track(chargeBackDetailState())
        setupTitleBar()
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. While it is active, system back goes through navigateBack instead of the
        // default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        setupObservers()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Resolves both values before super.onCreate. Example: navArgs.chargebackId is null and the
     * intent data is "...?chargebackid=123", so chargebackId becomes "123". If the intent has no
     * data at all, chargebackId becomes empty().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        chargebackId = navArgs.chargebackId ?: getChargebackIdFromUri()
        apiRejectionReason = navArgs.reasonApi ?: getApiRejectionReason()
        super.onCreate(savedInstanceState)
    }

    /**
     * launchWhenCreated waits until the lifecycle is at least CREATED. The view model starts its
     * own coroutine, so this block finishes almost at once. It is called from onResume and from
     * the generic error screen's retry action.
     */
    private fun fetchDetails() {
        lifecycleScope.launchWhenCreated {
            viewModel.fetchDetails(chargebackId)
        }
    }

    /**
     * getQueryParameter yields null when the key is missing, and intent.data is null when the
     * activity was not opened with a URI. Both cases end in empty().
     */
    private fun getChargebackIdFromUri(): String {
        return requireActivity().intent.data?.getQueryParameter(
            "chargebackid"
        ) ?: empty()
    }

    private fun getApiRejectionReason(): String? {
        return requireActivity().intent.data?.getQueryParameter("apirejectionreason")
    }

    /**
     * The left icon reports backAction before leaving the screen. The right icon opens the help
     * bottom sheet and then reports helpAction.
     */
    private fun setupTitleBar() {
        setupTitleBar(
            title = getString(R.string.my_business_chargeback_detail_page_title),
            actionLeft = {
                tracker.track(backAction())
                navigateBack()
            },
            actionRight = {
                showHelpBottomSheet()
                tracker.track(helpAction())
            }
        )
    }

    /**
     * Maps each view-model state to the UI. InitialState is also what reset() sets after an error,
     * so that state leaves the screen as it is.
     */
    private fun setupObservers() {
        launchOnLifecycle {
            viewModel.state.collect {
                when (it) {
                    is ChargeBackDetailUiState.InitialState -> {
                        // Nothing is shown before the first request starts
                    }
                    is ChargeBackDetailUiState.Loading -> {
                        showLoading(true)
                    }
                    is ChargeBackDetailUiState.Success -> {
                        header.iconRight.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        showLoading(false)
                        showDetailsContent(it.data)
                        // Runs only after showDetailsContent has added the sections, so the focus
                        // helper works on the finished content. It is given both header icons.
                        requireView().forceFocusOnFirstView(
                            header.iconLeft,
                            header.iconRight
                        )
                    }
                    is ChargeBackDetailUiState.Error -> {
                        showLoading(false)
                        // An error with status 406 leads to the fixed "unavailable" screen, whose
                        // buttons only go back. Every other error leads to the generic error
                        // screen, which offers a retry.
                        if (it.exception.hasStatusCode(406).mapBoolean(false)) {
                            moveToToggle(it.exception.unwrap())
                        } else {
                            moveToErrorScreen(it.exception.unwrap())
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a custom ErrorVO with its own page tag, button, texts and image. Retry and close both
     * call navigateBack, so this screen never fetches again from here.
     */
    private fun moveToToggle(e: Exception) {
        viewModel.reset()

        handleError(
            previousEvent = "DetalhesContestacoes",
            closeEvent = null,
            retryEvent = null,
            exception = e,
            requiresNavBack = false,
            customError = ErrorVO(
                tagPageError = "ToggleDetalhes",
                action = ErrorActionVO(
                    "ToggleDetalhesEntendi",
                    R.string.my_business_chargeback_button_understood,
                    "ToggleDetalhesEntendi"
                ),
                titleRes = R.string.my_business_chargeback_error_unavailable_contestation,
                subtitleRes = R.string.my_business_chargeback_error_unavailable_contestation_subtitle,
                imageRes = R.drawable.my_business_chargeback_img_in_maintenance
            ),
            onRetryAction = { navigateBack() },
            onCloseIconClicked = { navigateBack() }
        )
    }

    /**
     * Keeps the shimmer and the content group mutually exclusive. The shimmer animation is stopped
     * whenever the shimmer is hidden.
     */
    private fun showLoading(show: Boolean) {
        shimmerLoadingChargeback.isVisible = show
        if (show) {
            shimmerLoadingChargeback.startShimmer()
        } else {
            shimmerLoadingChargeback.stopShimmer()
        }
        groupContent.isVisible = !show
    }

    /**
     * Clears screenView first, so a fetch repeated on each onResume replaces the sections instead
     * of adding them twice. Sections are added in a fixed order: title, status, timeline,
     * contestation info, payment, sale, information. Any null part is skipped. Example: data with
     * only title and cardInfo set gives two sections and a hidden button.
     */
    private fun showDetailsContent(data: ChargeBackMainVO) {
        shimmerLoadingChargeback.setVisible(false)
        screenView.clear()
        data.title?.let {
            screenView.addSection(buildTitleSection(it))
        }
        data.cardStatus?.let {
            screenView.addSection(
                buildStatusSection(it)
            )
        }
        data.cardTimeline?.let {
            screenView.addSection(
                buildTimelineSection(it)
            )
        }
        data.cardInfo?.let {
            screenView.addSection(
                buildContestationSection(it)
            )
        }
        data.cardPayment?.let {
            screenView.addSection(
                buildPayerSection(it)
            )
        }
        data.cardSale?.let {
            screenView.addSection(
                buildSalesSection(it)
            )
        }
        data.information?.let {
            screenView.addSection(
                buildInformationSection(it)
            )
        }
        // makeButton returns Unit, which is not null, so the elvis branch runs only when
        // data.button is null.
        data.button?.let {
            makeButton(it)
        } ?: btDetailChargebackDetail.hide()
    }

    private fun buildTitleSection(title: ChargeBackTitleVO): SectionView {
        return SectionView(requireContext()).addContent(
            NotchTitleView(requireContext()).setTitles(
                title.title.orEmpty(),
                title.dataTime.orEmpty()
            )
        )
    }

    private fun buildStatusSection(status: CardStatusListVO): SectionView {
        return SectionView(requireContext()).addContent(
            CardStatusListView(requireContext()).bind(status, false)
        )
    }

    private fun buildTimelineSection(timeline: CardTimelineListVO): SectionView {
        return SectionView(requireContext()).addContent(
            CardTimelineListView(requireContext()).bind(cardStatus = timeline)
        )
    }

    /**
     * The contestation, payer and sales cards are built expanded and carry their own analytics
     * tags. The status and timeline cards are built without either.
     */
    private fun buildContestationSection(contestation: CardStatusListVO): SectionView {
        return SectionView(requireContext()).addContent(
            CardStatusListView(requireContext()).setExpanded().bind(
                cardStatus = contestation
            ).setAnalyticsTag("DetalhesDetalhesContestacao")
        )
    }

    private fun buildPayerSection(payer: CardStatusListVO): SectionView {
        return SectionView(requireContext()).addContent(
            CardStatusListView(requireContext()).setExpanded().bind(cardStatus = payer)
                .setAnalyticsTag(
                    "DetalhesDadosPagador"
                )
        )
    }

    private fun buildSalesSection(sales: CardStatusListVO): SectionView {
        return SectionView(requireContext()).addContent(
            CardStatusListView(requireContext()).setExpanded().bind(cardStatus = sales)
                .setAnalyticsTag(
                    "DetalhesInformacoesVenda"
                )
        )
    }

    private fun buildInformationSection(information: ChargeBackInformationVO): SectionView {
        return SectionView(requireContext()).addContent(
            CardTextListView(requireContext()).bind(cardTextListVO = information)
        )
    }

    /**
     * Shows the button and sets its enabled flag from the ButtonVO. If callToAction is null, the
     * button is hidden again. A click navigates using the callToAction with defender arguments
     * that carry this chargebackId, then reports howToDefendAction.
     */
    private fun makeButton(button: ButtonVO) {
        btDetailChargebackDetail.show()
        btDetailChargebackDetail.isEnabled = button.enabled
        button.callToAction?.let { callToAction ->
            btDetailChargebackDetail.text = callToAction.label.orEmpty().localize()
            btDetailChargebackDetail.setOnClickListener {
                navigate(
                    callToActionVO = callToAction,
                    navArgs = ChargeBackDefenderContestationFragmentArgs(chargebackId).toBundle()
                )
                tracker.track(howToDefendAction())
            }
        } ?: btDetailChargebackDetail.hide()
    }

    /**
     * Chooses the three analytics event names by exception.isPersistent. Retry fetches the details
     * again, and close leaves the screen.
     */
    private fun moveToErrorScreen(exception: Exception) {
        viewModel.reset()

        handleError(
            previousEvent =
            if (exception.isPersistent) "ErroPersistenteDetalhes"
            else "ErroInternoDetalhes",
            closeEvent =
            if (exception.isPersistent) "ErroPersistenteDetalhesFechar"
            else "ErroInternoDetalhesFechar",
            retryEvent =
            if (exception.isPersistent) "ErroPersistenteDetalhesTentar"
            else "ErroInternoDetalhesTentar",
            exception = exception,
            requiresNavBack = false,
            onRetryAction = { fetchDetails() },
            onCloseIconClicked = { navigateBack() }
        )
    }

    /**
     * Fetches on every resume. Coming back to this screen from another destination therefore
     * reloads the details and rebuilds the sections.
     */
    override fun onResume() {
        super.onResume()
        fetchDetails()
    }
}
