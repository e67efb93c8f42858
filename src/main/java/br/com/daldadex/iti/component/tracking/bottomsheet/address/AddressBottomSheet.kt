/*
 * Shows a modal bottom sheet filled from the `builder` field, which must be set before the view is
 * created. onCreateView inflates the layout, binds the texts, click handlers and alert card, then
 * sets accessibility labels, and onViewCreated opens the sheet fully expanded. If no builder is
 * set, the sheet dismisses itself. The primary and secondary buttons pass the builder's matching
 * link to its listener, and the close button dismisses the sheet and then notifies the listener.
 */
package br.com.daldadex.iti.component.tracking.bottomsheet.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.component.tracking.CardAlertView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

internal class AddressBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read only inside onCreateView, so changing it after the view exists does not update what is
     * shown.
     */
    var builder: AddressBottomSheetBuilder? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when this instance is already visible or added, because the fragment
        // manager rejects adding the same fragment twice. Without a tag, the class name is used.
        if (!isVisible && !this.isAdded) {
            super.show(manager, tag ?: AddressBottomSheet::class.java.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.multiple_bottom_sheet_address, container, false)
        bindContent(view)
        setAccessibilityLabels(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let {
            // The behavior belongs to the dialog's container, the parent of this fragment's root
            // view. Forcing STATE_EXPANDED opens the whole content instead of a partial peek
            // height.
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindContent(view: View) {
        // Inside apply, `this` is the builder, so each click handler keeps the builder that was
        // bound when the view was created.
        builder?.apply {
            view.findViewById<IdsText>(R.id.it_bs_address_title).text = title
            view.findViewById<IdsText>(R.id.it_bs_address_description).text = description
            view.findViewById<IdsText>(R.id.it_bs_address_info).text = info

            view.findViewById<IdsMainButton>(R.id.imb_bs_address_primary_button).let { button ->
                button.text = primaryButtonLabel
                button.setOnClickListener { notifyPrimaryClick(this, it) }
            }
            view.findViewById<IdsMainButton>(R.id.imb_bs_address_secondary_button).let { button ->
                button.text = secondaryButtonLabel
                button.setOnClickListener { notifySecondaryClick(this, it) }
            }
            // The sheet is named with the label `this@AddressBottomSheet` because a plain `this`
            // here refers to the builder.
            view.findViewById<IdsIconButton>(R.id.iib_bs_address_close).setOnClickListener { onCloseClick(this@AddressBottomSheet, this, it) }
            bindAlertCard(view) ?: dismiss()
        } ?: dismiss()
    }

    private fun bindAlertCard(view: View): View? {
        val card: CardAlertView = view.findViewById(R.id.card_alert)
        // The icon is applied even without a description, but the card then stays hidden.
        builder?.alertIcon?.let {
            card.setIcon(it)
        }
        // The alert card is only shown when there is a description for it
        builder?.alertDescription?.let {
            card.setDescription(it)
            card.show()
        } ?: card.hide()

        return view
    }

    private fun setAccessibilityLabels(view: View) {
        view.findViewById<IdsIconButton>(R.id.iib_bs_address_close).contentDescription =
            getString(R.string.multiple_bs_address_close_button_description)

        // Reads the description text as its own content description for screen readers.
        view.findViewById<IdsText>(R.id.it_bs_address_description).contentDescription =
            builder?.description
    }

    companion object {
        private fun notifyPrimaryClick(builder: AddressBottomSheetBuilder, view: View) {
            builder.listener?.onPrimaryButtonClick(builder.primaryButtonLink)
        }

        private fun notifySecondaryClick(builder: AddressBottomSheetBuilder, view: View) {
            builder.listener?.onSecondaryButtonClick(builder.secondaryButtonLink)
        }

        private fun onCloseClick(
            sheet: AddressBottomSheet,
            builder: AddressBottomSheetBuilder,
            view: View
        ) {
            // Dismisses before calling onClose, so the listener runs after the sheet has been
            // asked to close.
            sheet.dismiss()
            builder.listener?.onClose()
        }
    }

}
