/*
 * Shows the success screen after a cash-in confirmation. onCreateView inflates the binding and
 * takes an analytics client from the context. onViewCreated then records a screen view and fills
 * the finish template with a header, a three-step status tracker and one primary button. The
 * header's dismiss action and the primary button both call navigateToHome, which starts the
 * injected external route from the hosting activity; only the button also records a click event.
 * While analytics is null, every tracking call is skipped without error.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.successfulConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpConfirmationSuccessfulFragmentBinding
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.TrackerStatus
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseFragment
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.tracker.CustomStatusTrackerContainer
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.extensions.itauAnalytics
import br.com.daldadex.iti.openfinancepayment.utils.startExternalRoute
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader

import org.koin.core.component.inject

/**
 * A [Fragment] subclass that display a successful confirmation to user when a transfer is completed.
 */
class ConfirmationSuccessfulFragment : BaseFragment() {

    /**
     * Nullable backing field read through binding without asserting, so every use below goes
     * through safe calls and a missing view makes setup a silent no-op.
     */
    private var _binding: OpfpConfirmationSuccessfulFragmentBinding? = null
    private val binding get() = _binding
    /**
     * navArgs reads the fragment arguments lazily on first access; only createStatusTracker uses
     * them, for the bank name in the middle step.
     */
    private val args by navArgs<ConfirmationSuccessfulFragmentArgs>()
    /**
     * Koin resolves this lazily, so the routes object is first looked up when navigateToHome runs.
     */
    private val routesLazy by inject<OpenFinancePaymentExternalRoutes>()
    private var analytics: ItauAnalytics? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OpfpConfirmationSuccessfulFragmentBinding.inflate(inflater, container, false)
        // If the fragment has no context here, analytics stays null and trackScreen and
        // trackGoHomeClick send nothing.
        analytics = context?.itauAnalytics()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView always runs before onViewCreated, so analytics has already been resolved
        // when the screen view is tracked.
        trackScreen()

        binding?.finishTemplate?.run {
            setupView(
                finishTemplateData = FinishTemplateData(
                    finishTemplateHeader = FinishTemplateHeader(
                        title = getString(R.string.opfp_successful_order_title),
                        subtitle = getString(R.string.opfp_successful_order_subtitle),
                        onDismissClickListener = { navigateToHome() }
                    ),
                    finishTemplateContainer = FinishTemplateContainer(
                        inflatedView = createStatusTracker()
                    ),
                    finishTemplateButtons = FinishTemplateFixedButtons(
                        primaryButton = FinishFixedButtonData(
                            text = getString(R.string.opfp_successful_order_button),
                            onClickListener = {
                                trackGoHomeClick()
                                navigateToHome()
                            }
                        ),
                    )
                )
            )
        }
    }

    /**
     * Builds a state (screen view) event; its page name tag is the same one trackGoHomeClick uses,
     * so both events carry one page name.
     */
    private fun trackScreen() {
        val analyticsModel = OPFPTrackerGeneric().buildState(
            pageName = getString(R.string.opfp_cash_in_successful_confirmation_tag),
            featureName = "IniciadorDePagamentos"
        )
        analytics?.track(analyticsModel)
    }

    private fun trackGoHomeClick() {
        // Action event keyed by the button's tag string, sent before navigation starts so it is
        // recorded while the fragment is still shown.
        val analyticsModel = OPFPTrackerGeneric().buildAction(
            valueKeyId = getString(R.string.opfp_cash_in_successful_confirmation_go_to_home_button_tag),
            pageName = getString(R.string.opfp_cash_in_successful_confirmation_tag),
            featureName = "IniciadorDePagamentos"
        )
        analytics?.track(analyticsModel)
    }

    private fun createStatusTracker(): View {
        // Three steps: the first two are confirmed and the last is not, but nextIsConfirmed is
        // true on it; isFirst and isLast mark the ends, and the middle step leaves those flags at
        // their defaults.
        val statusList = arrayListOf(
            TrackerStatus(
                text = getString(R.string.opfp_transfer_order),
                isConfirmed = true,
                isFirst = true,
                isLast = false
            ),
            TrackerStatus(
                text = getString(
                    R.string.opfp_bank_confirmation,
                    args.cashInConfirmArg.name
                ),
                isConfirmed = true
            ),
            TrackerStatus(
                text = getString(R.string.opfp_transfer_conclusion),
                isConfirmed = false,
                nextIsConfirmed = true,
                isLast = true
            )
        )

        // requireContext throws when detached; here it is only reached from onViewCreated, where
        // the fragment is attached.
        return CustomStatusTrackerContainer(requireContext()).apply {
            setStatusList(statusList)
        }
    }

    /**
     * requireActivity throws if the fragment is detached; both callers are click handlers on views
     * of this screen.
     */
    private fun navigateToHome() = requireActivity().startExternalRoute(routesLazy)
}
