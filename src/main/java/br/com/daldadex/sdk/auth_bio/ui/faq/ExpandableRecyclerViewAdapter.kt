package br.com.daldadex.sdk.auth_bio.ui.faq

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of groups (a parent row each) whose items (child rows) show under the parent while it is expanded.
 * A click on a parent row expands or collapses it; a click on a child row collapses its group.
 */
abstract class ExpandableRecyclerViewAdapter<ExpandedType, ExpandableType : ExpandableRecyclerViewAdapter.ExpandableGroup<ExpandedType>,
    PVH : ExpandableRecyclerViewAdapter.ExpandableViewHolder, CVH : ExpandableRecyclerViewAdapter.ExpandedViewHolder>(
    private val expandableList: ArrayList<ExpandableType>,
    private val expandingDirection: ExpandingDirection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ExpandingDirection { VERTICAL }

    abstract class ExpandableGroup<E> {
        var isExpanded: Boolean = false
        abstract fun getExpandingItems(): List<E>
    }

    abstract class ExpandableViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    abstract class ExpandedViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    private var recyclerView: RecyclerView? = null

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PVH
    abstract fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CVH
    abstract fun onBindParentViewHolder(parentViewHolder: PVH, expandableType: ExpandableType, position: Int)
    abstract fun onBindChildViewHolder(childViewHolder: CVH, expandedType: ExpandedType, expandableType: ExpandableType, position: Int)
    abstract fun onExpandableClick(expandableViewHolder: PVH, expandableType: ExpandableType)
    abstract fun onExpandedClick(expandableViewHolder: PVH, expandedViewHolder: CVH, expandedType: ExpandedType, expandableType: ExpandableType)

    /** Expands (or collapses) every group. */
    fun setExpanded(expanded: Boolean) {
        expandableList.forEach { it.isExpanded = expanded }
        recyclerView?.post { notifyDataSetChanged() } ?: notifyDataSetChanged()
    }

    /** The rows as shown: each group, then its items while it is expanded (group index, item index or -1). */
    private fun rows(): List<Pair<Int, Int>> = expandableList.flatMapIndexed { group, expandable ->
        listOf(group to -1) + if (expandable.isExpanded) expandable.getExpandingItems().indices.map { group to it } else emptyList()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = rows().size

    override fun getItemViewType(position: Int): Int = if (rows()[position].second < 0) PARENT else CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PARENT) onCreateParentViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, item) = rows()[position]
        val expandable = expandableList[group]
        if (item < 0) {
            val parentHolder = holder as PVH
            onBindParentViewHolder(parentHolder, expandable, position)
            parentHolder.containerView.setOnClickListener {
                expandable.isExpanded = !expandable.isExpanded
                notifyDataSetChanged()
                onExpandableClick(parentHolder, expandable)
            }
        } else {
            val childHolder = holder as CVH
            val expanded = expandable.getExpandingItems()[item]
            onBindChildViewHolder(childHolder, expanded, expandable, position)
            childHolder.containerView.setOnClickListener {
                val parentPosition = rows().indexOf(group to -1)
                val parentHolder = recyclerView?.findViewHolderForAdapterPosition(parentPosition) as? PVH
                expandable.isExpanded = false
                notifyDataSetChanged()
                parentHolder?.let { onExpandedClick(it, childHolder, expanded, expandable) }
            }
        }
    }

    private companion object {
        const val PARENT = 0
        const val CHILD = 1
    }
}
