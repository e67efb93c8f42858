/*
 * Fills a contact card from a recent payment: its username, its avatar letter and a visible brand
 * avatar. A debounced tap reports the item, position and flag as they were at bind time to
 * onRecentContactClicked. brandAvatar is used as a drawable resource id and loaded through the
 * item view's context.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import com.daldadex.ids.components.IdsContactCard
import com.elrerix.core.extensions.onDebouncedClick

class RecentContactViewHolder(layoutRes: Int, parent: ViewGroup) :
    BaseRecentPaymentsViewHolder<RecentPaymentVO>(layoutRes, parent) {
    override fun bind(
        item: RecentPaymentVO,
        listener: OnItemRecentContacts?,
        position: Int,
        isAdapterVisible: Boolean
    ) {
        // The adapter calls bindContact directly, so this override only delegates to it.
        bindContact(item, listener, position, isAdapterVisible)
    }

    fun bindContact(
        item: RecentPaymentVO,
        listener: OnItemRecentContacts?,
        position: Int,
        isAdapterVisible: Boolean
    ) {
        // A local lazy delegate, so the card is found again on each bind.
        val contactCard by lazy {
            itemView.findViewById<IdsContactCard>(R.id.recent_payment_contact_card)
        }
        contactCard.apply {
            setUsername(item.username)
            setUserAvatarLetter(item.userAvatarLetter)
            setBrandAvatarVisibility(IdsContactCard.BrandAvatarVisibility.VISIBLE)
            onDebouncedClick {
                // The position captured here includes the adapter's my accounts offset, so with a
                // title showing, the first contact reports 1.
                listener?.onRecentContactClicked(item, position, isAdapterVisible)
            }
        }

        // Image and description are set from brandAvatar when it is non-null. When it is null, the
        // image is cleared and the description is taken from this item's brand.
        item.brandAvatar?.let {
            contactCard.setBrandAvatarImage(AppCompatResources.getDrawable(itemView.context, it))
            contactCard.setBrandAvatarDescription(item.brand.description)
        } ?: run {
            // Clearing the image keeps a recycled card from showing the previous item's brand
            // image.
            contactCard.setBrandAvatarImage(null)
            contactCard.setBrandAvatarDescription(item.brand.description)
        }
    }
}
