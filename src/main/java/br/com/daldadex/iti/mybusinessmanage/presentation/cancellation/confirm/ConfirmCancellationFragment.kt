/*
 * Shows the confirmation screen for cancelling a sale. onViewCreated asks the view model to fetch
 * the screen for the selling detail id from the navigation arguments. setupObservers then collects
 * uiState, which drives the progress bar and the accessibility announcements and, on success,
 * rebuilds the ScreenView section by section from a CancellationConfirmVO. Button sections send
 * their call to action through configureCallToAction, which navigates with the same id. Errors
 * lead either to an error screen described by a backend response or to a fallback screen whose
 * button fetches the screen again.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.SNCError
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.getBackendException
import br.com.daldadex.iti.mybusinessmanage.data.extensions.toException
import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.DetailsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationConfirmVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationInformationVO
import br.com.daldadex.iti.mybusinessmanage.data.model.cancellation.CancellationInsufficientFundsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.backAction
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.helpAction
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.helpState
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.insufficientBalanceState
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.requestCancellationState
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.HeaderView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.ScreenView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeButtonView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeCustomView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeDividerView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeKeyValueInlineView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeTextView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeTitleView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeWarningCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.configureHeader
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.isPresent
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statussell.CardStatusSellView
import br.com.daldadex.iti.mybusinessmanage.presentation.errors.navigateToErrorFromException
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.announceAccessibility
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.fragmentAnalytics
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.isServiceUnavailable
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateFromCallToAction
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.requestBackButtonAccessibilityFocus
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.showTitleBar
import br.com.daldadex.iti.mybusinessmanage.presentation.help.showHelpBottomSheet
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.dimen
import com.elrerix.core.extensions.orDefault
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout passed to the base fragment must contain the screen_view, progressBar and header ids,
 * because onViewCreated looks them up by id.
 */
internal class ConfirmCancellationFragment:
    BaseComponentCoreFragment(
        R.layout.my_business_manage_fragment_selling_cancellation_confirm
    ),
    MyBusinessManageKoinComponent{

    /**
     * Bound in onViewCreated; the state collector and every section builder read it, so touching
     * it before the view exists throws for an uninitialized lateinit property.
     */
    private lateinit var screenView: ScreenView

    private lateinit var progressBar: ProgressBar

    private val viewModel by viewModel<CancellationConfirmViewModel>()

    private val args by navArgs<ConfirmCancellationFragmentArgs>()

    private val tracker by lazy { requireActivity().provideAnalytics() }

    /**
     * Computed once, on first read, from the view's dimension and then cached; if view is null at
     * that moment, orDefault turns the missing value into 0 and that 0 is kept. In
     * bindConfirmation this value is used as the bottom space of several sections.
     */
    private val defaultHorizontalMargin by lazy {
        view?.dimen(R.dimen.iti_s_s)?.toInt().orDefault(0)
    }

    private val defaultVerticalMargin by lazy {
        view?.dimen(R.dimen.iti_s_xs)?.toInt().orDefault(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenView = view.findViewById(R.id.screen_view)
        progressBar = view.findViewById(R.id.progressBar)
        val headerView = view.findViewById<HeaderView>(R.id.header)
        headerView.configureHeader(false)

        // The fetch is started only when the argument holds an id; with a null id nothing is
        // requested and no success or error state is triggered from here.
        args.sellingDetailId?.let(viewModel::fetchScreen)

        // The close action tracks the help action and the help state, then opens the help bottom
        // sheet only while the fragment still has a context; the back action tracks the back
        // action and then pops.
        showTitleBar(
            title = getString(R.string.my_business_manage_my_business_manage_title_bar_confirm_cancellation),
            onClose = {
                fragmentAnalytics()?.track(helpAction())
                fragmentAnalytics()?.track(helpState())
                if (context != null) {
                    showHelpBottomSheet()
                }
            },
            onBack = {
                fragmentAnalytics()?.track(backAction())
                navigateBack()
            }
        )
        setupObservers()

        (requireView().parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }

        setStatusBarColor(
            colorId = R.color.my_business_manage_modal_default_background_color,
            isLightStatusBar = true
        )
    }

    private fun setupObservers() {
        observeLiveData {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is CancellationConfirmUIState.InitialState -> {
                        // The enter transition is held back while nothing has loaded. The
                        // doOnPreDraw callback registered in onViewCreated resumes it on the
                        // parent's next pre-draw.
                        postponeEnterTransition()
                        progressBar.setVisible(true)
                    }
                    is CancellationConfirmUIState.Loading -> {
                        progressBar.setVisible(true)
                        // Screen-reader users hear that loading has started, because the spinner
                        // alone gives them no signal.
                        announceAccessibility(R.string.my_business_manage_accessibility_loading)
                    }
                    is CancellationConfirmUIState.Success -> {
                        progressBar.setVisible(false)
                        announceAccessibility(
                            R.string.my_business_manage_accessibility_cancellation_loading_success
                        )
                        // Focus is moved to the back button after the success announcement, so
                        // navigation by accessibility starts from the top of the new content.
                        requestBackButtonAccessibilityFocus()
                        bindConfirmation(uiState.data)
                    }
                    is CancellationConfirmUIState.Error -> {
                        // The view model state is reset before leaving this screen. The fallback
                        // retry in moveToError calls fetchScreen again on this same view model.
                        viewModel.resetState()
                        moveToError(uiState.exception)
                    }
                }
            }
        }
    }

    /**
     * Sections are appended top to bottom in this order: title, optional status card, description,
     * divider, one row per detail, optional warning card, buttons. Clearing first keeps a second
     * Success, for example after a retry, from stacking a copy under the old one.
     */
    private fun bindConfirmation(vo: CancellationConfirmVO) = with(screenView) {
        removeAllSections()

        // Exactly one screen state is tracked per bind: the insufficient-balance state when the
        // funds block is present, otherwise the request-cancellation state.
        if (vo.insufficientFunds.isPresent()) {
            fragmentAnalytics()?.track(insufficientBalanceState())
        } else {
            fragmentAnalytics()?.track(requestCancellationState())
        }

        addSection(
            SectionFactory(requireContext()).makeTitleView(vo.title, false),
            topSpace = defaultVerticalMargin,
            bottomSpace = defaultHorizontalMargin
        )

        // The status card is added only when cancellation information exists; without it the
        // description follows the title directly.
        vo.cancellationInformation?.let { information ->
            addSection(
                SectionFactory(requireContext()).makeCustomView(
                    view = buildStatusCard(information)
                ),
                topSpace = defaultVerticalMargin
            )
        }

        addSection(
            SectionFactory(requireContext()).makeTextView(
                text = vo.description,
                textStyle = R.style.MyBusinessManage_Text_Small_Gray
            ),
            topSpace = defaultVerticalMargin,
            bottomSpace = defaultHorizontalMargin
        )

        addSection(
            SectionFactory(requireContext()).makeDividerView(),
            topSpace = defaultVerticalMargin,
            bottomSpace = defaultHorizontalMargin
        )

        // Each detail becomes its own key/value row in list order; an empty list adds no rows, and
        // the divider above stays.
        vo.screenDetailsVO.forEach { details ->
            addSection(
                SectionFactory(requireContext()).makeKeyValueInlineView(
                    key = details.name,
                    value = details.value
                ),
                topSpace = defaultVerticalMargin,
                bottomSpace = defaultHorizontalMargin
            )
        }

        // The warning card sits after the detail rows and before the buttons, and appears only
        // when the response carries insufficient-funds data.
        vo.insufficientFunds?.let { insufficientFunds ->
            showInsufficientFunds(insufficientFunds)
        }

        makeButtonsView(buttonsVo = vo.buttons)
    }

    /**
     * Maps the VO fields onto the warning card: title to title, content to subtitle, and type
     * passed unchanged.
     */
    private fun showInsufficientFunds(vo: CancellationInsufficientFundsVO) {
        screenView.addSection(
            view = SectionFactory(requireContext()).makeWarningCardView(
                title = vo.title,
                subtitle = vo.content,
                type = vo.type
            ),
            topSpace = defaultVerticalMargin
        )
    }

    /**
     * One section per button, in list order. Each button hands its own CallToActionVO to
     * configureCallToAction when clicked. An empty list adds no buttons.
     */
    private fun makeButtonsView(buttonsVo: List<ButtonVO>) {
        buttonsVo.forEach { buttonVo ->
            screenView.addSection(
                view = SectionFactory(requireContext()).makeButtonView(
                    button = buttonVo,
                    action = this::configureCallToAction
                ),
                topSpace = defaultVerticalMargin
            )
        }
    }

    private fun configureCallToAction(vo: CallToActionVO) {
        // An analytics action is built only when the call to action has a tag; it reuses the
        // request-cancellation state as its screen, even when the insufficient-balance state was
        // tracked. Without a tag, a null action is passed on.
        val action = vo.getTagAction()?.let {
            buildAction(requestCancellationState(), it)
        }
        navigateFromCallToAction(
            vo = vo,
            action = action,
            sellingDetailId = args.sellingDetailId
        )
    }

    /**
     * Converts the cancellation information into the status VO that the card takes, copying each
     * information entry into a DetailsVO. A null finalValue still yields a DetailsVO, with a null
     * name and a null value.
     */
    private fun buildStatusCard(vo: CancellationInformationVO): CardStatusSellView {
        return CardStatusSellView(requireContext()).apply {
            setupCard(
                SellingDetailStatusVO(
                    title = vo.title,
                    description = vo.content,
                    icon = vo.icon,
                    details = vo.information.map { detail ->
                        DetailsVO(detail.name, detail.value)
                    },
                    detail = DetailsVO(vo.finalValue?.name, vo.finalValue?.value)
                )
            )
        }
    }

    /**
     * Wraps the throwable, reads the backend error message from it if one is present, and asks
     * SNCError for a ready-made error response built from both.
     */
    private fun moveToError(e: Throwable) {
        val exception = MyBusinessCharonException(e)
        val backendException = exception.getBackendException()
        val errorMessage = backendException?.errorMessage
        val response = SNCError.getErrorResponse(
            exception = exception,
            throwable = e,
            errorVO = errorMessage
        )

        // With a response, the page, button and action tags and the error content all come from
        // its errorVO, and both the button and the system back only leave the screen.
        if (response != null) {
            navigateToErrorFromException(
                fromPageTag = response.sncError.errorVO.tagPageError,
                buttonName = response.sncError.errorVO.tagActionClose,
                actionTag = response.sncError.errorVO.closeButtonTag,
                exception = response.exception,
                error = response.sncError.errorVO,
                onButtonClick = { navigateBack() },
                onBackPress = { navigateBack() }
            )
        } else {
            // Fallback path: a service-unavailable error picks the persistent-error page tag, any
            // other failure picks the internal-error tag.
            val isServiceUnavailable = e.toException().isServiceUnavailable()
            val pageError = if (isServiceUnavailable) {
                "ErroPersistenteSolicitarCancelamento"
            } else {
                "ErroInternoSolicitarCancelamento"
            }
            // Here the button fetches the screen again with the same id, which goes back through
            // Loading and Success or Error; with a null id, the click does nothing.
            navigateToErrorFromException(
                fromPageTag = pageError,
                buttonName = "Fechar",
                actionTag = "TentarDeNovo",
                exception = e.toException(),
                onButtonClick = {
                    args.sellingDetailId?.let {
                        viewModel.fetchScreen(it)
                    }
                },
                onBackPress = { navigateBack() }
            )
        }
    }
}
