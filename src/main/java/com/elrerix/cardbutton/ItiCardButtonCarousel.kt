/*
 * A ConstraintLayout that inflates its own layout and shows one of three states: a RecyclerView of
 * card buttons, a loading view, or a retry layout. Items reach the list only through setData,
 * which hands them to the adapter. setLoadingLayout and setRetryLayout switch visibility so that
 * one state is on screen at a time. setClickRetryListener passes retry taps on to the caller.
 */
package com.elrerix.cardbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.iti.cardbutton.R
import com.elrerix.cardbutton.data.CardButtonModel
import com.elrerix.cardbutton.util.CardButtonMarginDecorator
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.show
import com.elrerix.loadingerrorview.ItiLoadingErrorView

class ItiCardButtonCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val carouselAdapter by lazy { ItiCardButtonCarouselAdapter() }
    /**
     * These lookups are lazy, and init inflates the layout before setupRecyclerView first reads
     * rvCardButton, so findViewById finds the inflated views.
     */
    private val rvCardButton by lazy { findViewById<RecyclerView>(R.id.rvCardButton) }
    private val smLoading by lazy { findViewById<View>(R.id.viewLoadingCardButton) }
    private val viewRetryLayout by lazy { findViewById<View>(R.id.viewRetryLayoutCardButton) }
    private val viewRetry by lazy { findViewById<ItiLoadingErrorView>(R.id.viewRetryCardButton) }

    init {
        inflate(context, R.layout.itimalia_cardbutton, this)

        // The container itself is kept out of accessibility. setAccessibilityList decides whether
        // the list inside it is exposed.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setupRecyclerView()
    }

    fun setAccessibilityList(value: Boolean) {
        if (value) rvCardButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        else rvCardButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun setupRecyclerView() {
        rvCardButton.apply {
            adapter = carouselAdapter
            // The start and end margins come from dimension resources, truncated to whole pixels
            // by toInt.
            addItemDecoration(
                CardButtonMarginDecorator(
                    resources.getDimension(R.dimen.cardbutton_list_margin_starting).toInt(),
                    resources.getDimension(R.dimen.cardbutton_list_margin_ending).toInt(),
                )
            )
        }
    }

    fun setData(model: CardButtonModel) {
        carouselAdapter.setItems(model.items)
    }

    /**
     * The default argument is false, which shows the list and hides both the loading view and the
     * retry layout, so setLoadingLayout() also clears a retry state.
     */
    fun setLoadingLayout(isLoading: Boolean = false) {
        if (isLoading) {
            smLoading.show()
            rvCardButton.gone()
            viewRetryLayout.gone()
        } else {
            rvCardButton.show()
            smLoading.gone()
            viewRetryLayout.gone()
        }
    }

    /**
     * With false this has the same effect as setLoadingLayout(false): the list is shown and the
     * other two views are hidden.
     */
    fun setRetryLayout(isRetry: Boolean = false) {
        if (isRetry) {
            viewRetryLayout.show()
            rvCardButton.gone()
            smLoading.gone()
        } else {
            rvCardButton.show()
            viewRetryLayout.gone()
            smLoading.gone()
        }
    }

    fun setClickRetryListener(action: () -> Unit) {
        // The caller's action is wrapped in a lambda and runs on each retry tap from the
        // ItiLoadingErrorView.
        viewRetry.setRetry { action() }
    }
}
