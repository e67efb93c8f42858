/*
 * Shows a bottom sheet that compares a contact's saved Pix data with the newly validated data and
 * asks the user to confirm before going on. A caller runs showFor, which stores the contact and a
 * callback and then shows the sheet. When the view is created, the views are looked up, the texts
 * are filled from the stored contact, and the click and accessibility setup runs. Confirm runs the
 * callback and then closes the sheet. Cancel and close only close it.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.dialogs

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityInfo
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.infractruture.extensions.string.accountTypeLabel
import com.daldadex.iti.features.payment.infractruture.extensions.string.highlightText

class ContactKeyPixHasChanged : BaseBottomSheetDialogFragment() {

    private lateinit var closeButton: TextView
    private lateinit var title: TextView
    private lateinit var oldInfoLayout: LinearLayout
    private lateinit var oldInfoName: TextView
    private lateinit var oldInfoKey: TextView
    private lateinit var newInfoLayout: LinearLayout
    private lateinit var newInfoName: TextView
    private lateinit var newInfoKey: TextView
    private lateinit var confirmButton: Button
    private lateinit var cancelButton: Button
    private lateinit var confirmationTransfer: TextView

    /**
     * Only showFor sets this. An instance the system recreates starts with null here, so its texts
     * stay as the layout defines them.
     */
    private var validatedContact: PixContactValidatedBO? = null
    /**
     * Starts as a no-op, so confirm still closes the sheet if no callback was given.
     */
    private var listener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_contact_key_pix_has_changed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.tvCloseDialog)
        title = view.findViewById(R.id.tvContactPixKeyHasChangeTitle)
        oldInfoLayout = view.findViewById(R.id.lLContactKeyOldInfo)
        oldInfoName = view.findViewById(R.id.tVContactKeyOldInfoName)
        oldInfoKey = view.findViewById(R.id.tVContactKeyOldInfoKey)
        newInfoLayout = view.findViewById(R.id.lLContactKeyNewInfo)
        newInfoName = view.findViewById(R.id.tVContactKeyNewInfoName)
        newInfoKey = view.findViewById(R.id.tVContactKeyNewInfoKey)
        confirmButton = view.findViewById(R.id.btContactsKeyHasChangeConfirm)
        cancelButton = view.findViewById(R.id.btContactsKeyHasChangeCancel)
        confirmationTransfer = view.findViewById(R.id.tvConfirmationTransfer)

        // populateTexts has to run before setupAccessibility, because the content descriptions
        // copy whatever text the name and key views hold at that moment.
        populateTexts()
        setupClickListeners()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        title.setAccessibilityHeading()

        closeButton.contentDescription = closeButton.context.getString(R.string.acs_close_button)
        closeButton.setAccessibilityButton()

        oldInfoLayout.setAccessibilityInfo(className = TextView::class.java.name)
        // Each info block reads as one spoken item, for example "name, bank - type", instead of
        // two separate text views.
        oldInfoLayout.contentDescription = "${oldInfoName.text}, ${oldInfoKey.text}"
        newInfoLayout.setAccessibilityInfo(className = TextView::class.java.name)
        newInfoLayout.contentDescription = "${newInfoName.text}, ${newInfoKey.text}"
    }

    private fun setupClickListeners() {
        cancelButton.setOnClickListener { dismiss() }
        closeButton.setOnClickListener { dismiss() }
        // The callback runs before dismiss, so it still runs while the sheet is being shown.
        confirmButton.setOnClickListener {
            listener()
            dismiss()
        }
    }

    /**
     * Must be called before the sheet's view is created, because populateTexts reads the contact
     * stored here. The tag is the class's simple name, and the same instance is returned to the
     * caller.
     */
    fun showFor(
        fragmentManager: FragmentManager,
        dialogPixContactValidatedBOConfig: PixContactValidatedBO,
        listenerToInvoke: () -> Unit
    ): ContactKeyPixHasChanged {
        bind(dialogPixContactValidatedBOConfig, listenerToInvoke)
        show(fragmentManager, this::class.simpleName)
        return this
    }

    private fun bind(bo: PixContactValidatedBO, function: () -> Unit) {
        validatedContact = bo
        setListener(function)
    }

    private fun populateTexts() {
        // If the contact is null, the whole block is skipped and no text is set.
        validatedContact?.apply {
            // The old name is styled with the 14 size and the gray colour. The new name below uses
            // 18 and black, so the new data stands out.
            oldInfoName.text =
                String.format(
                    getString(R.string.from_with_parameter),
                    savedContact.name
                ).highlightText(
                    2,
                    R.dimen.fontSize_14,
                    R.color.gray_dark_6B6B6B,
                    requireContext()
                )
            // The saved contact takes bankName and its own accountType. The validated contact
            // below takes bank and the accountType from inside its bankAccount.
            oldInfoKey.text =
                savedContact.bankAccount.bankName + " - " + requireContext().accountTypeLabel(
                    savedContact.accountType
                )

            newInfoName.text = String.format(
                getString(R.string.to_with_parameter),
                dictContact.name
            ).highlightText(
                4,
                R.dimen.fontSize_18,
                R.color.black_000000,
                requireContext()
            )
            newInfoKey.text =
                dictContact.bankAccount.bank + " - " + requireContext().accountTypeLabel(
                    dictContact.bankAccount.accountType
                )

            // An ownership change wins over a bank change: if both flags are true, only the
            // ownership texts appear. If neither is true, the title and confirmation text keep
            // their layout values.
            when {
                hasNewOwner -> showOwnershipChange()
                hasNewBankAccount -> showBankChange()
            }
        }
    }

    private fun showOwnershipChange() {
        title.text = getString(R.string.pix_contact_key_has_change_ownership)

        // Replaces all paint flags with strike-through only
        oldInfoName.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // Both the old name and the old key are struck through, since the whole recipient is
        // different.
        oldInfoKey.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        confirmationTransfer.text = getString(R.string.pix_contact_has_change_ownership_confirm)
    }

    private fun showBankChange() {
        title.text = getString(R.string.pix_contact_key_has_change_bank)

        // Only the old bank line is struck through, because the owner's name still holds.
        oldInfoKey.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        confirmationTransfer.text = getString(R.string.pix_contact_has_change_bank_confirm)
    }

    private fun setListener(function: () -> Unit) {
        listener = function
    }

    companion object
}
