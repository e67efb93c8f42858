/*
 * Shows the card-machine screen and routes the user to the next flow. On its first resume it asks
 * the view model to load, using the "workflow" query parameter from the hosting activity's intent.
 * It then reacts to two state flows. Loading states toggle a progress bar. A success carries a
 * call-to-action that is routed by its segue host to an accreditation, benefits or order flow, or
 * to generic navigation. A failure becomes an error screen, and the separate error flow shows a
 * custom screen whose button feeds back into the same routing. navigateOnResume is set before
 * leaving for some flows and sends the user home when this fragment resumes again.
 */
package br.com.daldadex.iti.mybusiness.presentation.cardmachine

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.analytics.createAction
import br.com.daldadex.iti.mybusiness.data.extensions.throwable
import br.com.daldadex.iti.mybusiness.data.mapper.getValue
import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.data.model.CardMachineErrorScreenVO
import br.com.daldadex.iti.mybusiness.data.model.DataValuesVO
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusiness.domain.exceptions.SNCError
import br.com.daldadex.iti.mybusiness.domain.extensions.generateBackendVO
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationOrderDetailsNavParams
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusiness.navigation.hosts.NavigationHost
import br.com.daldadex.iti.mybusiness.presentation.errors.showCustomErrorHandler
import br.com.daldadex.iti.mybusiness.presentation.errors.showErrorHandler
import br.com.daldadex.iti.mybusiness.presentation.extensions.analyticsFragmentClick
import br.com.daldadex.iti.mybusiness.presentation.extensions.analyticsFragmentLoadEvent
import br.com.daldadex.iti.mybusiness.presentation.extensions.collectWhenStarted
import br.com.daldadex.iti.mybusiness.presentation.extensions.getNavigationHandler
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateTo
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateToItiHome
import br.com.daldadex.iti.mybusiness.presentation.settings.settingsClick
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.ititextviewicon.ItiTextViewIcon
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardMachineFragment : BaseComponentCoreFragment(R.layout.my_business_fragment_card_machine), MyBusinessKoinComponent {

    private val viewModel: CardMachineViewModel by viewModel()

    lateinit var progressBar: ProgressBar
    private lateinit var btnClose: ItiTextViewIcon
    private lateinit var workflowParam: String
    /**
     * Set just before opening the accreditation, card-machine or pending-payment flows and never
     * reset, so once true every later onResume sends the user home instead of showing this screen
     * again.
     */
    private var navigateOnResume = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenResumed suspends until the fragment is resumed, which happens after this
        // method returns, so workflowParam is assigned below before init reads it. The block runs
        // once, not on every resume.
        lifecycleScope.launchWhenResumed {
            viewModel.init(workflowParam)
        }

        progressBar = view.findViewById(R.id.progressBar)
        btnClose = view.findViewById(R.id.btnBack)
        workflowParam = getWorkflowFromIntent()
        setupObservers()
        // Back leaves the whole flow for home, logging the click first.
        btnClose.setOnClickListener {
            analyticsFragmentClick(buttonBack())
            navigateToItiHome()
        }

        analyticsFragmentLoadEvent(hubCentralMachineProfilePage())
    }

    private fun setupObservers() {

        // The two collectors run independently: uiState drives loading and the main result, while
        // uiErrorState only delivers the custom error screen.
        collectWhenStarted {
            viewModel.uiState.collect {
                when (it) {
                    is CardMachineUiState.InitialState -> progressBar.visible(false)
                    is CardMachineUiState.Loading -> progressBar.visible(true)
                    is CardMachineUiState.Success -> {
                        // No dataVO is passed from the main state, so the order-detail route gets
                        // empty ids on this path.
                        handleCallToAction(it.callToAction)
                    }
                    is CardMachineUiState.Error -> moveToError(it.error)
                }
            }
        }

        collectWhenStarted {
            viewModel.uiErrorState.collect {
                when (it) {
                    is CardMachineErrorUiState.Success -> {
                        moveToWorkFlowSellMachine(it.screen)
                    }
                }
            }
        }
    }

    /**
     * Reads the workflow query parameter of the activity's launch URI, e.g. "...?workflow=abc"
     * gives "abc"; with no URI or no such parameter it gives emptyString().
     */
    private fun getWorkflowFromIntent() =
        requireActivity().intent.data?.getQueryParameter("workflow") ?: emptyString()

    /**
     * Routes a call-to-action by the host parsed from its segue, and a null call-to-action does
     * nothing. When tracking is present, its tag becomes an analytics action that each branch logs
     * before navigating.
     */
    private fun handleCallToAction(
        callToActionVO: CallToActionVO?,
        dataVO: List<DataValuesVO>? = null
    ) {
        callToActionVO?.let { callToActionVO ->
            val destinationURL = callToActionVO.segue
            val dataKeyValue = callToActionVO.dataKeyValues
            val analyticAction = callToActionVO.tracking?.let {
                createAction(
                    settingsClick(),
                    it.tag.orEmpty()
                )
            }
            // Only the first key/value entry is used, whatever its key. A null or empty list
            // gives "".
            val merchantId =
                dataKeyValue?.firstOrNull()?.value
                    ?: ""
            // For dataVO: null gives a null id, an empty list throws. Only the custom
            // error screen passes dataVO.
            val machineMerchantId: String? = dataVO?.first()?.merchantId
            val machineIdGatewayPagamento: String? = dataVO?.first()?.orderId
            val host = NavigationHost.fromVo(destinationURL)

            when {
                // Both hosts share this branch and use the first-entry merchantId. Setting
                // navigateOnResume makes onResume go home once the user comes back.
                host == ExternalNavigationHost.ACCREDITATION || host == ExternalNavigationHost.ACCREDITATION_CARD_MACHINE -> {
                    navigateOnResume = true
                    analyticAction?.let { analyticsFragmentClick(it) }
                    getNavigationHandler()?.navigateTo(
                        host as ExternalNavigationHost,
                        AccreditationNavParams(merchantId)
                    )
                }

                // Same navigation as above but without setting navigateOnResume, so coming back
                // lands on this screen again.
                host == ExternalNavigationHost.ITI_BENEFITS -> {
                    analyticAction?.let { analyticsFragmentClick(it) }
                    getNavigationHandler()?.navigateTo(
                        host as ExternalNavigationHost,
                        AccreditationNavParams(merchantId)
                    )
                }

                // Unlike merchantId above, these two ids are looked up by key in dataKeyValues
                // through getValue.
                host == ExternalNavigationHost.ACCREDITATION_PENDING_PAYMENT -> {
                    navigateOnResume = true
                    analyticAction?.let { analyticsFragmentClick(it) }
                    getNavigationHandler()?.navigateTo(
                        host as ExternalNavigationHost,
                        AccreditationOrderDetailsNavParams(
                            dataKeyValue.getValue("merchantId"),
                            dataKeyValue.getValue("orderId")
                        )
                    )
                }

                // Ids come from the first dataVO entry, so they only have values when reached from
                // the custom error screen; otherwise both are empty strings.
                host == ExternalNavigationHost.ACCREDITATION_ORDER_DETAIL -> {
                    analyticAction?.let { analyticsFragmentClick(it) }
                    getNavigationHandler()?.navigateTo(
                        host as ExternalNavigationHost,
                        AccreditationOrderDetailsNavParams(
                            machineMerchantId ?: "",
                            machineIdGatewayPagamento ?: ""
                        )
                    )
                }

                else -> {
                    // Any other host goes to the generic navigateTo extension with the
                    // call-to-action, the analytics action and the first-entry merchantId.
                    navigateTo(callToActionVO, analyticAction, merchantId)
                }
            }
        }
    }

    /**
     * Reports the error to the view model before showing anything. If SNCError recognises the
     * failure, it is shown with its error code and no retry callback. Otherwise a generic error
     * offers a retry that re-runs init with the same workflowParam, plus a way back to home.
     */
    private fun moveToError(error: Throwable) {
        viewModel.error()
        val exception = MyBusinessCharonException(error)
        val backendException = exception.generateBackendVO()
        // The backend VO's errorMessage, or null when no VO is built, is what SNCError.createFrom
        // receives as the code.
        val errorCode = backendException?.errorMessage
        SNCError.createFrom(exception, error, errorCode)?.let {
            showErrorHandler(
                screenName = "LoadingContratacaoBannerADQ",
                cause = it.throwable as Exception,
                addCode = it.errorCode.getErrorVO()
            )
        } ?: kotlin.run {
            //Trata erros para outros tipos
            showErrorHandler(
                screenName = "LoadingContratacaoBannerADQ",
                cause = exception.throwable,
                retry = { viewModel.init(workflowParam) },
                goToInitial = this::navigateToItiHome
            )
        }
    }

    /**
     * Tells the view model the error state was handled, then shows the screen the backend
     * described. Its button re-runs handleCallToAction with the screen's dataAction, the only path
     * that supplies machine ids.
     */
    private fun moveToWorkFlowSellMachine(screen: CardMachineErrorScreenVO) {
        viewModel.success()
        showCustomErrorHandler(
            "LoadingContratacaoBannerADQ",
            screen
        ) {
            val actionVO = screen.buttonVO?.callToAction
            handleCallToAction(actionVO, screen.dataAction)
        }
    }

    override fun onResume() {
        super.onResume()
        // True only after leaving for one of the flows above; the first resume, which also starts
        // loading, skips this.
        if (navigateOnResume) navigateToItiHome()
    }
}
