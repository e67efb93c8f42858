/*
 * Shows consent groups in a RecyclerView and turns taps on their rows into listener callbacks.
 * Every holder gets the same click listener, and a tap reads the clicked view's identifier and
 * action tags. The identifier picks the group from the current list, the action tag picks the
 * action type, and for detail taps the group's status picks the callback. Groups grouped by brand
 * use view type 1 and all others type 0, which decides how each holder is created. Until
 * setActionListener is called, taps reach no one.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import br.com.daldadex.iti.feature.domain.model.ManagementStatus

import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.viewholder.ManagementConsentViewHolder

internal class ManagementConsentModelAdapter :
    ListAdapter<ManagementConsentGroupUi, ManagementConsentViewHolder>(diffCallback) {

    /**
     * Null until setActionListener runs; every callback goes through a safe call, so taps before
     * then do nothing.
     */
    private var listener: ManagementConsentActionListener? = null

    enum class ManagementConsentActionType {
        GROUP_DETAIL,
        CONSENT_DETAIL,
        DELETE_DRAFT,
        RETRY_REDIRECT;

    }

    /**
     * One instance is shared by all bound holders, so taps are told apart only by the tags on the
     * clicked view.
     */
    private val clickListener = View.OnClickListener { onItemClick(it) }

    private fun onItemClick(view: View) {
        // A view missing either tag, or holding a value of another type under one, is ignored.
        val identifier = view.getTag(R.string.item_identifier) as? String ?: return
        val actionOrdinal = view.getTag(R.string.item_action) as? Int ?: return
        performAction(identifier, actionOrdinal)
    }

    private fun performAction(identifier: String, actionOrdinal: Int) {
        // The id is looked up in the list current at tap time, so a tap on a group no longer in
        // the list is dropped.
        val group = findGroupById(identifier) ?: return
        // The action tag holds the ordinal of the action type.
        val actionType = ManagementConsentActionType.values()[actionOrdinal]

        // Because the tag stores an ordinal, the enum's declaration order is part of the contract:
        // ordinal 2 means DELETE_DRAFT now, and reordering the constants would change what
        // existing tags mean.
        when (actionType) {
            ManagementConsentActionType.GROUP_DETAIL -> {
                listener?.onGroupDetailClick(group)
            }

            ManagementConsentActionType.CONSENT_DETAIL -> {
                // ACTIVE and TEMPORARILY_UNAVAILABLE open the active consent, EXPIRED and CLOSED
                // the expired one, and every other status falls back to the retry-redirect
                // callback.
                when (group.status) {
                    ManagementStatus.ACTIVE, ManagementStatus.TEMPORARILY_UNAVAILABLE -> {
                        listener?.onActiveConsentClick(group.firstConsent, group.brandLogo)
                    }

                    ManagementStatus.EXPIRED, ManagementStatus.CLOSED -> {
                        listener?.onExpiredConsentClick(group.firstConsent, group.brandLogo)
                    }

                    else -> listener?.onRetryRedirectClick(group.firstConsent, group.brandLogo)
                }
            }

            ManagementConsentActionType.RETRY_REDIRECT -> {
                listener?.onRetryRedirectClick(group.firstConsent, group.brandLogo)
            }

            ManagementConsentActionType.DELETE_DRAFT -> {
                // Draft deletion passes the tapped group's identifier instead of a logo.
                listener?.onDeleteDraftClick(group.firstConsent, identifier)
            }
        }
    }

    /**
     * Linear scan returning the first group with this id, or null when none matches.
     */
    private fun findGroupById(identifier: String): ManagementConsentGroupUi? {
        return currentList.firstOrNull { it.idManagementConsentGroup == identifier }
    }

    internal fun setActionListener(listener: ManagementConsentActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ManagementConsentViewHolder {
        // Turns the view type back into a Boolean, true only for type 1 from getItemViewType.
        return ManagementConsentViewHolder.create(parent, type == 1)
    }

    override fun getItemViewType(position: Int): Int {
        val any: Boolean = getItem(position).isGroupedByBrand
        return if (any) 1 else 0
    }

    /**
     * Both content and click wiring are bound on every bind, since a recycled holder may last have
     * shown another group.
     */
    override fun onBindViewHolder(holder: ManagementConsentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        val clickItem = getItem(position)
        holder.bindListener(clickItem, this.clickListener)
    }

    override fun onViewRecycled(holder: ManagementConsentViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ManagementConsentGroupUi>() {
            override fun areItemsTheSame(
                oldItem: ManagementConsentGroupUi,
                newItem: ManagementConsentGroupUi
            ): Boolean {
                // Groups with the same id count as the same item.
                return oldItem.idManagementConsentGroup == newItem.idManagementConsentGroup
            }

            override fun areContentsTheSame(
                oldItem: ManagementConsentGroupUi,
                newItem: ManagementConsentGroupUi
            ): Boolean {
                // Compares what the row shows, so a change of its renew label or dates rebinds it.
                return oldItem.status == newItem.status && oldItem.size == newItem.size &&
                        oldItem.brandLogo == newItem.brandLogo && oldItem.model == newItem.model
            }
        }
    }
}
