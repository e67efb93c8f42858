/*
 * Shows the sale link before it is created and leads to each of its edit screens. It holds one
 * SaleLink from the arguments; the edits change that object and bindValues rewrites every field
 * from it. Rebinding happens at view creation, when either options fetch succeeds, after a name is
 * saved in its sheet, and when the installment fragment result arrives. Next asks the view model
 * to create the link. Success stores the link on saleLink and opens the success screen; failure
 * opens the error screen.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.review.SaleLinkReviewAnalyticsTag
import br.com.daldadex.iti.salelink.analytics.review.bottomsheets.SaleLinkUpdateFieldBottomSheetAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.enums.StatusEnum
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.UpdateFieldBottomSheetProperty
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.getActionLabelRes
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.extensions.registerErrorResultLauncher
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.extensions.showUpdateFieldBottomSheet
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.error.SaleLinkManageError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * Shows the sale link before it is created (total, sale, delivery and discount values, the
 * installment, the names and the link's expiration time), opens their edit screens, the name
 * sheets and the contestation, and
 * creates the link, then goes to success with it.
 */
class SaleLinkReviewFragment : BaseComponentCoreFragment(R.layout.fragment_sale_link_review), SaleLinkKoinComponent {

    private val analyticsTag: SaleLinkReviewAnalyticsTag by inject()
    private val routes: SaleLinkExternalRoutes by inject()
    private val manageError: SaleLinkManageError by inject()
    private val viewModel: SaleLinkReviewViewModel by viewModel()
    /**
     * Two instances of the same tag type, told apart by Koin qualifiers, so the sale-name and
     * client-name sheets report under separate tags.
     */
    private val saleNameTag: SaleLinkUpdateFieldBottomSheetAnalyticsTag by inject(named("SaleNameEditModal"))
    private val clientNameTag: SaleLinkUpdateFieldBottomSheetAnalyticsTag by inject(named("ClientNameEditModal"))

    /**
     * Requires a "saleLink" parcelable in the arguments and throws on first access without one.
     * The same instance is later passed to each edit screen and to success.
     */
    private val saleLink: SaleLink by lazy { requireArguments().getParcelable<SaleLink>("saleLink")!! }

    /**
     * Here, leaving the error screen finishes the whole activity rather than going back. Retrying
     * calls createLink with the current saleLink.
     */
    private val launcher = registerErrorResultLauncher({ requireActivity().finish() }, { createLink() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageState(analyticsTag.pageState)
        showHeader(HeaderViewProperty(getString(R.string.sale_link_review_header)), analyticsTag, routes)
        addBackPressedCallback {
            performAction(analyticsTag.leftIcon)
            navigateBackOrFinish()
        }
        // The result's bundle is ignored. The listener only redraws from saleLink.
        setFragmentResultListener("UPDATED_INSTALLMENT_VALUE_REQUEST_KEY") { _, _ -> bindValues() }
        view.findViewById<View>(R.id.tvEditValue).setOnClickListener {
            performAction(analyticsTag.getSaleValueEditButtonAction())
            // The edit screens get saleLink. When the user returns, the view is created again and
            // the bindValues call in onViewCreated shows any change.
            findNavController().navigate(SaleLinkReviewFragmentDirections.navToEditValue(saleLink))
        }
        view.findViewById<View>(R.id.tvEditDelivery).setOnClickListener {
            performAction(analyticsTag.getDeliveryEditButtonAction())
            findNavController().navigate(SaleLinkReviewFragmentDirections.navToDeliveryCost(saleLink))
        }
        view.findViewById<View>(R.id.tvEditInstallment).setOnClickListener {
            performAction(analyticsTag.getInstallmentEditButtonAction())
            // The true argument is isUpdate, so the installment screen goes back here instead of
            // opening another review.
            findNavController().navigate(SaleLinkReviewFragmentDirections.navToInstallment(saleLink, true))
        }
        view.findViewById<View>(R.id.tvEditSaleName).setOnClickListener {
            performAction(analyticsTag.getSaleNameEditButtonAction())
            // The save lambda sets the one field being edited, and editName rebinds after calling
            // it.
            editName(saleNameTag, R.string.sale_link_review_sale_name, saleLink.saleName) { saleLink.saleName = it }
        }
        view.findViewById<View>(R.id.tvEditClientName).setOnClickListener {
            performAction(analyticsTag.getClientNameEditButtonAction())
            editName(clientNameTag, R.string.sale_link_review_client_name, saleLink.clientName) { saleLink.clientName = it }
        }
        view.findViewById<View>(R.id.tvEditDiscount).setOnClickListener {
            performAction(analyticsTag.getDiscountEditButtonAction())
            findNavController().navigate(SaleLinkReviewFragmentDirections.navToDiscount(saleLink))
        }
        view.findViewById<View>(R.id.tvContestation).setOnClickListener {
            performAction(analyticsTag.getContestationButtonAction())
            findNavController().navigate(SaleLinkReviewFragmentDirections.navToContestation())
        }
        view.findViewById<ItiButton>(R.id.btnNext).setOnClickListener {
            performAction(analyticsTag.getNextPageButtonAction(), analyticsTag.getNextPageButtonEvent())
            createLink()
        }
        // The observers are attached before the first bind and before the fetches, so no result is
        // missed.
        setupObservables()
        bindValues()
        // Fetches only on first creation. Their successes only trigger bindValues; the texts still
        // come from saleLink.
        if (savedInstanceState == null) {
            viewModel.fetchInstallmentOptions(saleLink)
            viewModel.fetchLinkExpirationTimeOptions(saleLink)
        }
    }

    private fun setupObservables() {
        // Only SUCCESS matters for both options calls. Their loading and error states neither
        // change the screen nor open the error screen.
        viewModel.getInstallmentOptionsLiveData().observeNonNull(viewLifecycleOwner) { if (it.status == StatusEnum.SUCCESS) bindValues() }
        viewModel.getExpirationTimeOptionsLiveData().observeNonNull(viewLifecycleOwner) { if (it.status == StatusEnum.SUCCESS) bindValues() }
        viewModel.getLinkLiveData().observeNonNull(viewLifecycleOwner) { resource ->
            when (resource.status) {
                StatusEnum.SUCCESS -> {
                    // The link is stored before navigating, so the success screen receives it
                    // inside saleLink.
                    saleLink.link = resource.data
                    findNavController().navigate(SaleLinkReviewFragmentDirections.navToSuccess(saleLink))
                }
                // An error without a failure falls back to SaleLinkFailure.BackendFailure, so the
                // error screen still opens.
                StatusEnum.ERROR -> showFailure(resource.error ?: SaleLinkFailure.BackendFailure)
                StatusEnum.LOADING -> Unit
            }
        }
    }

    private fun createLink() = viewModel.createSaleLink(saleLink)

    /**
     * Switches the page state to the sheet's own tag before showing it. One title string serves as
     * the sheet's tag, title and hint, and the current name is the default text.
     */
    private fun editName(tag: SaleLinkUpdateFieldBottomSheetAnalyticsTag, title: Int, name: String, save: (String) -> Unit) {
        setPageState(tag.pageState)
        showUpdateFieldBottomSheet(
            UpdateFieldBottomSheetProperty(
                tag = getString(title),
                titleText = getString(title),
                hintText = getString(title),
                defaultText = name,
                topArrowIconAction = {},
                textFocusAction = { performAction(tag.getEditAction()) },
                saveButtonAction = {
                    performAction(tag.rightIcon)
                    save(it)
                    bindValues()
                }
            )
        )
    }

    /**
     * Reads everything from saleLink and nothing from the view model. Calling it repeatedly is
     * harmless, because each call overwrites every text.
     */
    private fun bindValues() {
        val view = requireView()
        view.findViewById<TextView>(R.id.tvTotalValue).text = saleLink.totalSaleValue
        view.findViewById<TextView>(R.id.tvSaleValue).text = saleLink.formattedSaleValue
        view.findViewById<TextView>(R.id.tvDeliveryValue).text = saleLink.deliveryValue.formatCurrency()
        view.findViewById<TextView>(R.id.tvDiscountValue).text = saleLink.discountValue.formatCurrency()
        // The plural form depends on the installment count, which is also formatted in together
        // with the installment value. For example, 3 installments picks the "other" form with 3
        // and the formatted value. With no option chosen, the text is empty.
        view.findViewById<TextView>(R.id.tvInstallment).text = saleLink.installmentOption?.let {
            resources.getQuantityString(
                R.plurals.sale_link_installment_text_list, it.installments, it.installments, it.formattedInstallmentValue
            )
        }.orEmpty()
        view.findViewById<TextView>(R.id.tvSaleName).text = saleLink.saleName
        // The action label's resource comes from getActionLabelRes applied to the current name, so
        // it follows each name edit.
        view.findViewById<TextView>(R.id.tvEditSaleName).setText(saleLink.saleName.getActionLabelRes())
        view.findViewById<TextView>(R.id.tvClientName).text = saleLink.clientName
        view.findViewById<TextView>(R.id.tvEditClientName).setText(saleLink.clientName.getActionLabelRes())
        // Shows an empty text until an expiration option is set on saleLink.
        view.findViewById<TextView>(R.id.tvExpirationTime).text = saleLink.linkExpirationTimeOption?.label.orEmpty()
    }

    private fun showFailure(failure: SaleLinkFailure) {
        manageError.launchError(launcher, manageError.mapFailure(requireContext(), failure))
    }
}
