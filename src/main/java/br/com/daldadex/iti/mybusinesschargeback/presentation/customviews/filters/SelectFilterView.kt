/*
 * A ConstraintLayout that inflates a filter layout and shows FiltersChargeback items in its
 * RecyclerView through a SelectFilterAdapter. Each item and its selection flag are passed on to
 * the given callback. An empty list hides the RecyclerView instead.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.filters

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.FiltersChargeback

import com.elrerix.core.extensions.hide

class SelectFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val rvListFilter by lazy { findViewById<RecyclerView>(R.id.rv_list_filter) }

    init {
        // Must run before rvListFilter is first read, since the lazy lookup searches the inflated
        // children.
        inflate(context, R.layout.my_business_chargeback_filters, this)
    }

    /**
     * Set only for a non-empty list, so reading it before that throws.
     */
    private lateinit var adapter: SelectFilterAdapter

    fun setupComponent(
        mList: List<FiltersChargeback>,
        callback: (item: FiltersChargeback, isSelected: Boolean) -> Unit
    ) {
        if (mList.isNotEmpty()) {

            adapter = SelectFilterAdapter(callback = callback)
            adapter.submitList(mList)

            rvListFilter.adapter = adapter
        } else {
            rvListFilter.hide()
        }
    }
}
