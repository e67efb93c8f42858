/*
 * Shows the screen that follows a successful sale link, reading the SaleLink from navigation
 * arguments and letting the user copy the link, share a message built from it, or open its
 * details. onViewCreated runs the steps in a fixed order: it records the page state for analytics,
 * binds the views, then sets up accessibility, back handling and the header. The header step in
 * turn fills the texts and attaches the click listeners. Each user action reports its analytics
 * tag through performAction before doing its work.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.success

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.analytics.success.SaleLinkSuccessAnalyticsTag
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.salelink.extensions.HeaderViewProperty
import br.com.daldadex.iti.salelink.extensions.addBackPressedCallback
import br.com.daldadex.iti.salelink.extensions.copyToClipboard
import br.com.daldadex.iti.salelink.extensions.navigateBackOrFinish
import br.com.daldadex.iti.salelink.extensions.performAction
import br.com.daldadex.iti.salelink.extensions.setPageState
import br.com.daldadex.iti.salelink.extensions.showHeader
import br.com.daldadex.iti.salelink.ui.customviews.snackbars.SaleLinkSnackBar
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getContentView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.shareText
import com.elrerix.core.extensions.setOnSafeClickListener
import org.koin.android.ext.android.inject

class SaleLinkSuccessFragment : BaseComponentCoreFragment(R.layout.fragment_sale_link_success), SaleLinkKoinComponent {
    /**
     * These view references are lateinit and are assigned only in bindViews, so any method that
     * touches them must run after it.
     */
    private lateinit var tvTitle: TextView
    private lateinit var llCopyLink: LinearLayout
    private lateinit var llShareLink: LinearLayout
    private lateinit var tvGoToSaleDetails: TextView
    private lateinit var llSaleValue: LinearLayout
    private lateinit var tvSaleValue: TextView

    /**
     * Built lazily from the fragment's arguments through SaleLinkSuccessFragmentArgs.fromBundle on
     * first access, which throws if saleLink is missing or null.
     */
    private val args: SaleLinkSuccessFragmentArgs by navArgs()

    /**
     * Resolved lazily from Koin and supplies the page state, the token event and the per-action
     * tags passed to performAction.
     */
    private val analyticsTag: SaleLinkSuccessAnalyticsTag by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setPageState(analyticsTag.pageState, analyticsTag.tokenEvent)
        // bindViews must come before the setup calls below, since they read the lateinit views and
        // would throw UninitializedPropertyAccessException otherwise.
        bindViews(view)
        setupAccessibility()
        setupBackPressed()
        setupHeader()
    }

    private fun bindViews(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        llCopyLink = view.findViewById(R.id.llCopyLink)
        llShareLink = view.findViewById(R.id.llShareLink)
        tvGoToSaleDetails = view.findViewById(R.id.tvGoToSaleDetails)
        llSaleValue = view.findViewById(R.id.llSaleValue)
        tvSaleValue = view.findViewById(R.id.tvSaleValue)
    }

    private fun setupAccessibility() {
        tvTitle.setAsHeading()
        // Gives the value row one spoken description made of the label followed by the amount.
        llSaleValue.contentDescription = buildSaleValueText()
        llCopyLink.setAsButton()
        llShareLink.setAsButton()
        tvGoToSaleDetails.setAsButton()
    }

    private fun setupBackPressed() {
        addBackPressedCallback {
            // Replaces the default back handling with navigateBackOrFinish.
            navigateBackOrFinish()
        }
    }

    private fun setupHeader() {
        // The title is empty, the left icon is hidden and a close icon is shown on the right, and
        // the analytics tag is passed along with the properties.
        showHeader(
            HeaderViewProperty(
                emptyString(),
                hideLeftIcon = true,
                rightIconId = R.string.icon_close,
                rightIconContentDescriptionId = R.string.sale_link_commons_close
            ),
            analyticsTag
        )
        // Texts and click listeners are set only from here, so setupHeader must keep running on
        // every view creation or the buttons stay inert.
        setupTexts()
        setupLayouts()
    }

    private fun buildSaleValueText(): String {
        val label = getString(R.string.sale_link_success_value)
        // For example, a label of "Valor" and a totalSaleValue of "R$ 50,00" produce "Valor R$
        // 50,00".
        return "$label ${args.saleLink.totalSaleValue}"
    }

    private fun setupTexts() {
        // totalSaleValue is assigned as it arrives, with no formatting done here.
        tvSaleValue.text = args.saleLink.totalSaleValue
        tvGoToSaleDetails.setOnSafeClickListener {
            navigateToDetails()
        }
    }

    private fun setupLayouts() {
        llCopyLink.setOnSafeClickListener {
            copyLink()
        }

        llShareLink.setOnSafeClickListener {
            shareLink()
        }
    }

    private fun navigateToDetails() {
        performAction(analyticsTag.seeDetails)
        // The same SaleLink is forwarded unchanged to the details destination as its saleLink
        // argument.
        findNavController()
            .navigate(
                SaleLinkSuccessFragmentDirections.toSaleLinkSuccessDetailsFragment(saleLink = args.saleLink)
            )
    }

    private fun copyLink() {
        performAction(analyticsTag.copyLink)
        val saleLinkUrl = args.saleLink.link?.url
        // When the link or its url is null, the clipboard write is skipped.
        saleLinkUrl?.let { url ->
            url.copyToClipboard(
                getString(R.string.sale_link_success_action_copy),
                requireContext()
            )
        }
        showCopiedMessage()
    }

    private fun showCopiedMessage() {
        // The snackbar is attached to the activity's content view rather than to this fragment's
        // view.
        SaleLinkSnackBar.make(
            viewGroup = requireActivity().getContentView(),
            text = getString(R.string.sale_link_success_link_copied)
        )
            .show()

        // Announces the same confirmation text for screen-reader users.
        llCopyLink.announceForAccessibility(getString(R.string.sale_link_success_link_copied))
    }

    private fun shareLink() {
        performAction(analyticsTag.shareLink)

        // These three values choose the template below; the link title and url may be null, while
        // companyName is used without a null check.
        val linkName = args.saleLink.link?.title
        val linkUrl = args.saleLink.link?.url
        val companyName = args.saleLink.companyName

        // The message template depends on whether the link has a name and the sale a company name
        val sharingMessage =
            when {
                // A null, empty or whitespace-only link title selects the value-only template,
                // filled with the value and the url, and the company name is ignored.
                linkName.isNullOrBlank() -> {
                    getString(
                        R.string.sale_link_success_charge_value_only,
                        args.saleLink.totalSaleValue,
                        linkUrl
                    )
                }
                // Only an empty company name reaches this branch, so a whitespace-only name falls
                // through to the complete template; here the link title, value and url fill the
                // template.
                companyName.isEmpty() -> {
                    getString(
                        R.string.sale_link_success_charge_value_and_company,
                        linkName,
                        args.saleLink.totalSaleValue,
                        linkUrl
                    )
                }
                else -> {
                    // Both names are present, and the arguments go in order: company, link title,
                    // value, url.
                    getString(
                        R.string.sale_link_success_charge_complete,
                        companyName,
                        linkName,
                        args.saleLink.totalSaleValue,
                        linkUrl
                    )
                }
            }

        // The chosen message is wrapped once more in the description template and then handed to
        // shareText.
        requireContext().shareText(
            getString(
                R.string.sale_link_success_charge_description,
                sharingMessage
            )
        )
    }
}
