/*
 * Shows BusinessVO entries as profile field rows, each with a title, a name that is hidden when
 * empty, and an edit label driven by the item's callToAction. onCreateViewHolder inflates a row,
 * and onBindViewHolder casts the holder to ItemViewHolder and fills it through bindItem. Assigning
 * items replaces the list and redraws every row. Tapping a row's edit label passes that row's item
 * to the shared action callback.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.businessdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.BusinessVO
import br.com.daldadex.iti.mybusiness.presentation.customviews.extensions.isNotNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isVisible

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class BusinessItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list notifies the adapter; adding to or removing from the current list
     * in place shows up only after another notify call.
     */
    var items = mutableListOf<BusinessVO>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Defaults to doing nothing; each click listener reads this property when tapped, so a later
     * assignment also reaches rows that are already bound.
     */
    var action: (item: BusinessVO) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = items.size

    fun createItemViewHolder(parent: ViewGroup, index: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_business_profile_field, parent, false)
        return ItemViewHolder(view)
    }

    fun bindItem(holder: ItemViewHolder, index: Int) {
        val item = items[index]

        item.title?.let { fieldTitle ->
            holder.bindTitle(fieldTitle)
        }
        holder.bindName(item)
        holder.bindEdit(item)
        holder.bindContentDescription(item)
    }

    inner class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val profileFieldGroup = view.findViewById<LinearLayoutCompat>(R.id.ll_profile_field_group)
        private val title = view.findViewById<AppCompatTextView>(R.id.tvFieldTitle)
        private val name = view.findViewById<AppCompatTextView>(R.id.tvFieldName)
        private val editLabel = view.findViewById<AppCompatTextView>(R.id.tvFieldEdit)

        fun bindTitle(value: String) {
            title.text = value
        }

        fun bindName(item: BusinessVO) {
            name.isVisible(item.name.isNullOrEmpty().not())
            name.text = item.name
        }

        fun bindEdit(item: BusinessVO) {
            editLabel.isVisible(item.callToAction.isNotNull())
            editLabel.text = item.callToAction?.name
            editLabel.applyAccessibility()
            editLabel.setOnClickListener {
                action.invoke(item)
            }
        }

        fun bindContentDescription(item: BusinessVO) {
            // For example, title "Phone" and name "123" give "Phone, 123", while a null or empty
            // name leaves just the title.
            profileFieldGroup.contentDescription = if (item.name.isNullOrEmpty()) {
                item.title
            } else {
                buildString {
                    append("${item.title}")
                    append(", ")
                    append("${item.name}")
                }
            }
        }
    }
}
