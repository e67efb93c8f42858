/*
 * Moves the screen's header and tab row between an expanded and a collapsed layout, animating each
 * change with a ChangeBounds transition. The views are found by their position inside the
 * activity's content view: child 0 is the header and child 2 is the TabViewPager, whose tab layout
 * moves too. Each move edits cloned ConstraintSets, starts a delayed transition, then applies the
 * sets, partly after 50 ms Handler posts, and changes the status bar color.
 */
package com.daldadex.iti.features.receive.presentation

import android.app.Activity
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.daldadex.iti.sdk.customviews.tabviewpager.TabViewPager
import com.google.android.material.tabs.TabLayout
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.features.receive.R

class ContactListAnimationHelper(val activity: Activity?) {

    companion object {}

    /**
     * This is null when activity is null; the lazy views below are looked up on first use.
     */
    private val contentView = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)

    private val constraintLayoutParent by lazy {
        contentView?.getChildAt(0) as ConstraintLayout
    }
    private val headerView by lazy { constraintLayoutParent.getChildAt(0) }
    private val tabViewPager: TabViewPager? by lazy {
        constraintLayoutParent.getChildAt(2) as? TabViewPager
    }
    private val tabLayout: TabLayout? by lazy {
        tabViewPager?.tabLayout
    }

    private val handler = Handler()

    /**
     * This is cloned once, on first use; expand edits that snapshot, while collapse re-clones the
     * current layout first.
     */
    private val constraintSet by lazy {
        ConstraintSet().apply {
            clone(constraintLayoutParent)
        }
    }
    /**
     * This is not lazy, so constructing the helper already resolves tabViewPager and the parent,
     * and the content view must hold its children by then; when it is null, every pager step is
     * skipped.
     */
    private var pagerConstraintSet = tabViewPager?.run {
        ConstraintSet().apply { clone(this@run) }
    }

    fun expand(transitionAnticipate: ChangeBounds) {
        //ConstraintSet
        constraintSet.run {
            clear(headerView.id, ConstraintSet.TOP)
            connect(headerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }

        // This must run before the constraints change, so ChangeBounds records the start bounds;
        // the change lands when the posted applyTo runs.
        TransitionManager.beginDelayedTransition(constraintLayoutParent, transitionAnticipate)

        //PagerConstraintSet
        pagerConstraintSet?.let {
            tabLayout?.run {
                it.clear(id, ConstraintSet.TOP)
                it.clear(id, ConstraintSet.BOTTOM)
                it.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            TransitionManager.beginDelayedTransition(tabViewPager, transitionAnticipate)
        }
        applyExpandedState()
    }

    fun collapse(transitionAnticipate: ChangeBounds) {
        //ConstraintSet
        constraintSet.run {
            clone(constraintLayoutParent)
            clear(headerView.id, ConstraintSet.BOTTOM)
            clear(headerView.id, ConstraintSet.TOP)
            connect(headerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }
        TransitionManager.beginDelayedTransition(constraintLayoutParent, transitionAnticipate)

        //PagerConstraintSet
        pagerConstraintSet?.let {
            tabLayout?.run {
                it.clear(id, ConstraintSet.TOP)
                it.clear(id, ConstraintSet.BOTTOM)
                it.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // Unlike expand, the pager transition here starts only when tabLayout is non-null.
                TransitionManager.beginDelayedTransition(tabViewPager, transitionAnticipate)
            }
        }
        applyCollapsedState()
    }

    private fun applyExpandedState() {
        tabViewPager?.let {
            // The pager set applies at once, while the root set and status bar wait 50 ms.
            pagerConstraintSet?.applyTo(tabViewPager)
        }

        handler.postDelayed({
            constraintSet.applyTo(constraintLayoutParent)
        }, 50)

        handler.postDelayed({
            activity?.setStatusBarColor(R.color.white_off_F9F9F9, true)
        }, 50)
    }

    private fun applyCollapsedState() {
        tabViewPager?.let {
            // The color changes at once, and only when a TabViewPager was found; both constraint
            // sets wait 50 ms.
            activity?.setStatusBarColor(R.color.blue_dark_1B2534, false)
        }

        handler.postDelayed({
            pagerConstraintSet?.applyTo(tabViewPager)
        }, 50)

        handler.postDelayed({
            constraintSet.applyTo(constraintLayoutParent)
        }, 50)
    }

}
