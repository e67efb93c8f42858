/*
 * A collapsible Android component that shows a count of hidden balance entries and can expand to
 * list them. The caller invokes showHiddenBalances, which wires the RecyclerView to its adapter,
 * hands the list and listeners to the adapter, fills the count text and hides the whole view when
 * the list is empty. Tapping the accessible row toggles the list between visible and gone inside a
 * delayed auto transition. Each toggle also rotates the arrow, announces and updates the
 * accessibility state, and reports the new expanded flag to the listeners once the transition
 * ends.
 */
package br.com.daldadex.iti.financiallife.ui.components.hiddenbalancesview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.interfaces.HiddenBalancesListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryHiddenItemVO
import br.com.daldadex.iti.financiallife.ui.components.hiddenbalancesview.adapter.HiddenBalancesRecyclerViewAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getFormattedString

import com.elrerix.ititextviewicon.ItiTextViewIcon
import com.elrerix.core.extensions.onDebouncedClick

class HiddenBalancesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    /**
     * Written during each toggle and read later in onTransitionEnd, so listeners receive the state
     * the toggle just chose.
     */
    private var expanded: Boolean = false
    private var listeners: HiddenBalancesListeners? = null

    /**
     * These lazy lookups resolve only on first use, after init has already inflated the layout
     * into this view.
     */
    private val recyclerViewHiddenBalances: RecyclerView by lazy { findViewById(R.id.fl_recyclerview_hidden_balances) }
    private val tvHiddenBalancesCount: TextView by lazy { findViewById(R.id.fl_tv_hidden_balances_count) }
    private val iconArrowRight: ItiTextViewIcon by lazy { findViewById(R.id.fl_hidden_account_expand_button) }

    private val accessibleLl: LinearLayout by lazy { findViewById(R.id.fl_accessible_ll) }

    private val hiddenBalancesRecyclerViewAdapter: HiddenBalancesRecyclerViewAdapter by lazy {
        HiddenBalancesRecyclerViewAdapter()
    }

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    init {
        LayoutInflater.from(context)
            .inflate(
                R.layout.fl_component_hidden_balances,
                this,
                true
            )
    }

    fun showHiddenBalances(
        balancesHiddenList: List<BalanceEntryHiddenItemVO>,
        listeners: HiddenBalancesListeners?,
    ) {
        // Runs on every call, so a rebind reassigns the adapter and click handler and reapplies
        // accessibility text for the new count.
        initViews(balancesHiddenList.size)

        this.listeners = listeners
        hiddenBalancesRecyclerViewAdapter.run {
            replaceHiddenBalances(balancesHiddenList)
            // With null listeners the adapter's setListeners is skipped, while this view's own
            // listeners field is still set to null above.
            if (listeners != null) setListeners(listeners)
        }

        tvHiddenBalancesCount.text = getFormattedString(
            R.string.fl_component_hidden_balance_view_count, balancesHiddenList.size
        )
    }

    private fun initViews(balancesAmount: Int) = recyclerViewHiddenBalances.run {
        layoutManager = linearLayoutManager
        itemAnimator = null
        isNestedScrollingEnabled = true
        adapter = hiddenBalancesRecyclerViewAdapter

        accessibleLl.run {
            // Must be set before the accessibility setters below, because both embed this
            // description in their action label.
            contentDescription = getFormattedString(
                R.string.fl_component_hidden_balance_view_count,
                balancesAmount
            )
            // The state is taken from the RecyclerView's actual visibility, not from the expanded
            // flag, so it follows whatever visibility the list currently has.
            if (recyclerViewHiddenBalances.isGone) setCollapsedAccessibility(this) else setExpandedAccessibility(this)
            onDebouncedClick { toggleExpansion() }
        }

        // A list of size 0 gone-hides the entire component; a size of 3 keeps it shown.
        this@HiddenBalancesView.isGone = balancesAmount <= 0
    }

    private fun toggleExpansion() {
        recyclerViewHiddenBalances.let {
            // Called before the visibility change so the transition captures the start state, with
            // this view as the scene root.
            TransitionManager.beginDelayedTransition(this, createTransition())
            // The branch returns the new visibility: a gone list becomes VISIBLE with the arrow
            // turned to 270 degrees, a visible one becomes GONE with the arrow back at 90.
            it.visibility = if (it.isGone) {
                rotateArrow(270f)
                it.announceForAccessibility(
                    it.getFormattedString(R.string.fl_component_hidden_balance_view_expanded)
                )
                updateAccessibilityState(true)
                expanded = true

                View.VISIBLE
            } else {
                it.announceForAccessibility(
                    it.getFormattedString(R.string.fl_component_hidden_balance_collapsed)
                )
                rotateArrow(90f)
                updateAccessibilityState(false)
                expanded = false

                View.GONE
            }
        }
    }

    /**
     * A fresh transition is built per toggle: 60 ms, with overshoot tension 0.5, and an end
     * listener that forwards the expanded flag.
     */
    private fun createTransition() = AutoTransition().apply {
        setInterpolator(AnticipateOvershootInterpolator(0.5f))
        setDuration(60)
        addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                listeners?.onHiddenVisibilityChanged(expanded)
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }

    /**
     * Returns the row itself through also; callers here ignore the result.
     */
    private fun updateAccessibilityState(expanded: Boolean) = accessibleLl.also {
        if (expanded) setExpandedAccessibility(it) else setCollapsedAccessibility(it)
    }

    /**
     * State reads as expanded, the action label offers collapse using the row's count description,
     * and the row is announced as a Button with a click action.
     */
    private fun setExpandedAccessibility(linearLayout: LinearLayout) {
        val stateDescription = linearLayout.getFormattedString(R.string.fl_component_hidden_balance_view_expanded)
        val actionLabel = linearLayout.getFormattedString(
            R.string.fl_component_hidden_balance_view_action_collapse,
            linearLayout.contentDescription
        )

        linearLayout.setAccessibilityInfo(
            actionLabel = actionLabel,
            role = "android.widget.Button",
            stateDescription = stateDescription,
            accessibilityAction = AccessibilityNodeInfo.ACTION_CLICK,
        )
    }

    /**
     * Mirror of the expanded setter: collapsed state and an expand action label.
     */
    private fun setCollapsedAccessibility(linearLayout: LinearLayout) {
        val stateDescription = linearLayout.getFormattedString(R.string.fl_component_hidden_balance_collapsed)
        val actionLabel = linearLayout.getFormattedString(
            R.string.fl_component_hidden_balance_view_action_expand,
            linearLayout.contentDescription
        )

        linearLayout.setAccessibilityInfo(
            actionLabel = actionLabel,
            role = "android.widget.Button",
            stateDescription = stateDescription,
            accessibilityAction = AccessibilityNodeInfo.ACTION_CLICK,
        )
    }

    /**
     * Rotation is absolute, so repeating an angle does not accumulate; the 180 ms linear turn
     * outlasts the 60 ms layout transition.
     */
    private fun rotateArrow(rotation: Float) {
        iconArrowRight.animate()
            .setDuration(180)
            .rotation(rotation)
            .setInterpolator(LinearInterpolator())
    }

}
