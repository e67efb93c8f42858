/*
 * Inflates its own layout and turns typing and visibility changes into calls on listeners that the
 * screen hands in. configure must run before anything reaches the screen: it stores both holders,
 * sets the hint and attaches the text watcher, and until then the holders are null, so queries and
 * state changes go nowhere. setAnimationState shows or hides the cancel text and picks the
 * matching animation callback, and the cancel text runs that same method.
 */
package br.com.daldadex.iti.feature.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.attendance.R

/**
 * The attendance search field: each typed query goes to the screen's [SearchFilterAction], or to
 * the list adapter's filter when there is none; its cancel text shows while the search is open.
 */
class SearchFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both listeners are required and travel together, so configure takes them as one argument.
     */
    class SearchViewListeners(
        val animationListener: SearchFilterAnimationListener,
        val adapterListener: SearchFilterAdapterListener
    )

    /**
     * The action defaults to null, which sends every query to the adapter's filter instead.
     */
    class SearchViewActions(val actions: SearchFilterAction? = null)

    enum class AnimationState { SHOW, HIDE, CANCEL }

    /**
     * Lazy because these children exist only after the init block inflates the layout into this
     * view.
     */
    private val etFilter: EditText by lazy { findViewById(R.id.etFilter) }
    private val tviSearchCancel: TextView by lazy { findViewById(R.id.tviSearchCancel) }
    private var listeners: SearchViewListeners? = null
    private var actions: SearchViewActions? = null

    init {
        // Inflates with this view as the parent, so the lazy findViewById calls resolve against
        // its children.
        inflate(context, R.layout.view_search_filter, this)
    }

    fun configure(
        searchHint: String,
        searchList: RecyclerView,
        searchViewListeners: SearchViewListeners,
        searchViewActions: SearchViewActions = SearchViewActions()
    ) {
        listeners = searchViewListeners
        actions = searchViewActions
        etFilter.hint = searchHint
        etFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Only afterTextChanged acts, so the query is the whole text after the edit is
            // applied.
            override fun afterTextChanged(editable: Editable) {
                val query = editable.toString()
                // The elvis falls through only when the holder or its action is null.
                // onSearchQueryChanged returns Unit, which is non-null, so whenever an action
                // exists the filter is not called.
                actions?.actions?.onSearchQueryChanged(query)
                    ?: listeners?.adapterListener?.getFilter()?.filter(query)
            }
        })
        // A tap on the cancel text goes through setAnimationState(CANCEL), which clears the field
        // first.
        tviSearchCancel.setOnClickListener { setAnimationState(AnimationState.CANCEL) }
    }

    fun getSearchText(): String = etFilter.text.toString()

    fun getSearchEditText(): EditText = etFilter

    fun setAnimationState(state: AnimationState) {
        when (state) {
            AnimationState.SHOW -> {
                tviSearchCancel.visibility = View.VISIBLE
                listeners?.animationListener?.onSearchViewShown()
            }
            AnimationState.HIDE -> {
                tviSearchCancel.visibility = View.GONE
                listeners?.animationListener?.onDismiss()
            }
            AnimationState.CANCEL -> {
                // Clearing the text fires the watcher with an empty query, so the action or filter
                // sees it before onExit is called.
                etFilter.text.clear()
                tviSearchCancel.visibility = View.GONE
                listeners?.animationListener?.onExit()
            }
        }
    }
}
