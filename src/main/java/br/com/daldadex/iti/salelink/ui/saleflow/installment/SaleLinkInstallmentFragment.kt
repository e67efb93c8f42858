/*
 * Lists the installment options fetched for the sale and writes the chosen one back into the
 * SaleLink taken from the arguments. Each successful load builds a new adapter that preselects
 * saleLink.installmentIndex. The next button copies the adapter's selected position and
 * installment into saleLink. With isUpdate it then goes back; otherwise it opens the review with
 * saleLink in a bundle. A failed load opens the error screen, whose callbacks either leave the
 * screen or fetch the options again.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.installment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.installment.SaleLinkInstallmentAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.enums.StatusEnum
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.extensions.registerErrorResultLauncher
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.salelink.ui.error.SaleLinkManageError
import br.com.daldadex.iti.salelink.ui.saleflow.installment.adapters.SaleLinkSelectInstallmentAdapter
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.itibutton.ItiButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the installment options for the sale's amount and keeps the chosen one; from the value
 * screen it goes on to the review, from the review (isUpdate) it goes back to it.
 */
internal class SaleLinkInstallmentFragment :
    BaseComponentCoreFragment(R.layout.fragment_sale_link_installment), SaleLinkKoinComponent {

    private val analyticsTag: SaleLinkInstallmentAnalyticsTag by inject()
    private val externalRoutes: SaleLinkExternalRoutes by inject()
    private val manageError: SaleLinkManageError by inject()
    private val viewModel: SaleLinkInstallmentViewModel by viewModel()

    /**
     * Requires a "saleLink" parcelable in the arguments; without one, the first access throws. It
     * is read once, and the same instance is then changed by the next button.
     */
    private val saleLink: SaleLink by lazy { requireArguments().getParcelable<SaleLink>("saleLink")!! }
    /**
     * A missing key reads as false, so by default the screen moves forward to the review.
     */
    private val isUpdate: Boolean by lazy { requireArguments().getBoolean("isUpdate") }
    /**
     * Stays null until the first successful load. The next button reads the selection from it.
     */
    private var adapter: SaleLinkSelectInstallmentAdapter? = null

    /**
     * Leaving the error screen goes back or finishes the activity; retrying fetches the options
     * again for the same saleLink.
     */
    private val launcher = registerErrorResultLauncher({ navigateBackOrFinish() }, { viewModel.fetchInstallmentOptions(saleLink) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageState(analyticsTag.pageState)
        addBackPressedCallback {
            performAction(analyticsTag.leftIcon)
            navigateBackOrFinish()
        }
        showHeader(HeaderViewProperty(getString(R.string.sale_link_installment_header)), analyticsTag, externalRoutes)
        val list = view.findViewById<RecyclerView>(R.id.rvInstallments)
        list.layoutManager = LinearLayoutManager(requireContext())
        viewModel.getInstallmentOptions().observeNonNull(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // maxOf clamps a negative index to 0. For example, -1 preselects the first row,
                // while 3 preselects the fourth. Null data becomes an empty list. The click lambda
                // only reports analytics, since the selection is read from the adapter later.
                StatusEnum.SUCCESS -> list.adapter = SaleLinkSelectInstallmentAdapter(
                    resource.data.orEmpty(), maxOf(saleLink.installmentIndex, 0)
                ) { installments -> performAction(analyticsTag.getInstallmentAction(installments)) }.also { adapter = it }
                StatusEnum.ERROR -> resource.error?.let {
                    manageError.launchError(launcher, manageError.mapFailure(requireContext(), it))
                }
                StatusEnum.LOADING -> Unit
            }
        }
        view.findViewById<View>(R.id.tvUnderstandTax).setOnClickListener { performAction(analyticsTag.understandTaxAction) }
        view.findViewById<ItiButton>(R.id.btnNext).setOnClickListener {
            performAction(analyticsTag.nextPageAction, analyticsTag.nextPageEvent)
            // If the options never loaded, adapter is null and saleLink keeps its earlier index
            // and installment.
            adapter?.let {
                saleLink.installmentIndex = it.getSelectedPosition()
                saleLink.installmentOption = it.getSelectedInstallment()
            }
            // When opened from the review, it returns to that review instead of pushing a second
            // one.
            if (isUpdate) {
                navigateBackOrFinish()
            } else {
                findNavController().navigate(R.id.from_saleLinkInstallmentFragment_to_saleLinkReviewFragment, bundleOf("saleLink" to saleLink))
            }
        }
        // Fetches only on first creation. After recreation, the view model's last Resource is
        // delivered to the observer above, which rebuilds the adapter.
        if (savedInstanceState == null) viewModel.fetchInstallmentOptions(saleLink)
    }
}
