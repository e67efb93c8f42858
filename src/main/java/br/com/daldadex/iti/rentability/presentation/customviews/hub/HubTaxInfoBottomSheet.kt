/*
 * Shows a bottom sheet with a title and message taken from a HubRentabilityVO, and reports its
 * opening and closing through the injected analytics tracker. onCreateDialog builds the dialog and
 * attaches a show listener that forces the sheet to its expanded state. onCreateView inflates the
 * layout. onViewCreated then finds the close button and both texts, wires the button to dismiss,
 * binds the texts, applies accessibility settings and records the view event. onDestroy records
 * the close event before the base teardown.
 */
package br.com.daldadex.iti.rentability.presentation.customviews.hub

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.analytics.RentabilityHubAnalytics
import br.com.daldadex.iti.rentability.domain.vo.HubRentabilityVO
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrerix.ititextviewicon.ItiTextViewIcon

class HubTaxInfoBottomSheet(
    private val hubRentability: HubRentabilityVO,
    private val tracker: ItauAnalytics,
) : BottomSheetDialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.bottom_sheet_hub_tax_info, container, false)

    /**
     * The dialog is built here rather than left to the base class, so the show listener can be
     * attached before the dialog appears; the listener runs once the sheet is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            setOnShowListener { expandBottomSheet(this, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnClose: ItiTextViewIcon = view.findViewById(R.id.rentability_btn_hub_bottom_close)
        val title: TextView = view.findViewById(R.id.rentability_txt_hub_bottom_title)
        val message: TextView = view.findViewById(R.id.rentability_txt_hub_bottom_desc)

        // dismissAllowingStateLoss also dismisses after the host's state has been saved, where a
        // plain dismiss would throw.
        btnClose.setOnClickListener { dismissSheet(this, it) }

        bindText(title, message, hubRentability)
        applyAccessibility(btnClose, title)
        trackViewed()
    }

    override fun onDestroy() {
        // This runs on every destroy of the fragment, so the close event is sent however the sheet
        // goes away, not only through the close button.
        trackClosed()
        super.onDestroy()
    }

    private fun bindText(
        title: TextView,
        message: TextView,
        vo: HubRentabilityVO,
    ) {
        title.text = vo.bottomSheetTitle
        message.text = vo.bottomSheetMessage
    }

    private fun applyAccessibility(btnClose: ItiTextViewIcon, title: TextView) {
        // The same string serves as the click label and the content description, and the class
        // name makes accessibility services announce the icon view as a button.
        btnClose.setupAccessibility(
            clickActionLabel = getString(R.string.rentability_accessibility_close_button),
            contentDescription = getString(R.string.rentability_accessibility_close_button),
            className = "android.widget.Button",
        )
        // Marking the title as a heading lets screen reader users jump straight to it.
        title.setupAccessibility(isHeading = true)
    }

    private fun trackViewed() {
        tracker.track(RentabilityHubAnalytics.getTaxState())
    }

    private fun trackClosed() {
        tracker.track(RentabilityHubAnalytics.getCloseTaxState())
    }

    companion object {
        // Opens the sheet fully expanded as soon as the dialog is shown.
        private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
            // This looks up the sheet container that the Material library places inside the
            // dialog; if it is not found, the safe call leaves the sheet in its default state.
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        private fun dismissSheet(sheet: HubTaxInfoBottomSheet, view: View) {
            sheet.dismissAllowingStateLoss()
        }
    }
}
