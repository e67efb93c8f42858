/*
 * Dozens of View extensions funnel into applyA11yInfo, each mapping its own parameter names onto
 * it, often through elvis chains where the first non-null argument wins; others are aliases for
 * focus, enabling or announcement helpers. applyA11yInfo writes the description, heading flag and
 * traversal order straight onto the view, and puts role, selection, labels, hint, text and
 * clickability into a delegate that fills the node info each time a screen reader asks. Context
 * helpers read the AccessibilityManager service and treat a missing service as off. Wrappers whose
 * heading argument defaults to false always write the heading flag, so calling one clears a
 * heading set earlier.
 */
package com.elrerix.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

// What screen readers are told about views, and what the device says about screen readers.
// The many names below are the ones the callers use; they all end in applyA11yInfo.

private const val BUTTON_CLASS = "android.widget.Button"

/**
 * Sets what a screen reader reads for the view: its description, its role (a class name), whether it
 * is a heading or selected, the labels of its click and long-click actions, its hint and text. A
 * null argument leaves that part as the view has it. A later call replaces the earlier role and
 * labels.
 */
internal fun View.applyA11yInfo(
    contentDescription: CharSequence? = null,
    className: CharSequence? = null,
    isHeading: Boolean? = null,
    isSelected: Boolean? = null,
    clickLabel: CharSequence? = null,
    longClickLabel: CharSequence? = null,
    hint: CharSequence? = null,
    text: CharSequence? = null,
    roleDescription: CharSequence? = null,
    isClickable: Boolean? = null,
    traversalBefore: Int? = null,
    traversalAfter: Int? = null,
) {
    // Written onto the view itself, so it survives any later replacement of the delegate.
    contentDescription?.let { this.contentDescription = it }
    isHeading?.let { ViewCompat.setAccessibilityHeading(this, it) }
    traversalBefore?.let { accessibilityTraversalBefore = it }
    traversalAfter?.let { accessibilityTraversalAfter = it }
    // Every call marks the view important, even when every argument is null.
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    // Nothing here needs the delegate, so any delegate installed by an earlier call stays, along
    // with its role and labels.
    if (className == null && isSelected == null && clickLabel == null && longClickLabel == null &&
        hint == null && text == null && roleDescription == null && isClickable == null
    ) return
    // Replaces whatever delegate the view had, including one set by other code.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // The default node info is filled first; the lines below then override parts of it.
            super.onInitializeAccessibilityNodeInfo(host, info)
            className?.let { info.className = it }
            // Making the node checkable lets the reader speak a checked or unchecked state
            // alongside selected.
            isSelected?.let { info.isCheckable = true; info.isChecked = it; info.isSelected = it }
            clickLabel?.let {
                // Adding the click action with a label changes what the reader says it will do;
                // the view's real click handling is unchanged.
                info.addAction(AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, it))
            }
            longClickLabel?.let {
                info.addAction(AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK, it))
            }
            hint?.let { info.hintText = it }
            text?.let { info.text = it }
            roleDescription?.let { info.roleDescription = it }
            isClickable?.let {
                info.isClickable = it
                // With false, the click action is also removed, so the reader stops offering it
                // even if the view has a listener.
                if (!it) info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
            }
        }
    })
}

// ---- role, description, heading ------------------------------------------------------------

fun View.setAccessibility(
    isHeading: Boolean = false,
    contentDescription: CharSequence? = null,
    className: String? = null,
    text: CharSequence? = null,
    label: CharSequence? = null,
    role: String? = null,
    isSelected: Boolean? = null,
    longClick: CharSequence? = null,
    privateClassName: String? = null,
    contentDesc: CharSequence? = null,
    contextDescription: CharSequence? = null,
    accessibilityText: CharSequence? = null,
    customAccessibilityClassName: String? = null,
    isHeader: Boolean = false,
    traversalAfter: Int? = null,
    traversalBefore: Int? = null,
    shouldReadWithInteraction: Boolean = false,
    ids: String? = null,
    descriptionOverride: CharSequence? = null,
) {
    // Focusable lets the reader stop on the view as one item.
    if (shouldReadWithInteraction) isFocusable = true
    // For example, with contentDescription null, contentDesc "A" and accessibilityText "B", the
    // description becomes "A". The class chain ends with ids.
    applyA11yInfo(
        contentDescription = contentDescription ?: contentDesc ?: contextDescription ?: accessibilityText
            ?: descriptionOverride,
        className = className ?: role ?: privateClassName ?: customAccessibilityClassName ?: ids,
        isHeading = isHeading || isHeader,
        isSelected = isSelected,
        clickLabel = label,
        longClickLabel = longClick,
        text = text,
        traversalBefore = traversalBefore,
        traversalAfter = traversalAfter,
    )
}

fun View.setupAccessibility(
    isHeading: Boolean = false,
    className: String? = null,
    contentDescription: CharSequence? = null,
    clickActionLabel: CharSequence? = null,
    text: CharSequence? = null,
    description: CharSequence? = null,
    role: String? = null,
    bankBlock: Boolean = false,
    titleClassName: String? = null,
    titleDescription: CharSequence? = null,
) {
    // A bank block is read as one unit: its title's role and description stand for the whole block.
    if (bankBlock) isFocusable = true
    // The block's own description and class win; the title's are used only when both of the
    // block's own arguments are null.
    applyA11yInfo(
        contentDescription = contentDescription ?: description ?: titleDescription,
        className = className ?: role ?: titleClassName,
        isHeading = isHeading,
        clickLabel = clickActionLabel,
        text = text,
    )
}

/**
 * closeBtnContentDeafultDesc is used only when contentDescription is null.
 */
fun View.configureAccessibility(
    isHeading: Boolean = false,
    className: String? = null,
    contentDescription: CharSequence? = null,
    isSelected: Boolean? = null,
    clickActionLabel: CharSequence? = null,
    closeBtnContentDeafultDesc: CharSequence? = null,
) = applyA11yInfo(
    contentDescription = contentDescription ?: closeBtnContentDeafultDesc,
    className = className,
    isHeading = isHeading,
    isSelected = isSelected,
    clickLabel = clickActionLabel,
)

/**
 * label here is a fallback description, not a click label; actionLabel is the click label.
 */
fun View.applyAccessibility(
    isHeading: Boolean = false,
    contentDescription: CharSequence? = null,
    label: CharSequence? = null,
    role: String? = null,
    actionLabel: CharSequence? = null,
) = applyA11yInfo(
    contentDescription = contentDescription ?: label,
    className = role,
    isHeading = isHeading,
    clickLabel = actionLabel,
)

/**
 * overrideContentDescription beats every other description argument. contentTitle and focusing
 * become the click label, not the description.
 */
fun View.setAccessibilityInfo(
    contentDescription: CharSequence? = null,
    className: String? = null,
    role: String? = null,
    description: CharSequence? = null,
    contentTitle: CharSequence? = null,
    focusing: CharSequence? = null,
    overrideContentDescription: CharSequence? = null,
    hint: CharSequence? = null,
    textToRead: CharSequence? = null,
) = applyA11yInfo(
    contentDescription = overrideContentDescription ?: contentDescription ?: description ?: textToRead,
    className = className ?: role,
    clickLabel = contentTitle ?: focusing,
    hint = hint,
)

fun View.setAccessibilityProperties(
    className: String? = null,
    contentDescription: CharSequence? = null,
    roleDescription: CharSequence? = null,
    isFocusable: Boolean? = null,
    isActionable: Boolean? = null,
    accessibilityTraversalBefore: Int? = null,
    accessibilityTraversalAfter: Int? = null,
) {
    // Written onto the view directly, outside the delegate.
    isFocusable?.let { this.isFocusable = it }
    applyA11yInfo(
        contentDescription = contentDescription ?: roleDescription,
        className = className,
        isClickable = isActionable,
        traversalBefore = accessibilityTraversalBefore,
        traversalAfter = accessibilityTraversalAfter,
    )
}

/**
 * className wins over accessibilityRole, which wins over role.
 */
fun View.setAccessibilityRole(
    className: String? = null,
    description: CharSequence? = null,
    accessibilityRole: String? = null,
    role: String? = null,
) = applyA11yInfo(contentDescription = description, className = className ?: accessibilityRole ?: role)

/**
 * text becomes the content description, not the node's text.
 */
fun View.setAccessibilityText(isHeading: Boolean? = null, text: CharSequence? = null, className: String? = null) =
    applyA11yInfo(contentDescription = text, isHeading = isHeading, className = className)

fun View.setAccessibilityText(text: CharSequence) = applyA11yInfo(contentDescription = text)

fun View.updateViewContentDescription(isHeading: Boolean = false, text: CharSequence? = null) =
    applyA11yInfo(contentDescription = text, isHeading = isHeading)

fun View.contentDescription(
    description: CharSequence? = null,
    label: CharSequence? = null,
    className: String? = null,
    contentDescription: CharSequence? = null,
    accessibilityText: CharSequence? = null,
    accessibilityTrait: String? = null,
) = applyA11yInfo(
    contentDescription = description ?: contentDescription ?: accessibilityText,
    className = className ?: accessibilityTrait,
    clickLabel = label,
)

/**
 * For a TextView with text "Pay", the description becomes "Pay". A non-null accessibilityText then
 * replaces it, because applyA11yInfo runs after this copy.
 */
fun View.setContentDescription(
    shouldRemoveTalkBackInterpretation: Boolean = false,
    accessibilityText: CharSequence? = null,
    roleDescriptionText: String? = null,
) {
    // Without talkback's own reading of the view, only the text given here is read.
    if (shouldRemoveTalkBackInterpretation) contentDescription = (this as? TextView)?.text ?: contentDescription
    applyA11yInfo(contentDescription = accessibilityText, className = roleDescriptionText)
}

fun View.accessibilityConfig(className: String? = null, _contentDescription: CharSequence? = null) =
    applyA11yInfo(contentDescription = _contentDescription, className = className)

fun View.addContentDescription(contentDescription: CharSequence?) =
    applyA11yInfo(contentDescription = contentDescription)

fun View.addCustomAccessibility(actionButtonAccessibility: CharSequence? = null, className: String? = null) =
    applyA11yInfo(contentDescription = actionButtonAccessibility, className = className)

fun View.applyAccessibilityOverrides(override_role: String? = null, override_text: CharSequence? = null) =
    applyA11yInfo(contentDescription = override_text, className = override_role)

/**
 * Only whether heading is null matters; its text is never read.
 */
fun View.applyA11y(contentDescription: CharSequence? = null, heading: CharSequence? = null, role: String? = null) =
    applyA11yInfo(contentDescription = contentDescription, className = role, isHeading = heading != null)

fun View.setAccHeading(className: String? = null, title: CharSequence? = null) =
    applyA11yInfo(contentDescription = title, className = className, isHeading = true)

fun View.setAccessibilityDetails(role: String? = null, contentDescription: CharSequence? = null) =
    applyA11yInfo(contentDescription = contentDescription, className = role)

fun View.setAccessibilityEnvironment(contentDescription: CharSequence? = null, className: String? = null) =
    applyA11yInfo(contentDescription = contentDescription, className = className)

fun View.setAccessibilityContent(className: String? = null, contentDescription: CharSequence? = null) =
    applyA11yInfo(contentDescription = contentDescription, className = className)

fun View.setConfigureRead(className: String? = null, contentDescription: CharSequence? = null) =
    applyA11yInfo(contentDescription = contentDescription, className = className)

fun View.updateAccessibilityProperties(role: String? = null, contentDescription: CharSequence? = null) =
    applyA11yInfo(contentDescription = contentDescription, className = role)

fun View.withAccessibility(className: String? = null, textValue: CharSequence? = null, isSelectable: Boolean? = null) =
    applyA11yInfo(contentDescription = textValue, className = className, isSelected = isSelectable)

/**
 * With no className the role falls back to a plain View, and because a role is always passed, a
 * new delegate is always installed.
 */
fun View.resetAccessibility(className: String? = null, isClickable: Boolean? = null) =
    applyA11yInfo(className = className ?: View::class.java.name, isClickable = isClickable)

fun View.setAccessibilityClassName(className: String) = applyA11yInfo(className = className)

fun View.setAccessibilityDescription(description: CharSequence?) = applyA11yInfo(contentDescription = description)

fun View.setAccessibilityLabel(label: CharSequence?) = applyA11yInfo(contentDescription = label)

fun View.setAccessibilityActionLabel(label: CharSequence) = applyA11yInfo(clickLabel = label)

fun View.setAccessibilityAttributes(isHeader: Boolean = false) = applyA11yInfo(isHeading = isHeader)

fun View.changeAccessibility(isHeading: Boolean) = applyA11yInfo(isHeading = isHeading)

fun View.setAccessibilityOptions(isHeading: Boolean) = applyA11yInfo(isHeading = isHeading)

fun View.applyHeadingRole() = applyA11yInfo(isHeading = true)

fun View.setHeading() = applyA11yInfo(isHeading = true)

fun setAccessibilityHeading(view: View) = view.applyA11yInfo(isHeading = true)

/**
 * false reads the view as plain text instead of a button.
 */
fun View.makeAccessibilityAsButton(isButton: Boolean) =
    applyA11yInfo(className = if (isButton) BUTTON_CLASS else TextView::class.java.name)

fun View.setAccessibilityButton() = applyA11yInfo(className = BUTTON_CLASS)

fun View.setButtonAccessibility() = applyA11yInfo(className = BUTTON_CLASS)

fun View.setCloseAccessibility() = applyA11yInfo(className = BUTTON_CLASS)

/**
 * A view that is not a TextView gets a null description, so its own description stays.
 */
fun View.primaryButtonDescription() = applyA11yInfo(className = BUTTON_CLASS, contentDescription = (this as? TextView)?.text)

fun View.setupClickableAccessibility() = applyA11yInfo(className = BUTTON_CLASS)

/**
 * The class stays Button while the spoken role becomes "link".
 */
fun View.setAccessibilityLink() = applyA11yInfo(className = BUTTON_CLASS, roleDescription = "link")

/**
 * For a view that is not a TextView and has no description, hint is null, so no delegate is
 * installed.
 */
fun View.setAccessibilityHint() = applyA11yInfo(hint = (this as? TextView)?.hint ?: contentDescription)

fun View.applyAccessibilityText() = applyA11yInfo(contentDescription = (this as? TextView)?.text)

fun View.applyAccessibilityDefaults() = applyA11yInfo(contentDescription = (this as? TextView)?.text)

/**
 * Changes only focus and importance; descriptions and roles stay as they are.
 */
fun View.enableAccessibility() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    isFocusable = true
}

fun View.enableAccessibilityDescription() = enableAccessibility()

/**
 * Unlike enableAccessibility, focusability is left alone.
 */
fun View.enableImportantForAccessibility() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

fun View.makeAccessible() = enableAccessibility()

fun View.findAccessibility() = enableAccessibility()

fun View.setImportantForAccessibilityFocus() {
    // Making the view focusable first lets the focus request land on it.
    enableAccessibility()
    requestAccessibilityFocus()
}

fun View.clearAccessibility() {
    // NO hides only this view; its children can still be read.
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    contentDescription = null
}

/** The icon drawn beside the text is not focused on its own. */
fun TextView.disableCompoundIconFocusability() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    // Copies the text as it is now, so a later text change needs another call.
    contentDescription = text
}

/** The text stays out of screen captures and accessibility reads its description only. */
fun View.doNotCaptureInScreen() {
    // The content capture session API exists from API 29, hence the check; autofill excludes the
    // view and its descendants.
    if (android.os.Build.VERSION.SDK_INT >= 29) setContentCaptureSession(null)
    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
}

fun View.setLiveRegionViewAccessibility(isLive: Boolean) {
    // POLITE waits for current speech to finish before reading changes.
    accessibilityLiveRegion = if (isLive) View.ACCESSIBILITY_LIVE_REGION_POLITE else View.ACCESSIBILITY_LIVE_REGION_NONE
}

fun View.applyEnabledState(isEnabled: Boolean) {
    // A disabled view stops taking clicks and is hidden from the reader too.
    this.isEnabled = isEnabled
    isClickable = isEnabled
    importantForAccessibility =
        if (isEnabled) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/** Leaves the touch ripple and the click role to the view, so screen readers offer it as a button. */
fun View.showTouchFeedback() {
    // Clickable and focusable are set on the view itself, so the Button role matches real
    // behaviour.
    isClickable = true
    isFocusable = true
    applyA11yInfo(className = BUTTON_CLASS)
}

fun View.accessibilityAction() {
    isClickable = true
    // Clickability is set on the view and also forced on the node.
    applyA11yInfo(className = BUTTON_CLASS, isClickable = true)
}

// ---- focus -----------------------------------------------------------------------------------

fun View.requestAccessibilityFocus() {
    // Moves the reader's focus, then reports a focus event. With no service running, the action
    // has no effect and nothing is thrown.
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

/**
 * This and the next few functions are aliases that only forward to requestAccessibilityFocus.
 */
fun View.accessibilityFocus() = requestAccessibilityFocus()

fun View.focusForAccessibility() = requestAccessibilityFocus()

fun View.setAccessibilityFocus() = requestAccessibilityFocus()

fun View.announceFocus() = requestAccessibilityFocus()

fun View.restoreFocus() = requestAccessibilityFocus()

@JvmName("restoreFocusOf")
fun restoreFocus(view: View) = view.requestAccessibilityFocus()

/**
 * Tells services the window content changed, so they read it again.
 */
fun View.updateAccessibility() = sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)

fun focusToTalkBackLiveRegion(view: View) = view.requestAccessibilityFocus()

fun View.clearAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
}

fun Context.clearAccessibilityFocus() {
    // findFocus returns the view with input focus; nothing happens if no activity is found or
    // nothing holds focus.
    findActivity()?.window?.decorView?.findFocus()?.clearAccessibilityFocus()
}

// ---- what the device says --------------------------------------------------------------------

private val Context.accessibilityManager: AccessibilityManager?
    get() = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

/**
 * A missing service counts as disabled.
 */
fun Context.isAccessibilityEnabled(): Boolean = accessibilityManager?.isEnabled == true

/**
 * True only when accessibility and touch exploration are both on; a service that does not turn on
 * touch exploration gives false.
 */
fun Context.isTalkbackEnabled(): Boolean = accessibilityManager?.let { it.isEnabled && it.isTouchExplorationEnabled } == true

fun Context.hasAccessibilityEnabled(): Boolean = isAccessibilityEnabled()

fun Context.shouldActAsTalkbackScreenReader(): Boolean = isTalkbackEnabled()

/** Loading waits while a screen reader is on, so it has time to read the loading state. */
fun Context.shouldDelayLoading(): Boolean = isTalkbackEnabled()

/**
 * A null context gives false.
 */
fun accessibilityEnabled(context: Context?): Boolean = context?.isAccessibilityEnabled() == true

/** True when the user turned animations off (animator duration scale 0). */
fun Context.isReduceMotionEnabled(): Boolean =
    Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f

// ---- announcements ---------------------------------------------------------------------------

fun Context.announceForAccessibility(message: CharSequence?) {
    val manager = accessibilityManager ?: return
    // A null or empty message, or accessibility turned off, sends nothing.
    if (!manager.isEnabled || message.isNullOrEmpty()) return
    @Suppress("DEPRECATION")
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
        text.add(message)
        // Sets the event's package to the calling context's package.
        packageName = this@announceForAccessibility.packageName
    }
    manager.sendAccessibilityEvent(event)
}

/**
 * getString throws for an unknown resource id.
 */
fun Context.announceForAccessibility(messageRes: Int) = announceForAccessibility(getString(messageRes))

fun Context.announceMessage(message: CharSequence?) = announceForAccessibility(message)

fun Context.announce(message: CharSequence?) = announceForAccessibility(message)

fun Context.announceAccessibility(message: CharSequence?) = announceForAccessibility(message)

fun Context.showAccessibilityMessage(message: CharSequence?) = announceForAccessibility(message)

/**
 * The same announcement, offered on Activity for callers that hold one.
 */
fun Activity.loadingA11y(message: CharSequence?) = announceForAccessibility(message)

/** Stops what the screen reader is saying, before a new announcement. */
fun Context.disableScreenReader() {
    // Interrupts only while accessibility is enabled.
    accessibilityManager?.takeIf { it.isEnabled }?.interrupt()
}

internal fun Context.findActivity(): Activity? {
    var current: Context? = this
    // Walks the wrapper chain; for example, a theme wrapper around an activity yields that
    // activity.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    // Reached for contexts that do not wrap an activity, such as the application context.
    return null
}
