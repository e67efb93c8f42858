/*
 * Builds and drives the detail screen for one sale. The sale id comes from the navigation
 * arguments, the activity intent's "statement" query parameter or its SELLING_DETAIL extra, and is
 * passed to the view model's main fetch. A successful main state is turned into sections on a
 * ScreenView: title, cards, an optional classify-pix switch and buttons. Each card type then
 * starts its own fetch, and of those per-card flows only the status state changes the UI here.
 * Fragment results go both ways: a classify-pix result coming back triggers a reload or an error
 * toast, while back navigation and a cancellation status publish a CLASSIFIED result to the
 * previous screen.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.data.model.ActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorVO
import br.com.daldadex.iti.mybusinessmanage.data.model.TypeAction
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.ButtonsDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.CardsDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusType
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.SNCError
import br.com.daldadex.iti.mybusinessmanage.data.mapper.toButtonVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toBackendExceptionVO
import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessChargebackHowToDefendNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.data.TapOnPhoneNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.InternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.NavigationHost
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.CustomToastView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.ScreenView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeButtonView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeCustomView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeTitleView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.moreinfo.CardMoreInformationView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statussell.CardStatusSellView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.switchs.SwitchClassifyPixView
import br.com.daldadex.iti.mybusinessmanage.presentation.errors.navigateToErrorFromException
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateFromCallToActionAndSendTag
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateTo
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateTo
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.getExternalNavigation
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.showTitleBar
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.trackAction
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.trackScreen
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.withBinding
import br.com.daldadex.iti.mybusinessmanage.presentation.help.showHelpBottomSheet
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.makeSectionCard
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale.ClassifyPixSaleResult
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.dimen
import com.elrerix.core.extensions.safeCast
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class SellingDetailFragment : BaseComponentCoreFragment(R.layout.my_business_manage_fragment_selling_detail),
    MyBusinessManageKoinComponent {

    /**
     * Holds every section of the screen; observeStatus and showAdditionalInformation look sections
     * up again by TypeCard name, so those cards must be added by makeScreen before their states
     * arrive.
     */
    internal lateinit var screenView: ScreenView
    private lateinit var loadingShimmer: ShimmerFrameLayout
    /**
     * Assigned in onViewCreated and used only by showClassifyPixError to show the toast after a
     * GENERIC_ERROR result from the classify-pix screen.
     */
    private lateinit var ctvClassifySalePixError: CustomToastView

    /**
     * Set to false once the status card reaches Success or Error, and read at click time by the
     * additional-information tracking in showAdditionalInformation.
     */
    internal var isLoading = false

    /**
     * A property named isLoading already gets a JVM setter called setLoading, so this function is
     * given another JVM name to avoid a signature clash.
     */
    @JvmName("updateLoading")
    internal fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }
    /**
     * Lazy, so the dimension is read from the view on first use and then kept; the first read
     * happens in makeScreen, after the view exists.
     */
    private val defaultHorizontalMargin by lazy { view?.dimen(R.dimen.iti_s_s)?.toInt().safeCast(0) }
    private val defaultVerticalMargin by lazy { view?.dimen(R.dimen.iti_s_xs)?.toInt().safeCast(0) }
    /**
     * Assigned in onViewCreated and then used for every per-card fetch, for navigation parameters
     * and for reload.
     */
    internal lateinit var sellingDetailId: String
    /**
     * Filled in makeScreen, phoneAreaCode from sellingDetailId and phoneNumber from
     * information.nsu, and passed as TapOnPhoneNavParams for generic call-to-action navigation.
     */
    private var phoneAreaCode: String? = null
    private var phoneNumber: String? = null

    private val args: SellingDetailFragmentArgs by navArgs()
    internal val viewModel: SellingDetailViewModel by viewModel()

    /**
     * The classify-pix result listener is registered here, so it is tied to the fragment's
     * lifecycle rather than its view and is in place before the view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupListener()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the doOnPreDraw below: the enter transition stays postponed until the
        // parent's next pre-draw, and without that start call it would never run.
        postponeEnterTransition()
        screenView = view.findViewById(R.id.sv_container_selling_detail)
        loadingShimmer = view.findViewById(R.id.sv_loading_selling_details)
        // The toolbar back action repeats the system-back callback below, tracking, sending
        // CLASSIFIED_RESULT_KEY true and leaving, so the previous fragment gets the result on
        // either path.
        showTitleBar(
            title = getString(R.string.my_business_manage_title_bar_selling_detail),
            onClose = {
                trackAction(SellingDetailAnalytics.returnAction())
                showHelpBottomSheet()
            },
            onBack = {
                trackAction(SellingDetailAnalytics.backAction())
                setFragmentResult("CLASSIFIED_REQUEST_KEY", bundleOf("CLASSIFIED_RESULT_KEY" to true))
                navigateBack()
            }
        )
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pile up if the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {
            trackAction(SellingDetailAnalytics.backAction())
            setFragmentResult("CLASSIFIED_REQUEST_KEY", bundleOf("CLASSIFIED_RESULT_KEY" to true))
            navigateBack()
        }
        ctvClassifySalePixError = view.findViewById(R.id.ctvClassifySalePixError)

        setupObservables()

        // Source order for the id: the nav argument, then the "statement" query parameter of the
        // activity intent's data URI, then the SELLING_DETAIL extra, and finally emptyString(), so
        // the fetch below always receives a non-null id.
        sellingDetailId = args.sellingDetail ?: readStatementFromIntent() ?: readSellingDetailFromIntent()

        (requireView().parent as? ViewGroup)?.doOnPreDraw {
            startPostponedEnterTransition()
        }
        trackScreen(SellingDetailAnalytics.sellingDetailState)
        viewModel.fetchMainData(sellingDetailId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar colour is set again after returning from screens
        // that may have changed it.
        setStatusBarColor(R.color.my_business_manage_modal_default_background_color, true)
    }

    private fun readStatementFromIntent() = requireActivity().intent.data?.getQueryParameter("statement")
    private fun readSellingDetailFromIntent() =
        requireActivity().intent.getStringExtra("SELLING_DETAIL") ?: emptyString()

    private fun setupObservables() {
        withBinding {
            observeMain()
            observePayment()
            observeStatus()
            observeReceipts()
            observePayerInformation()
            observePixDetails()
        }
    }

    /**
     * Main state drives the whole screen: InitialState hides the shimmer, Loading clears all
     * sections and shows the shimmer, Success builds the sections and Error resets the view
     * model's states before leaving for the error screen.
     */
    private fun observeMain() {
        observeLiveData {
            viewModel.mainState.collect {
                when (it) {
                    is SellingDetailUiState.InitialState -> showLoading(false)
                    is SellingDetailUiState.Loading -> {
                        screenView.removeAllSections()
                        showLoading(true)

                        // The loading message is spoken only when accessibility is enabled,
                        // because the shimmer alone gives no spoken feedback.
                        if (requireContext().isAccessibilityEnabled()) {
                            requireContext().announceForAccessibility(
                                getString(R.string.my_business_manage_accessibility_loading)
                            )
                        }
                    }
                    is SellingDetailUiState.Success -> {
                        makeScreen(it)
                    }
                    is SellingDetailUiState.Error -> {
                        viewModel.resetStates()
                        moveToError(it.exception)
                    }
                }
            }
        }
    }

    private fun observePayment() {
        observeLiveData {
            viewModel.paymentState.collect {
                when (it) {
                    is SellingDetailUiState.InitialState -> Unit
                    is SellingDetailUiState.Loading -> Unit
                    is SellingDetailUiState.Success -> Unit
                    is SellingDetailUiState.Error -> Unit
                }
            }
        }
    }

    private fun observeStatus() {
        observeLiveData {
            viewModel.statusState.collect {
                // If no STATUS section was added by makeScreen, findSection returns null and the
                // state is ignored; the section under that name is expected to be a
                // CardStatusSellView, since the plain cast below throws for any other view.
                val statusCard = screenView.findSection(TypeCard.STATUS.name)
                statusCard?.let { cardView ->
                    val card = cardView as CardStatusSellView
                    when (it) {
                        is SellingDetailUiState.InitialState -> card.setLoadingState(false)
                        is SellingDetailUiState.Loading -> card.setLoadingState(true)
                        is SellingDetailUiState.Success -> {
                            // The lambda passed to setupCard puts the card back into its loading
                            // look whenever the card invokes it.
                            card.setupCard(data = it.result) {
                                card.setLoadingState(true)
                            }

                            handleCancellation(it)

                            // Clearing isLoading on both Success and Error means the
                            // additional-information click tracking reports false once the status
                            // card has settled either way.
                            isLoading = false
                        }
                        is SellingDetailUiState.Error -> {
                            card.setContainerVisible(hidden = true)
                            isLoading = false
                        }
                    }
                }
            }
        }
    }

    private fun handleCancellation(result: SellingDetailUiState.Success<SellingDetailStatusVO>) {
        /*
        * O compartilhamento dessa tela com os possíveis fragments previos esta sendo feita por meio de um
        * listener de resultado - setFragmentResult.
        * */
        if (result.result.type == SellingDetailStatusType.CANCELLATION) {
            // Sends the same result as back navigation, so the previous fragment is told about a
            // cancelled sale as soon as the status loads, even before the user leaves.
            setFragmentResult("CLASSIFIED_REQUEST_KEY", bundleOf("CLASSIFIED_RESULT_KEY" to true))
        }
    }

    private fun observeReceipts() {
        observeLiveData {
            viewModel.receivementState.collect { state ->
                when (state) {
                    is SellingDetailReceivementUiState.InitialState -> Unit
                    is SellingDetailReceivementUiState.Loading -> Unit
                    is SellingDetailReceivementUiState.Success -> Unit
                    else -> Unit
                }
            }
        }
    }

    private fun observePayerInformation() {
        observeLiveData {
            viewModel.payerInformationState.collect { state ->
                when (state) {
                    is SellingDetailUiState.InitialState -> Unit
                    is SellingDetailUiState.Loading -> Unit
                    is SellingDetailUiState.Success -> Unit
                    is SellingDetailUiState.Error -> Unit
                }
            }
        }
    }

    private fun observePixDetails() {
        observeLiveData {
            viewModel.pixState.collect { state ->
                when (state) {
                    is SellingDetailUiState.InitialState -> Unit
                    is SellingDetailUiState.Loading -> Unit
                    is SellingDetailUiState.Success -> Unit
                    is SellingDetailUiState.Error -> Unit
                }
            }
        }
    }

    /**
     * The shimmer and the screen are shown in turn: showLoading(true) shows only the shimmer and
     * showLoading(false) shows only the sections.
     */
    private fun showLoading(show: Boolean) {
        loadingShimmer.visible(show)
        screenView.visible(!show)
    }

    /**
     * With a null result every field below is null, so nothing is added and only the shimmer is
     * hidden. Sections are added in a fixed order: title, cards, switch, then buttons.
     */
    private fun makeScreen(result: SellingDetailUiState.Success<SellingDetailVO?>) {
        showLoading(show = false)
        val cards = result.result?.cards
        val title = result.result?.title
        val information = result.result?.information
        val buttons = result.result?.buttons
        val actions = result.result?.actions

        phoneAreaCode = sellingDetailId
        phoneNumber = information?.nsu

        title?.let {
            val view = SectionFactory(requireContext()).makeTitleView(
                it,
                false,
                R.style.MyBusinessManage_Title
            )
            screenView.addSection(
                view,
                topSpace = defaultVerticalMargin,
                bottomSpace = defaultHorizontalMargin
            )
        }

        // makeSectionCard may return null, in which case that card gets no section; loadCards
        // still receives the full list, so fetches start for every listed card type.
        cards?.let { card ->
            card.forEach {
                val sectionCard = SectionFactory(requireContext()).makeSectionCard(it, information)
                sectionCard?.let {
                    screenView.addSection(it)
                }
            }
            loadCards(cards)
        }

        // Only the first SWITCH_BUTTON action becomes a switch. The checked flag is parsed with
        // toBoolean, which is true only for "true" in any letter case: "TRUE" gives true, while
        // "1" or a missing value gives false.
        actions?.firstOrNull { it.type == TypeAction.SWITCH_BUTTON }?.let { action ->
            val switchView = SwitchClassifyPixView(requireContext()).configure(
                checked = action.findData(ActionVO.ActionDataVO.NameData.CHECKED.type).toBoolean(),
                title = action.name.orEmpty(),
                description = action.findData(ActionVO.ActionDataVO.NameData.DESCRIPTION.type).orEmpty()
            ) {
                // Toggling goes to the classify-pix screen with the new checked value; its outcome
                // comes back through the listener in setupListener.
                navigateToClassifyPix(sellingDetailId, it)
            }
            screenView.addSection(SectionFactory(requireContext()).makeCustomView(switchView))
        }

        makeButtons(buttons)
    }

    /**
     * A null list adds nothing; each button is mapped with toButtonVO and its click is routed
     * through configureCallToAction.
     */
    private fun makeButtons(buttons: List<ButtonsDetailVO>?) {
        buttons?.forEach { button ->
            screenView.addSection(
                SectionFactory(requireContext()).makeButtonView(button.toButtonVO(), this::configureCallToAction)
            )
        }
    }

    /**
     * The receiving screen reads the bundle keys "statementId" and "classifyAsSale", so those keys
     * must stay in step with it.
     */
    internal fun navigateToClassifyPix(
        statementId: String,
        toBeSale: Boolean
    ) = navigateTo(
        host = InternalNavigationHost.MY_BUSINESS_CLASSIFY_PIX_SALE,
        bundle = bundleOf(
            "statementId" to statementId,
            "classifyAsSale" to toBeSale
        )
    )

    /**
     * Routes a button by its segue after navigationHostFilter maps it to a host.
     * CHARGEBACK_HOW_TO_DEFEND tracks the tag when present and opens the external flow with the
     * trimmed id. MY_BUSINESS_SALES_CANCEL opens the cancel screen without tracking. Any other
     * host goes to the generic helper with the tag, the phone params and the first data-action
     * value.
     */
    private fun configureCallToAction(callToAction: CallToActionVO): Unit = with(callToAction) {
        val host = getSegue()
        val dataAction = getDataAction()
        val trackingTag = getTrackingVO()?.let { SellingDetailAnalytics.sellingDetailState.buildAction(it.tag.orEmpty()) }

        val params = TapOnPhoneNavParams(phoneAreaCode.orEmpty(), phoneNumber.orEmpty())

        // When there is no data action, or it has no value, KEY_PARAM_CALL_TO_ACTION carries an
        // empty string rather than being left out.
        val data = bundleOf(
            "KEY_PARAM_CALL_TO_ACTION" to (dataAction?.firstOrNull()?.value.orEmpty())
        )

        val destination = NavigationHost.navigationHostFilter(host)
        when (destination) {
            ExternalNavigationHost.CHARGEBACK_HOW_TO_DEFEND -> {
                trackingTag?.let(this@SellingDetailFragment::trackAction)
                getExternalNavigation().navigate(
                    host = destination as ExternalNavigationHost,
                    params = MyBusinessChargebackHowToDefendNavParams(sellingDetailId.trim())
                )
            }
            InternalNavigationHost.MY_BUSINESS_SALES_CANCEL -> {
                navigateTo(
                    InternalNavigationHost.MY_BUSINESS_SALES_CANCEL,
                    bundleOf("sellingDetailId" to sellingDetailId)
                )
            }
            else -> navigateFromCallToActionAndSendTag(this, trackingTag, params, data)
        }
    }

    /**
     * Because forEach is inline, each return here leaves loadCards itself, not just the current
     * card: for [STATUS, null type, PAYMENT] only the status fetch starts, and the same happens
     * after any type not listed.
     */
    private fun loadCards(cards: List<CardsDetailVO>) {
        cards.forEach {
            when (it.type ?: return) {
                TypeCard.STATUS -> viewModel.fetchStatusCardData(statementId = sellingDetailId)
                TypeCard.ADDITIONAL_INFORMATION -> showAdditionalInformation()
                TypeCard.PAYMENT -> viewModel.fetchPaymentCardData(statementId = sellingDetailId)
                TypeCard.RECEIPT -> viewModel.fetchReceivementCardData(statementId = sellingDetailId)
                TypeCard.PAYER_INFORMATION -> viewModel.fetchPayerInformationCardData(statementId = sellingDetailId)
                TypeCard.PIX_INFORMATION -> viewModel.fetchPixCardData(statementId = sellingDetailId)
                else -> return
            }
        }
    }

    /**
     * Turns off the additional-information card's loading look and tracks clicks with the value
     * isLoading has at the moment of the click, not when the handler was set.
     */
    private fun showAdditionalInformation() {
        screenView.findSection(TypeCard.ADDITIONAL_INFORMATION.name)?.let {
            (it as CardMoreInformationView).apply {
                setLoading(false)
                setOnClickAction {
                    trackAction(SellingDetailAnalytics.additionalInfoAction(isLoading))
                }
            }
        }
    }

    /**
     * The throwable is wrapped once and passed, together with the backend error message, to
     * SNCError.getErrorResponse. A match shows its own exception and ErrorVO, and otherwise the
     * local ErrorVO from createErrorSellingDetail is shown. In both cases the error button goes
     * back through the activity, and only the fallback path also passes onBackPress.
     */
    private fun moveToError(throwable: Throwable) {
        val charonException = MyBusinessCharonException(throwable)
        val sncError = SNCError.getErrorResponse(
            charonException,
            throwable,
            charonException.toBackendExceptionVO()?.errorMessage
        )

        if (sncError != null) {
            navigateToErrorFromException(
                fromPageTag = "DetalhedeVenda",
                onButtonClick = { requireActivity().onBackPressed() },
                exception = sncError.exception as Exception,
                error = sncError.sncError.errorVO
            )
        } else {
            navigateToErrorFromException(
                fromPageTag = "DetalhedeVenda",
                onButtonClick = { requireActivity().onBackPressed() },
                error = createErrorSellingDetail(),
                exception = charonException as Exception,
                onBackPress = { requireActivity().onBackPressed() }
            )
        }
    }

    /**
     * Fallback error content built from string and drawable resources; the action carries the
     * "TentarDeNovo" tag with the close label.
     */
    private fun createErrorSellingDetail() = ErrorVO(
        title = R.string.my_business_manage_title_error_selling_detail,
        subtitle = R.string.my_business_manage_subtitle_error_selling_detail,
        image = R.drawable.my_business_manage_ic_error_selling_details,
        action = ErrorActionVO("TentarDeNovo", R.string.my_business_manage_button_close)
    )

    /**
     * RELOAD_VIEW and SALE_PIX_CLASSIFIED both reload the screen and GENERIC_ERROR shows the
     * toast; a missing parcelable or any other value is ignored.
     */
    private fun setupListener() {
        setFragmentResultListener("CLASSIFY_SALE_PIX_KEY") { _, bundle ->
            when (bundle.getParcelable<ClassifyPixSaleResult>("CLASSIFY_SALE_PIX_RESULT")) {
                ClassifyPixSaleResult.RELOAD_VIEW, ClassifyPixSaleResult.SALE_PIX_CLASSIFIED -> reload()
                ClassifyPixSaleResult.GENERIC_ERROR -> showClassifyPixError()
                else -> Unit
            }
        }
    }

    /**
     * Clearing here as well as on Loading means old sections are gone even before the new Loading
     * state arrives.
     */
    private fun reload() {
        screenView.removeAllSections()
        viewModel.fetchMainData(sellingDetailId)
    }

    private fun showClassifyPixError() {
        with(ctvClassifySalePixError) {
            configure(
                iconId = R.string.iti_icon_itaufonts_fechar,
                text = getString(R.string.my_business_manage_classify_sale_pix_error),
                colorId = R.color.iti_c_dark_red
            )
            showFor(3200)
        }
    }
}
