/*
 * Collects the remove sheet's inputs through chainable setters and turns them into an
 * IdsActionSheet in build. The layout passed to build decides whether the bitmap or the initials
 * are shown. The close, back and remove buttons report to the listener set beforehand.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.ModalDeleteBO
import com.daldadex.ids.components.IdsActionSheet

/**
 * Builds the sheet that asks to remove a recent payment contact: the modal's texts, the avatar
 * (bank logo or initials) and the remove / back buttons, told to the listener.
 */
class RemoveRecentPaymentContactDialogBuilder {
    private var avatarBitmap: Bitmap? = null
    private var nameInitials: String = ""
    /**
     * When no ModalDeleteBO was set, the title, subtitle and description are all set to null.
     */
    private var modalDeleteBO: ModalDeleteBO? = null
    private var listener: RemoveRecentPaymentContactDialogListener? = null

    /**
     * Each setter returns this builder, so calls chain in any order before build.
     */
    fun setAvatarBitmap(bitmap: Bitmap?) = apply { avatarBitmap = bitmap }

    fun setNameInitials(initials: String) = apply { nameInitials = initials }

    fun setModalDeleteBO(bo: ModalDeleteBO) = apply { modalDeleteBO = bo }

    fun setListener(listener: RemoveRecentPaymentContactDialogListener) = apply { this.listener = listener }

    fun build(context: Context, layout: RemoveRecentPaymentContactDialogLayout): IdsActionSheet {
        val sheet = IdsActionSheet(context, layout.layoutRes)
        val body = sheet.contentView
        // The listener is captured when build runs, so setting a new one afterwards does not reach
        // this sheet's buttons.
        val listener = listener
        body.findViewById<TextView>(R.id.remove_contact_subtitle).text = modalDeleteBO?.subtitle
        body.findViewById<TextView>(R.id.remove_contact_description).text = modalDeleteBO?.description
        // The bitmap is used only for MyAccountDialogLayout, and the initials only for
        // PayAgainDialogLayout.
        when (layout) {
            RemoveRecentPaymentContactDialogLayout.MyAccountDialogLayout ->
                body.findViewById<ImageView>(R.id.remove_contact_avatar).setImageBitmap(avatarBitmap)
            RemoveRecentPaymentContactDialogLayout.PayAgainDialogLayout ->
                body.findViewById<TextView>(R.id.remove_contact_initials).text = nameInitials
        }
        sheet.setHeaderTitle(modalDeleteBO?.title)
        sheet.setShowCloseButton(true)
        sheet.setOnCloseButtonListener { listener?.onDismiss() }
        sheet.setFooterVisible(true)
        sheet.setFooterStyle(IdsActionSheet.FooterStyle.Sided)
        // When the sheet has no fixed button layout, no button texts or listeners are set.
        sheet.getFixedButtonLayout()?.apply {
            setPrimaryText(context.getString(R.string.payment_checkin_remove))
            // Remove only reports onConfirm; unlike back, this code does not dismiss the sheet.
            setPrimaryButtonOnClickListener { listener?.onConfirm() }
            setSecondaryText(context.getString(R.string.payment_checkin_back))
            setSecondaryButtonOnClickListener {
                listener?.onCancel()
                sheet.dismiss()
            }
        }
        return sheet
    }
}
