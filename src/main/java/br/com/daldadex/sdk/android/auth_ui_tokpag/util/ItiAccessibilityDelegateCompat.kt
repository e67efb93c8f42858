/*
 * Holds optional accessibility settings and copies each non-null one onto the host view's
 * accessibility node when the framework initializes that node. Setters only store values, so they
 * can be called in any order before the node is next built. Every call also advances two counters
 * in the companion object, which all instances share, and the parity of each sum picks the branch
 * taken.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View

/**
 * Androidx.core.view.accessibility.AccessibilityNodeInfoCompat wrapper to easily create and manipulate AccessibilityNodeInfo
 * Optional parameters
 */
class ItiAccessibilityDelegateCompat : AccessibilityDelegateCompat() {

    /**
     * Defaults to false rather than null, so a new delegate marks the node as not a heading unless
     * this is set to null.
     */
    private var isHeading: Boolean? = false

    private var infoText: String? = null

    private var hintText: String? = null

    private var contentDescription: String? = null

    private var className: CharSequence? = null

    /**
     * These hold view ids, which are looked up under the host's root view each time the node is
     * built, not when they are set.
     */
    private var afterElement: Int? = null

    private var beforeElement: Int? = null

    /**
     * Defaults to false, so by default the node ends up checkable and unchecked.
     */
    private var isChecked: Boolean? = false

    private var actionHint: String? = null

    private var enabled: Boolean? = null

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The base call runs first so the values applied below override whatever the default
        // initialization put on the node.
        super.onInitializeAccessibilityNodeInfo(host, info)

        isHeading?.let {
            // An odd B plus 35 is even, and mod 128 keeps that parity, so A stays even. For
            // example, B = 1 gives i = 36 and A = 36, which takes the first branch.
            var i = stateCounterB + 35
            stateCounterA = i % 128

            if (i % 2 == 0) {
                info.isHeading = it
            } else {
                info.isHeading = it
                throw NullPointerException()
            }

            i = stateCounterB + 17
            stateCounterA = i % 128
        }

        infoText?.let { info.text = it }

        hintText?.let {
            info.hintText = it

            val i = stateCounterB + 13
            stateCounterA = i % 128
        }

        contentDescription?.let { info.contentDescription = it }

        className?.let { info.className = it }

        beforeElement?.let {
            val i = stateCounterB + 67
            stateCounterA = i % 128

            info.setTraversalBefore(host.rootView.findViewById<View>(it))
        }

        afterElement?.let {
            info.setTraversalAfter(host.rootView.findViewById<View>(it))
        }

        isChecked?.let {
            // Because A is even, A + 103 is odd. For example, A = 36 gives i = 139 and B = 11, so
            // the odd branch makes the node checkable before the checked state is applied.
            val i = stateCounterA + 103
            stateCounterB = i % 128
            if (i % 2 == 0) {
                info.isCheckable = false
            } else {
                info.isCheckable = true
            }
            info.isChecked = it
        }

        actionHint?.let {
            // The text becomes the label of the node's click action, replacing the generic wording
            // for that action.
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    it
                )
            )
        }

        enabled?.let { info.isEnabled = it }
    }


    fun setClassName(className: CharSequence?) {
        // A is even, so A + 33 is odd. For example, A = 0 gives B = 33 and the else branch stores
        // the value.
        val i = stateCounterA + 33
        stateCounterB = i % 128
        if (i % 2 == 0) {
            this.className = className
            throw ArithmeticException("/ by zero")
        } else {
            this.className = className
        }
    }

    fun setAfterElement(afterElement: Int?) {
        // Both sums add an odd number to an even A, so both give odd results and neither check is
        // true.
        var i = stateCounterA + 121
        stateCounterB = i % 128
        val r2 = i % 2 == 0
        this.afterElement = afterElement
        if (r2) {
            throw NullPointerException()
        }
        i = stateCounterA + 53
        stateCounterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun setBeforeElement(beforeElement: Int?) {
        // An odd B plus an odd constant is even, which selects the first branch and skips the
        // second check.
        var i = stateCounterB + 53
        stateCounterA = i % 128
        if (i % 2 == 0) {
            this.beforeElement = beforeElement
        } else {
            this.beforeElement = beforeElement
            throw NullPointerException()
        }

        i = stateCounterB + 123
        stateCounterA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun setInfoText(infoText: String?) {
        val i = stateCounterB + 35
        stateCounterA = i % 128
        if (i % 2 == 0) {
            this.infoText = infoText
        } else {
            this.infoText = infoText
            throw ArithmeticException("/ by zero")
        }
    }

    fun setHintText(hintText: String?) {
        var i = stateCounterA + 45
        stateCounterB = i % 128
        this.hintText = hintText

        i = stateCounterB + 59
        stateCounterA = i % 128
    }

    fun setContentDescription(contentDescription: String?) {
        val i = stateCounterB + 17
        stateCounterA = i % 128
        if (i % 2 == 0) {
            this.contentDescription = contentDescription
            return
        }
        this.contentDescription = contentDescription
        throw NullPointerException()
    }

    fun setIsHeading(isHeading: Boolean?) {
        var i = stateCounterA + 33
        stateCounterB = i % 128
        if (i % 2 == 0) {
            this.isHeading = isHeading
            throw ArithmeticException("/ by zero")
        } else {
            this.isHeading = isHeading
        }
        i = stateCounterB + 89
        stateCounterA = i % 128
    }

    fun setIsChecked(isChecked: Boolean?) {
        // An odd B plus 79 is even, so n2 is true.
        val i = stateCounterB + 79
        stateCounterA = i % 128
        val n2 = i % 2 == 0
        this.isChecked = isChecked
        if (!n2) {
            throw NullPointerException()
        }
    }

    /**
     * The parameter is named hintText, but the value goes to actionHint, the click-action label,
     * not to the node's hint text.
     */
    fun setActionHint(hintText: String?) {
        var i = stateCounterA + 1
        stateCounterB = i % 128
        actionHint = hintText

        i = stateCounterA + 85
        stateCounterB = i % 128
    }

    fun setIsEnabled(isEnabled: Boolean?) {
        var i = stateCounterA + 105
        stateCounterB = i % 128
        enabled = isEnabled

        i = stateCounterB + 87
        stateCounterA = i % 128
    }

    companion object {
        // Counters kept in fixed parity (A even, B odd); the throwing branches are never taken while that holds.
        private var stateCounterA: Int = 0
        private var stateCounterB: Int = 1
    }
}
