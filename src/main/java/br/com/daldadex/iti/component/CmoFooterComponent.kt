/*
 * Hosts a vertical list of footer rows inside a constraint layout, with nested scrolling turned
 * off. Construction inflates the layout, obtains and recycles the styled attributes, then attaches
 * the adapter to the list. Callers pass rows to setItiFooterList, and ListAdapter diffs them
 * against the current list.
 */
package br.com.daldadex.iti.component

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.component.data.CmoFooterData
import br.com.daldadex.iti.multiplecard.R

class CmoFooterComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val rvFooterList by lazy { findViewById<RecyclerView>(R.id.rv_footer_list) }
    private val itiFooterAdapter by lazy { CmoFooterAdapter(CmoFooterAdapter.ItiFooterDiffUtils()) }

    init {
        // This must run before setupRecyclerView, because the lazy lookup finds the list inside
        // this inflated layout.
        inflate(context, R.layout.iti_footer_component, this)
        applyAttributes(attrs, defStyleAttr)
        setupRecyclerView()
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.ItiFooterComponent, defStyleAttr, 0
        ).apply {
            // No attribute values are read; the array is only recycled.
            this.recycle()
        }
    }

    private fun setupRecyclerView() {
        rvFooterList.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = itiFooterAdapter
        }
    }

    fun setItiFooterList(footerList: List<CmoFooterData>){
        itiFooterAdapter.submitList(footerList)
    }
}
