/*
 * Inflates the insights layout into this ConstraintLayout and wires its RecyclerView to an
 * InsightsItemAdapter and the spacing decorator. All of this happens once, when the view is built.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.insights

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R

internal class InsightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is lazy so that findViewById first runs inside setupRecyclerView, after inflate
     * has added the layout's children.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rvInsights) }
    private val recyclerAdapter by lazy { InsightsItemAdapter() }

    init {
        // Inflation has to come before setupRecyclerView, or the lazy lookup would find no
        // RecyclerView.
        inflate(context, R.layout.my_business_chargeback_view_insights, this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.apply {
            // Replaces the layout's rvInsights id with a generated one, so each InsightsView
            // instance holds a RecyclerView with its own id.
            id = generateViewId()
            adapter = recyclerAdapter
            isNestedScrollingEnabled = false
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            addItemDecoration(InsightsItemViewDecorator())
        }
    }
}
