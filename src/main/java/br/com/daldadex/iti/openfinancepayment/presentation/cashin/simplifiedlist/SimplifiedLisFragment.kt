/*
 * Shows one screen of the cash-in flow, built entirely from the list value object passed as a
 * navigation argument: a title, a description, a list of actions and an optional redirect banner.
 * onViewCreated fills the views and sends a screen-entry analytics event. Tapping a list item
 * records its index in the activity-scoped view model and then navigates to the input value
 * screen. Tapping the banner tracks the click, finishes the activity and opens the banner's URL.
 * The binding only exists between onCreateView and onDestroyView, so every view access goes
 * through a null-safe call.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.simplifiedlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerCashInSimplifiedList
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.RedirectBanner
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpSimplifiedListFragmentBinding
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseFragment
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.utils.extensions.itauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPlainText

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter

class SimplifiedLisFragment: BaseFragment() {

    /**
     * Scoped to the activity rather than this fragment, so the selection stored here outlives this
     * screen and is shared with other fragments of the same activity.
     */
    private val viewModel: CashInOpenFinanceViewModel by activityViewModels()

    private val simplifiedListTracker: OPFPTrackerCashInSimplifiedList by lazy {
        OPFPTrackerCashInSimplifiedList()
    }
    private val genericTracker: OPFPTrackerGeneric by lazy {
        OPFPTrackerGeneric()
    }

    /**
     * Kept nullable so onDestroyView can release it; any later access through ?. does nothing
     * instead of touching a dead view.
     */
    private var binding: OpfpSimplifiedListFragmentBinding? = null
    private val navArgs: SimplifiedLisFragmentArgs by navArgs()
    /**
     * Assigned in setupRecyclerView, which runs from onViewCreated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var idsSimpleListAdapter: IdsActionListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpfpSimplifiedListFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested here and again in onResume, so accessibility services land on the
        // header both on first display and when the screen comes back into view.
        focusHeader()
        populateViews(navArgs.simplifiedListArgs)
    }

    override fun onResume() {
        super.onResume()
        focusHeader()
    }

    override fun navigateUp() {
        super.navigateUp()
        // After the base handling runs, the whole hosting activity is finished, so navigating up
        // closes the flow instead of only leaving this screen.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun trackScreenEntry() {
        context?.itauAnalytics()?.track(genericTracker.buildState(getString(R.string.opfp_cash_in_simplified_list_tag),"IniciadorDePagamentos"))
    }

    private fun populateViews(vo: CashInSimplifiedListVO) {
        binding?.opfpSubTitleSimplifiedList?.setText(vo.title)
        binding?.opfpDescriptionSimplifiedList?.apply {
            setupAccessibility()
            setText(vo.description)
        }

        setupRecyclerView(vo)

        // The banner is made visible only when redirectBanner is non-null; otherwise the card
        // keeps whatever visibility the layout gives it.
        vo.settingsVO.redirectBanner?.let { redirectBannerSettings ->
            binding?.opfpCardRedirect?.isVisible = true
            binding?.opfpCardRedirectText?.setText(redirectBannerSettings.bodyText)
            binding?.opfpCardRedirectButtonText?.setText(redirectBannerSettings.buttonText)
            binding?.opfpCardRedirectButtonText?.setOnClickListener { view -> onRedirectBannerClicked(redirectBannerSettings, view) }
        }

        binding?.opfpHeaderSimplifiedList?.apply {
            setOnBackClick { v -> onBackClicked(v) }
        }
        trackScreenEntry()
    }

    private fun onRedirectBannerClicked(redirectBannerSettings: RedirectBanner, view: View) {
        trackContinueClick()
        requireActivity().finish()
        // ACTION_VIEW with a parsed URI lets the system choose an app that can handle redirectUrl.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectBannerSettings.redirectUrl))
        startActivity(intent)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupRecyclerView(vo: CashInSimplifiedListVO) {
        val dataItems = vo.buildActions(requireActivity())

        // The adapter passes the clicked item and its position to onActionListClicked.
        idsSimpleListAdapter = IdsActionListAdapter(dataItems, null, ::onActionListClicked)

        binding?.opfpRvSimplifiedList?.adapter = idsSimpleListAdapter
    }

    /**
     * index is the tapped item's position, so the third entry gives 2. It is stored in the view
     * model before navigating, so it is set by the time the input value screen opens.
     */
    private fun onActionListClicked(item: IdsActionDataItem, index: Int) {
        context?.itauAnalytics()?.track(
            simplifiedListTracker.buildSimplifiedListAction(item.getDataItemView().label.toPlainText(), getString(R.string.opfp_cash_in_simplified_list_tag), "IniciadorDePagamentos")
        )
        viewModel.setConfirmationInfo(index)

        val action = SimplifiedLisFragmentDirections.actionToInputValueFragment()
        findNavController().navigate(action)
    }

    private fun focusHeader() {
        binding?.opfpHeaderSimplifiedList?.apply {
            isFocusable = true
            requestAccessibilityFocus(this)
        }
    }

    private fun trackContinueClick() {
        // Reuses the input value continue-button tag, paired with this screen's tag, to record a
        // banner click.
        context?.itauAnalytics()?.track(
            genericTracker.buildAction(getString(R.string.opfp_cash_in_input_value_continue_button_tag),
                getString(R.string.opfp_cash_in_simplified_list_tag),"IniciadorDePagamentos"))
    }
}
