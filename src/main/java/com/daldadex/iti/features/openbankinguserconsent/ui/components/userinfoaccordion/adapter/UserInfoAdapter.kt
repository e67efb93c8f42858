/*
 * Shows DomainData entries in a RecyclerView as accordion rows and forwards each row's check,
 * uncheck and selection events to optional constructor callbacks. Every row is a
 * UserInfoViewHolder inflated from user_info_layout and bound with the adapter itself as its
 * ComponentStateChanges listener. Child events arrive as AccordionChild and are turned into
 * UserInfoData plus parentId and id before being passed on. addItems appends to the backing list
 * and replaceItems swaps it, and both redraw all rows.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.model.domain.toUserInfoData
import com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion.AccordionChild
import com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.contract.ComponentStateChanges
import com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.viewholder.UserInfoViewHolder

class UserInfoAdapter(
    private val checkedParentCallback: ((DomainData) -> Unit)? = null,
    private val uncheckParentCallback: ((DomainData) -> Unit)? = null,
    private val checkedChildCallback: ((UserInfoData, Int, Int) -> Unit)? = null,
    private val uncheckChildCallback: ((UserInfoData, Int, Int) -> Unit)? = null,
    private val selectedChildCallback: ((UserInfoData) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ComponentStateChanges {

    /**
     * Read by getItemCount and bindItem, and empty until addItems or replaceItems is called.
     */
    private var items: MutableList<DomainData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder builds every holder this adapter creates.
        bindItem(holder as UserInfoViewHolder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCheckedParent(domainData: DomainData) {
        checkedParentCallback?.invoke(domainData)
    }

    override fun onUncheckParent(domainData: DomainData) {
        uncheckParentCallback?.invoke(domainData)
    }

    override fun onCheckedChild(accordionChild: AccordionChild) {
        // A null callback drops the event; parentId then id fill the two Int arguments, in that
        // order.
        checkedChildCallback?.invoke(
            toUserInfoData(accordionChild),
            accordionChild.parentId,
            accordionChild.id
        )
    }

    override fun onUncheckChild(accordionChild: AccordionChild) {
        uncheckChildCallback?.invoke(
            toUserInfoData(accordionChild),
            accordionChild.parentId,
            accordionChild.id
        )
    }

    override fun onSelectedChild(userInfoData: UserInfoData) {
        selectedChildCallback?.invoke(userInfoData)
    }

    /**
     * viewType is ignored, so all rows share one layout.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder {
        return UserInfoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.user_info_layout, parent, false)
        )
    }

    fun bindItem(holder: UserInfoViewHolder, position: Int) =
        holder.bindHolder(items[position], this)

    fun addItems(listDomainData: List<DomainData>) {
        // Does not clear first, so entries passed twice appear twice.
        this.items.addAll(listDomainData)
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list itself as the backing list, then redraws the whole list.
     */
    fun replaceItems(listDomainData: MutableList<DomainData>) {
        // Since the list is shared, a later addItems also appends to the caller's list.
        this.items = listDomainData
        notifyDataSetChanged()
    }
}
