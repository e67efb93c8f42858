/*
 * Renders an accordion's child rows in a RecyclerView and keeps the children list as the only
 * record of checked state. Assigning children, whether directly, through setAllChecked or after a
 * tap, always triggers a full redraw. Callers register optional listeners through the set*
 * methods; any listener left null is skipped.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.accordion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R

/**
 * The child rows of an [AccordionView]: a checkbox with the child's title and an arrow. A tap on a
 * checkbox reports the child with its new state (changed, then checked or unchecked); a tap on the
 * arrow reports the row's position.
 */
class AccordionAdapter : RecyclerView.Adapter<AccordionAdapter.ChildViewHolder>() {

    /**
     * Replacing the list redraws every row. There is no diffing, so even a one-row change rebinds
     * all visible holders.
     */
    var children: List<AccordionChild> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onCheckedChild: ((AccordionChild) -> Unit)? = null
    private var onUncheckedChild: ((AccordionChild) -> Unit)? = null
    private var onChildArrowClick: ((Int) -> Unit)? = null
    /**
     * Receives the tapped child's id paired with the updated child, and runs before the checked or
     * unchecked listener.
     */
    private var onChildChanged: ((Pair<Int, AccordionChild>) -> Unit)? = null

    fun setOnCheckedChild(onCheckedChild: ((AccordionChild) -> Unit)?) {
        this.onCheckedChild = onCheckedChild
    }

    fun setOnUncheckedChild(onUncheckedChild: ((AccordionChild) -> Unit)?) {
        this.onUncheckedChild = onUncheckedChild
    }

    fun setOnChildArrowClick(onChildArrowClick: ((Int) -> Unit)?) {
        this.onChildArrowClick = onChildArrowClick
    }

    fun setOnChildChanged(onChildChanged: ((Pair<Int, AccordionChild>) -> Unit)?) {
        this.onChildChanged = onChildChanged
    }

    /** Every child checked or not, without reporting each one. */
    fun setAllChecked(isChecked: Boolean) {
        // Goes through the children setter, so every row redraws once.
        children = children.map { it.copy(isChecked = isChecked) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChildViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.accordion_child_item, parent, false)
    )

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) = holder.bind(children[position])

    override fun getItemCount() = children.size

    /**
     * Copies the child with the checkbox's new state and puts it into a fresh list, so the
     * adapter's model matches the screen before any listener runs. Listeners therefore see the
     * updated children.
     */
    private fun onChildTapped(position: Int, isChecked: Boolean) {
        val child = children[position].copy(isChecked = isChecked)
        children = children.toMutableList().also { it[position] = child }
        onChildChanged?.invoke(child.id to child)
        if (isChecked) onCheckedChild?.invoke(child) else onUncheckedChild?.invoke(child)
    }

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkbox = itemView.findViewById<AppCompatCheckBox>(R.id.childCheckbox)
        private val title = itemView.findViewById<AppCompatTextView>(R.id.childTitle)
        private val arrow = itemView.findViewById<View>(R.id.childArrow)

        fun bind(child: AccordionChild) {
            title.text = child.title
            checkbox.contentDescription = child.title
            checkbox.isChecked = child.isChecked
            // Reads bindingAdapterPosition when tapped, not when bound, so the callback targets
            // the row's current slot. The listeners are set again on every bind because holders
            // are recycled across children.
            checkbox.setOnClickListener { onChildTapped(bindingAdapterPosition, checkbox.isChecked) }
            arrow.setOnClickListener { onChildArrowClick?.invoke(bindingAdapterPosition) }
        }
    }
}
