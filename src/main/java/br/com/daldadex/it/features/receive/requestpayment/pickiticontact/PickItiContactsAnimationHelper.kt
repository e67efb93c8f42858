/*
 * Slides a screen's header, and a tab pager's tab strip when there is one, off the top edge and
 * back, using ChangeBounds transitions driven by ConstraintSet edits. Views are found lazily from
 * the activity's content root: its first child is the ConstraintLayout parent, whose children 0
 * and 1 are the header and the pager. Both animate methods edit the cached sets and start delayed
 * transitions, then postLayoutFix applies the sets that trigger them.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact

import android.app.Activity
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.daldadex.iti.sdk.customviews.tabviewpager.TabViewPager

class PickItiContactsAnimationHelper(activity: Activity?) {

    private val contentViewLazy = lazy {
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
    }

    private val constraintLayoutParentLazy = lazy {
        // Requires the content root's first child to be a ConstraintLayout, otherwise this cast
        // throws on first use.
        contentView()?.getChildAt(0) as ConstraintLayout
    }

    private val headerViewLazy = lazy {
        constraintLayoutParent().getChildAt(0)
    }

    private val tabViewPagerLazy = lazy {
        constraintLayoutParent().getChildAt(1) as? TabViewPager
    }

    private val tabLayoutLazy = lazy {
        tabViewPager()?.tabLayout
    }

    /**
     * Evaluated during construction, so the view tree must already be set when the helper is
     * built; it snapshots the pager's constraints at that moment.
     */
    private var layoutConstraintSet: ConstraintSet? = if (tabViewPager() == null) {
        null
    } else {
        ConstraintSet().apply { clone(tabViewPager() as ConstraintLayout) }
    }

    private val handler = Handler()

    /**
     * Cloned on first use, so it snapshots the parent's constraints at the first animateIn or
     * animateOut.
     */
    private val constraintSetLazy = lazy {
        ConstraintSet().apply { clone(constraintLayoutParent()) }
    }

    fun animateIn(transition: ChangeBounds) {
        constraintActivitySet().apply {
            clear(headerView().id, ConstraintSet.TOP)
            // Pinning the header's bottom to the parent's top places it just above the visible
            // area.
            connect(headerView().id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }
        TransitionManager.beginDelayedTransition(constraintLayoutParent(), transition)
        layoutConstraintSet?.let { viewPagerLayout ->
            tabLayout()?.let { tabLayout ->
                viewPagerLayout.apply {
                    clear(tabLayout.id, ConstraintSet.TOP)
                    clear(tabLayout.id, ConstraintSet.BOTTOM)
                    connect(tabLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }
            }
            // Started even when the tab strip is null, unlike in animateOut.
            TransitionManager.beginDelayedTransition(tabViewPager() as ViewGroup, transition)
        }
        postLayoutFix()
    }

    fun animateOut(transition: ChangeBounds) {
        constraintActivitySet().apply {
            // Re-cloning picks up the currently applied layout before the header is moved back to
            // the top.
            clone(constraintLayoutParent())
            clear(headerView().id, ConstraintSet.BOTTOM)
            clear(headerView().id, ConstraintSet.TOP)
            connect(headerView().id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }
        TransitionManager.beginDelayedTransition(constraintLayoutParent(), transition)
        layoutConstraintSet?.let { viewPagerLayout ->
            tabLayout()?.let { tabLayout ->
                viewPagerLayout.apply {
                    clear(tabLayout.id, ConstraintSet.TOP)
                    clear(tabLayout.id, ConstraintSet.BOTTOM)
                    connect(tabLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }
                TransitionManager.beginDelayedTransition(tabViewPager() as ViewGroup, transition)
            }
        }
        postLayoutFix()
    }

    // Applies the pending constraint changes; the parent layout is applied after a short delay.
    private fun postLayoutFix() {
        if (tabViewPager() != null) {
            layoutConstraintSet?.applyTo(tabViewPager() as ConstraintLayout)
        }
        // Handler() is bound to the looper of the thread that built the helper, so the parent set
        // is applied there 100 ms later.
        handler.postDelayed({
            constraintActivitySet().applyTo(constraintLayoutParent())
        }, 100)
    }

    private fun contentView() = contentViewLazy.value

    private fun constraintLayoutParent() = constraintLayoutParentLazy.value

    private fun headerView() = headerViewLazy.value

    private fun tabViewPager() = tabViewPagerLazy.value

    private fun tabLayout() = tabLayoutLazy.value

    private fun constraintActivitySet() = constraintSetLazy.value

    companion object
}
