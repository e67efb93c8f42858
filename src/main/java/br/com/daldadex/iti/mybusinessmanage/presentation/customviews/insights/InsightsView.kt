/*
 * Inflates its own layout into this ConstraintLayout and then configures the RecyclerView inside
 * it with an item adapter and an item decoration. Inflation must come first in init, because the
 * lazy view lookup only finds the list once the layout is attached.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.insights

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R

class InsightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rvInsights)
    }
    private val recyclerViewAdapter: InsightsItemAdapter by lazy {
        InsightsItemAdapter()
    }

    init {
        inflate(context, R.layout.my_business_manage_view_insights, this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.apply {
            // Replaces the layout id, so later lookups by R.id.rvInsights would miss this list;
            // the lazy property has already cached the reference.
            id = generateViewId()
            adapter = recyclerViewAdapter
            isNestedScrollingEnabled = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            addItemDecoration(InsightsItemViewDecorator())
        }
    }

}
