package br.com.daldadex.iti.portability.presentation.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import br.com.daldadex.iti.portability.presentation.custom.SalaryPortabilityHeaderView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleSuccess
import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessCreateV0
import br.com.daldadex.iti.portability.presentation.feature.success.account.SalaryPortabilitySuccessAccountViewResult
import br.com.daldadex.iti.portability.presentation.feature.success.generic.SalaryPortabilitySuccessViewResult
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.extension.resolveColor
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

/** Paints the status bar with a theme colour; [isLightStatusBar] gives it dark icons. */
fun Activity.setStatusBarColor(@AttrRes color: Int, isLightStatusBar: Boolean) {
    window.statusBarColor = resolveColor(color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
}

/**
 * Registers the generic success screen; whichever button closes it (or back), [onExit] runs.
 */
internal fun ActivityResultCaller.registerSuccessLauncher(
    onExit: () -> Unit,
): ActivityResultLauncher<SalaryPortabilityHandleSuccess> =
    registerForActivityResult(SalaryPortabilitySuccessViewResult()) { onExit() }

/** Keeps the content above a fixed button of [buttonHeight] pixels. */
fun View.applyButtonSpacing(context: Context, buttonHeight: Int) {
    updatePadding(bottom = buttonHeight)
}

/** Runs [focusListener] each time [view] takes the accessibility focus. */
fun applyAccessibilityFocusListener(view: View, focusListener: (() -> Unit)?) {
    view.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onInitializeAccessibilityEvent(host, event)
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) focusListener?.invoke()
        }
    }
}

/** The arrow of a collapsed card: its click reads [actionLabel], its state [feedback]. */
fun View.setArrowCollapsedAccessibility(feedback: String, actionLabel: String) = setArrowAccessibility(feedback, actionLabel)

/** The arrow of an expanded card: its click reads [actionLabel], its state [feedback]. */
fun View.setArrowExpandedAccessibility(feedback: String, actionLabel: String) = setArrowAccessibility(feedback, actionLabel)

private fun View.setArrowAccessibility(feedback: String, actionLabel: String) {
    ViewCompat.setStateDescription(this, feedback)
    ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, actionLabel, null)
}

/**
 * Follows [destinationId] (an action or a destination) with [args]; an id that the current
 * destination can't reach, as after a double tap, is ignored.
 */
fun NavController.navigateTo(@IdRes destinationId: Int, args: Bundle? = null) {
    val reachable = currentDestination?.getAction(destinationId) != null || graph.findNode(destinationId) != null
    if (reachable) navigate(destinationId, args)
}

/** The header of [activity]'s screen, titled [title] (null keeps the layout's title). */
internal fun SalaryPortabilityHeaderView.setupHeader(activity: Activity, title: String?) {
    title?.let { headerTitle = it }
}

/** The header of a create-flow step: its back icon shown and the reading order set. */
fun IdsNavigationHeader.setupNavHeader() {
    setBackIconVisible(true)
    updateAccessibilityOrder()
}

/** Enables or disables a step's main button. */
fun IdsMainButton.setMainButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Registers the created account's screen; whichever way it closes, [onExit] runs.
 */
internal fun ActivityResultCaller.registerAccountSuccessLauncher(
    onExit: () -> Unit,
): ActivityResultLauncher<SalaryPortabilitySuccessCreateV0> =
    registerForActivityResult(SalaryPortabilitySuccessAccountViewResult()) { onExit() }
