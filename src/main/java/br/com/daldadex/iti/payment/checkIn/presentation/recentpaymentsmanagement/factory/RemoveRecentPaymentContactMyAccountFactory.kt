/*
 * Concrete factory that renders each contact as a rounded medium brand avatar with its bank icon
 * and builds removal sheets with the MyAccountDialogLayout. The view object computed once per
 * contact feeds both the row and the sheet, so the avatar and the sheet show the same bitmap.
 * Sheets come from the builder shared with the base class.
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
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.model.BrandAvatar

class RemoveRecentPaymentContactMyAccountFactory(
    tracker: RemoveRecentPaymentContactTracker,
    builder: RemoveRecentPaymentContactDialogBuilder,
) : RemoveRecentPaymentContactFactory(tracker, builder) {

    override fun createItemView(
        vo: RecentPaymentContactVO,
        hasDivider: Boolean,
        onOptionSelected: () -> Unit
    ): RecentClickableItemView {
        // The row keeps the transaction id and the click callback. The avatar's style is applied
        // inside onBind before its image bitmap is set.
        return RecentClickableItemView(
            BrandAvatar(
                label = vo.label,
                subText = vo.subText,
                dividerVisible = hasDivider,
                onBind = { avatar: IdsBrandAvatar ->
                    avatar.setIdsStyle(R.style.Ids_BrandAvatar_Rounded_Medium)
                    avatar.setImageBitmap(vo.propertyImageBitmap)
                }
            ),
            onClick = onOptionSelected,
            transactionId = vo.transactionId
        )
    }

    override fun createActionSheet(
        context: Context,
        vo: RecentPaymentContactVO,
        bo: ModalDeleteBO,
        onPrimaryClick: () -> Unit
    ): IdsActionSheet {
        // The builder is one shared instance whose setters change its state. All three values must
        // be set before build, and each new sheet overwrites the values left by the previous one.
        builder
            .setAvatarBitmap(vo.propertyImageBitmap)
            .setModalDeleteBO(bo)
            .setListener(createDialogListener(onPrimaryClick))
        return builder.build(context, RemoveRecentPaymentContactDialogLayout.MyAccountDialogLayout)
    }

    override fun createViewObject(
        context: Context,
        bo: RecentPaymentContactBO
    ): RecentPaymentContactVO {
        // propertyText is always null here, and subText becomes empty when displayDestination is
        // null. The bank icon passed to resourceToBitmap is null whenever brand or bankType is
        // missing.
        return RecentPaymentContactVO(
            transactionId = bo.transactionId,
            label = bo.participantAccount.participantName,
            subText = bo.displayDestination.orEmpty(),
            propertyText = null,
            propertyImageBitmap = context.resourceToBitmap(bo.brand?.bankType?.bankIcon)
        )
    }
}
