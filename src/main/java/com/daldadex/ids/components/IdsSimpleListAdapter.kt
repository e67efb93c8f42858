/*
 * Adapts a fixed list of data items to RecyclerView rows. Each item reports a view type that is
 * itself a layout resource id. onCreateViewHolder inflates that id directly, then picks the holder
 * class by comparing it with four known layouts, falling back to a base holder. Every row is bound
 * in three steps: the holder's own bind with the item cast to its kind, the accessibility binding
 * through one shared ListAcessibility helper, and the item's own hint. Subclasses can override
 * either bindItem and still reach the helper through the protected describe methods.
 */
package com.daldadex.ids.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.delegate.ListAcessibility
import com.daldadex.ids.components.ids_simple_list.R
import com.daldadex.ids.components.model.BrandAvatar
import com.daldadex.ids.components.model.CardHolder
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon
import com.daldadex.ids.components.model.None
import com.daldadex.ids.components.model.UserAvatar
import com.daldadex.ids.components.model.ViewRight
import com.daldadex.ids.components.viewholders.IdsBaseViewHolder
import com.daldadex.ids.components.viewholders.BaseViewHolder
import com.daldadex.ids.components.viewholders.BrandAvatarViewHolder
import com.daldadex.ids.components.viewholders.CardHolderAvatarViewHolder
import com.daldadex.ids.components.viewholders.IconViewHolder
import com.daldadex.ids.components.viewholders.UserAvatarViewHolder

/**
 * Lists [dataItems] as IDS list rows; each item's kind picks the row layout and holder.
 */
open class IdsSimpleListAdapter(
    private val dataItems: List<DataItemView>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One helper serves every row and backs both describe methods and the accessibility step of
     * binding.
     */
    private val accessibility = ListAcessibility()

    /**
     * The returned type doubles as the layout to inflate in onCreateViewHolder, so an item must
     * return a layout resource id here.
     */
    override fun getItemViewType(position: Int): Int = dataItems[position].viewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.ids_simple_list_item_icon -> IconViewHolder(view)
            R.layout.ids_simple_list_item_user_avatar -> UserAvatarViewHolder(view)
            R.layout.ids_simple_list_item_brand_avatar -> BrandAvatarViewHolder(view)
            R.layout.ids_simple_list_item_card_holder -> CardHolderAvatarViewHolder(view)
            else -> BaseViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder, position)

    /**
     * The count is the size of the list passed to the constructor.
     */
    override fun getItemCount(): Int = dataItems.size

    /** Binds the item at [position] into the holder made for its kind. */
    open fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataItems[position]
        // Each cast assumes the item's kind matches the holder built from its view type. An item
        // whose type maps to another kind's layout throws ClassCastException here.
        when (holder) {
            is IconViewHolder -> holder.bindIcon(item as Icon)
            is UserAvatarViewHolder -> holder.bindAvatar(item as UserAvatar)
            is BrandAvatarViewHolder -> holder.bindBrandAvatar(item as BrandAvatar)
            is CardHolderAvatarViewHolder -> holder.bindCardHolder(item as CardHolder)
            is BaseViewHolder -> holder.bind(item as None)
        }
        // Overload resolution picks the DataItemView overload, so overriding that one changes the
        // accessibility step for every row.
        bindItem(item, holder)
        // The item's hint runs last, after both the holder bind and the accessibility binding.
        item.setA11yHint(holder)
    }

    /** What accessibility reads for the item's texts. */
    protected fun describeItem(dataItemView: DataItemView) = accessibility.buildItemDescription(dataItemView)

    /** What accessibility reads for the item's right element, after its texts. */
    protected fun describeSubItems(right: ViewRight?, holder: IdsBaseViewHolder<*>) =
        accessibility.buildRightDescription(right, holder)

    /** Sets what accessibility reads for the row: its texts and its right element. */
    open fun bindItem(dataItemView: DataItemView, holder: RecyclerView.ViewHolder) {
        // The helper sets the row's description from the item's texts and its right element, the
        // same parts the two describe methods build.
        accessibility.bindAccessibility(dataItemView, holder)
    }
}
