/*
 * Shows the "my accounts" entry as a contact card whose username is the given title, with the
 * brand avatar set invisible. A debounced tap calls onMyAccountsClicked on the listener, and
 * nothing happens if the listener is null.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder

import android.view.ViewGroup
import com.daldadex.ids.components.IdsContactCard
import com.elrerix.core.extensions.onDebouncedClick
import br.com.daldadex.iti.payment.checkIn.R

class MyAccountsViewHolder(layoutRes: Int, parent: ViewGroup) :
    BaseRecentPaymentsViewHolder<String>(layoutRes, parent) {
    override fun bind(
        item: String,
        listener: OnItemRecentContacts?,
        position: Int,
        isAdapterVisible: Boolean
    ) {
        bindAccount(item, listener, position, isAdapterVisible)
    }

    fun bindAccount(
        item: String,
        listener: OnItemRecentContacts?,
        position: Int,
        isAdapterVisible: Boolean
    ) {
        // The lazy delegate is local, so the card is looked up again on every bind rather than
        // cached on the holder.
        val contactCard by lazy {
            itemView.findViewById<IdsContactCard>(R.id.recent_payment_contact_card)
        }
        contactCard.apply {
            setUsername(item)
            setBrandAvatarVisibility(IdsContactCard.BrandAvatarVisibility.INVISIBLE)
            onDebouncedClick {
                listener?.onMyAccountsClicked()
            }
        }
    }
}
