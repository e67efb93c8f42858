/*
 * Shows a bottom sheet modal that fills a CustomModal with a title, an action-button label, a
 * close icon and five icon-and-text tips, then wires its close and action clicks. The action click
 * passes the context to the injected external routes and then dismisses, while close only
 * dismisses. setupContent must store the modal before setupListeners reads it. On every start the
 * sheet is expanded and locked against being hidden by dragging.
 */
package br.com.daldadex.iti.feature.presentation.generics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.feature.presentation.OpenBankingHubComponent
import br.com.daldadex.iti.feature.presentation.components.custommodal.CustomModal
import br.com.daldadex.iti.feature.presentation.model.TipData
import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import br.com.daldadex.iti.openbankinghub.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class WhatIWinFragment : BottomSheetDialogFragment(), OpenBankingHubComponent {

    /**
     * Resolved lazily by Koin, so the lookup happens only when the action button is first clicked.
     */
    private val routes by inject<OpenBankingHubExternalRoutes>()
    /**
     * Set in setupContent; setupListeners depends on it already being assigned.
     */
    private lateinit var customModal: CustomModal

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.oph_fragment_what_i_win, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent(view)
        setupListeners()
    }

    private fun setupContent(view: View) {
        // Unlike the first-access sheet, this modal takes no description string, only title,
        // action label, close icon and tips.
        customModal = view.findViewById<CustomModal>(R.id.customModal).apply {
            setContent(
                view.getString(R.string.oph_custom_modal_intro_title),
                view.getString(R.string.oph_custom_modal_action_button),
                view.getString(R.string.itimalia_icon_close),
                buildTips(view)
            )
        }
    }

    private fun setupListeners() {
        customModal.setOnClickCustomModelClose {
            dismiss()
        }
        customModal.setOnClickActionButton {
            // The context is required before dismiss, while the fragment is still attached;
            // requireContext throws once it is detached.
            routes.navigate(requireContext())
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        expandBottomSheet()
    }

    // Avoids adding the same fragment twice
    override fun show(manager: FragmentManager, tag: String?) {
        // Repeated calls on an instance that is already added are ignored rather than committing a
        // second transaction.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        // A missing sheet container ends the method quietly, leaving the default sheet state.
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Non-hideable means swiping down cannot hide the sheet.
        behavior.isHideable = false
    }

    /**
     * It reuses the same five icon and intro-text resources as the first-access sheet, in the same
     * order, so both show identical tips.
     */
    private fun buildTips(view: View): List<TipData> = mutableListOf<TipData>().apply {
        add(TipData(view.getString(R.string.icon_gear), view.getString(R.string.oph_open_banking_intro_first_item)))
        add(TipData(view.getString(R.string.icon_recharge), view.getString(R.string.oph_open_banking_intro_second_item)))
        add(
            TipData(
                view.getString(R.string.icon_wallet_recurring_outline),
                view.getString(R.string.oph_open_banking_intro_third_item)
            )
        )
        add(TipData(view.getString(R.string.icon_credit_outline), view.getString(R.string.oph_open_banking_intro_fourth_item)))
        add(TipData(view.getString(R.string.cobranca), view.getString(R.string.oph_open_banking_intro_fifth_item)))
    }
}
