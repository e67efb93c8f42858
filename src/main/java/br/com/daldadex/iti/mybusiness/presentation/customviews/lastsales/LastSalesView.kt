/*
 * A self-inflating view for the latest sales that switches between a shimmer placeholder, a list
 * of statement items and two error panels, one for an empty statement and one for a failure.
 * Construction starts it in the loading state. Callers then pass results to setData or a failure
 * to showError. setData and the error panel's retry click both go back through setLoading, which
 * hides both error panels before choosing between shimmer and list.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.lastsales

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.domain.exceptions.StatementEmptyException
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accept
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isShowing
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView

/**
 * View customizada para exibição das últimas vendas.
 * Gerencia estados de sucesso, erro e loading.
 */
class LastSalesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are found lazily, so each lookup happens only after init has inflated the layout
     * into this view.
     */
    private val shimmer: LinearLayoutCompat by lazy { findViewById<LinearLayoutCompat>(R.id.ll_shimmer_content) }
    private val rvLastSales: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_list_last_sales) }
    private val errorEmpty: View by lazy { findViewById<View>(R.id.view_empty) }
    private val errorServer: View by lazy { findViewById<View>(R.id.view_error) }
    private val groupSuccess: Group by lazy { findViewById<Group>(R.id.group_success_requisition) }
    private val tvTitle: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_last_sales_title) }
    private val btShowAll: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_see_all_sales) }

    /**
     * One adapter instance is kept, so each setData call gives it a new list instead of creating
     * another adapter.
     */
    private val adapter by lazy { LastSalesAdapter() }

    init {
        // Inflation must come first, because the lazy lookups and every call below need the
        // inflated children.
        inflate(context, R.layout.my_business_view_last_sales, this)
        tvTitle.hideView()
        setLoading()
        setupAccessibility()
    }

    /**
     * Popula a lista de vendas e configura os interadores.
     */
    fun setData(
        list: List<StatementTimelineItemVO>,
        onClickOnList: (StatementTimelineItemVO) -> Unit = {},
        seeAllClick: () -> Unit = {},
    ) {
        // Leaving the loading state also hides any error panel left from an earlier showError
        // call.
        setLoading(false)
        tvTitle.showView()
        adapter.submitList(list)
        adapter.setOnItemClickListener(onClickOnList)
        rvLastSales.adapter = adapter
        // Each call replaces the previous click listener, so only the latest seeAllClick runs.
        btShowAll.setOnClickListener { seeAllClick() }
    }

    /**
     * Trata exceções, alternando entre mensagem de lista vazia ou erro de comunicação.
     */
    fun showError(exception: Throwable, retryAction: () -> Unit = {}) {
        groupSuccess.hideView()
        shimmer.hideView()
        tvTitle.showView()
        // An empty statement shows its own panel with no retry; any other throwable shows the
        // server error panel, which can be clicked to retry.
        if (exception is StatementEmptyException) {
            errorEmpty.showView()
        } else {
            errorServer.showView()
            // The click first returns to the loading state, so the shimmer shows while retryAction
            // runs.
            errorServer.setOnClickListener {
                setLoading()
                retryAction()
            }
        }
    }

    /**
     * With true, the shimmer shows and the success group is hidden; with false, the reverse
     * happens.
     */
    fun setLoading(isLoading: Boolean = true) {
        errorEmpty.hideView()
        errorServer.hideView()
        shimmer.isShowing(isLoading)
        groupSuccess.isShowing(!isLoading)
    }

    /**
     * The title and the see-all button get their screen-reader descriptions from string resources.
     */
    private fun setupAccessibility() {
        tvTitle.focus()
        tvTitle.contentDescription = tvTitle.getString(R.string.my_business_last_sales_title)
        btShowAll.accept()
        btShowAll.contentDescription = btShowAll.getString(R.string.my_business_see_all_sales)
    }
}
