/*
 * Builds the "pay again" variant of the recent-payment-contact UI: a view object, the list item
 * for it, and the remove-contact action sheet. createViewObject turns a RecentPaymentContactBO
 * into a RecentPaymentContactVO, and the other two methods read only that VO. The base class
 * supplies the tracker and a single builder instance that keeps its settings between calls. Its
 * setters must therefore all run before build, or a sheet may pick up values from an earlier
 * contact.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.ModalDeleteBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactBO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentContactVO
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder.RemoveRecentPaymentContactDialogBuilder
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder.RemoveRecentPaymentContactDialogLayout
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.RemoveRecentPaymentContactTracker
import br.com.daldadex.iti.payment.checkIn.presentation.util.RecentClickableItemView
import br.com.daldadex.iti.payment.checkIn.presentation.util.resourceToBitmap
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.model.UserAvatar

class RemoveRecentPaymentContactPayAgainFactory(
    tracker: RemoveRecentPaymentContactTracker,
    builder: RemoveRecentPaymentContactDialogBuilder
) : RemoveRecentPaymentContactFactory(
    tracker = tracker,
    builder = builder
) {

    /**
     * Fills the shared builder and renders it with PayAgainDialogLayout, so this variant's sheet
     * differs from others only by that layout.
     */
    override fun createActionSheet(
        context: Context,
        vo: RecentPaymentContactVO,
        modalDeleteBO: ModalDeleteBO,
        onPrimaryClick: () -> Unit
    ): IdsActionSheet {
        builder
            .setAvatarBitmap(vo.propertyImageBitmap)
            .setModalDeleteBO(modalDeleteBO)
            .setListener(createDialogListener(onPrimaryClick))
            .setNameInitials(vo.propertyText ?: "")
        return builder.build(
            context = context,
            layout = RemoveRecentPaymentContactDialogLayout.PayAgainDialogLayout
        )
    }

    override fun createItemView(
        vo: RecentPaymentContactVO,
        selected: Boolean,
        onItemViewClicked: () -> Unit
    ): RecentClickableItemView {
        // The divider follows the selected flag. On bind, the avatar gets the medium letter style
        // and shows the initials, or an empty string when propertyText is null.
        val dataItemInterface = UserAvatar(
            label = vo.label,
            subText = vo.subText,
            dividerVisible = selected,
            onBind = {
                it.setIdsStyle(R.style.Ids_UserAvatar_Letter_Default_Medium)
                it.text = vo.propertyText ?: ""
            }
        )
        // The VO's transactionId travels with the click handler, so a click on the item is tied to
        // the transaction it represents.
        return RecentClickableItemView(
            data = dataItemInterface,
            onClick = onItemViewClicked,
            transactionId = vo.transactionId
        )
    }

    /**
     * A null displayName gives an empty label. The bitmap comes from brand.bankType.bankIcon, and
     * a null link in that chain passes null to resourceToBitmap.
     */
    override fun createViewObject(context: Context, bo: RecentPaymentContactBO): RecentPaymentContactVO =
        RecentPaymentContactVO(
            transactionId = bo.transactionId,
            label = bo.displayName ?: "",
            subText = bo.participantAccount.participantName,
            propertyText = bo.nameInitials,
            propertyImageBitmap = context.resourceToBitmap(bo.brand?.bankType?.bankIcon)
        )
}
