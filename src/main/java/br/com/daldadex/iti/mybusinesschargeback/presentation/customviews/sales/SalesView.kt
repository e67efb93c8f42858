/*
 * Inflates a sales layout into this ConstraintLayout and configures its grid RecyclerView. The
 * RecyclerView gets an adapter and the spacing decorator, has nested scrolling and accessibility
 * turned off, and receives a fresh view id.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.sales

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R

class SalesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use inside setupRecyclerView, after inflate has added the layout, so
     * lookup by R.id.salesGrid finds the view.
     */
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.salesGrid)
    }

    private val recyclerViewAdapter by lazy {
        SalesItemAdapter()
    }

    init {
        inflate(context, R.layout.my_business_chargeback_view_sales, this)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.apply {
            // Once the id is replaced, looking the view up again by R.id.salesGrid would fail; the
            // cached lazy value keeps the reference usable.
            id = generateViewId()
            adapter = recyclerViewAdapter
            // The grid scrolls with its parent rather than by itself.
            isNestedScrollingEnabled = false
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            addItemDecoration(SalesItemViewDecorator())
        }
    }
}
