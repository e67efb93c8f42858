/*
 * Detects whether the soft keyboard is open by comparing the root view's height with the visible
 * window frame, using a 100 dp threshold converted to pixels.
 */
package com.elrerix.feedbackdialog.utils

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import com.elrerix.feedbackdialog.presentation.ItiFeedbackDialogAskView
import kotlin.math.roundToInt

/**
 * At density 2.0 the threshold is 200 px, so a 2000 px root with a 1700 px visible frame counts as
 * open.
 */
fun ItiFeedbackDialogAskView.isKeyboardOpen(rootView: View): Boolean =
    Rect().apply { rootView.getWindowVisibleDisplayFrame(this) }
        .run { rootView.rootView.height - height() >= convertDpToPx(100f).roundToInt() }

inline fun ItiFeedbackDialogAskView.convertDpToPx(
    value: Float
): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        resources.displayMetrics
    )
}
