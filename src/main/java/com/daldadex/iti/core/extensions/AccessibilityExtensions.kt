package com.daldadex.iti.core.extensions

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import com.daldadex.iti.core.util.AccessibilityComponent
import java.util.WeakHashMap

/*
 * Accessibility of views: what a screen reader says about a view (its label, role, hint and
 * state), whether it is a heading, which view it reaches next, and spoken announcements.
 *
 * Roles and hints live in one accessibility delegate per view, so setting a role does not drop a
 * hint set before it.
 */

private const val BUTTON_CLASS = "android.widget.Button"

/** What the screen reader is told about a view beyond its own properties. */
private class A11yInfo : View.AccessibilityDelegate() {
    var className: CharSequence? = null
    var hint: CharSequence? = null
    var clickLabel: CharSequence? = null
    var stateDescription: CharSequence? = null
    var selected: Boolean? = null
    var actions: List<Pair<Int, () -> Unit>> = emptyList()
    var childEvent: ((ViewGroup, View, AccessibilityEvent) -> Unit)? = null

    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        childEvent?.invoke(host, child, event)
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        className?.let { info.className = it }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) hint?.let { info.hintText = it }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) stateDescription?.let { info.stateDescription = it }
        selected?.let { info.isSelected = it }
        clickLabel?.let { info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, it)) }
        actions.forEach { (id, _) -> info.addAction(AccessibilityNodeInfo.AccessibilityAction(id, null)) }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean {
        actions.firstOrNull { it.first == action }?.let { it.second(); return true }
        return super.performAccessibilityAction(host, action, args)
    }
}

private val a11yInfos = WeakHashMap<View, A11yInfo>()

private fun View.a11y(block: A11yInfo.() -> Unit) {
    val info = a11yInfos.getOrPut(this) { A11yInfo() }
    info.block()
    accessibilityDelegate = info
}

/** Sets what the callers hand over; null leaves that property as it is. */
private fun View.describe(
    heading: Boolean? = null,
    className: CharSequence? = null,
    description: CharSequence? = null,
    hint: CharSequence? = null,
    important: Boolean? = null,
    clickable: Boolean? = null,
    focusable: Boolean? = null
) {
    heading?.let { ViewCompat.setAccessibilityHeading(this, it) }
    className?.let { name -> a11y { this.className = name } }
    description?.let { contentDescription = it }
    hint?.let { text -> a11y { this.hint = text } }
    important?.let { setImportant(it) }
    clickable?.let { isClickable = it }
    focusable?.let { isFocusable = it }
}

private fun View.setImportant(important: Boolean) {
    importantForAccessibility =
        if (important) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

private fun View.textOrDescription(): CharSequence? = contentDescription ?: (this as? TextView)?.text

// ---------------------------------------------------------------- headings

/** Marks the view as a heading, so screen readers can jump between the sections of a screen. */
fun View.setAccessibilityHeading(isHeading: Boolean = true) = describe(heading = isHeading, important = true)

fun View.setHeading() = setAccessibilityHeading()
fun View.markAsHeading() = setAccessibilityHeading()
fun View.setAsHeading() = setAccessibilityHeading()
fun View.markAccessibilityHeading() = setAccessibilityHeading()
fun View.setAccessibilityAsHeading() = setAccessibilityHeading()
fun View.setHeadingForAccessibility() = setAccessibilityHeading()
fun View.enableHeadingAccessibility() = setAccessibilityHeading()
fun View.applyHeadingAccessibility() = setAccessibilityHeading()
fun View.setHeadingAcessibility() = setAccessibilityHeading()
fun View.asAccessibilityHeading() = setAccessibilityHeading()
fun View.setAsAccessibilityHeading() = setAccessibilityHeading()
fun View.markAccessibilityTitle() = setAccessibilityHeading()
fun View.markHeading() = setAccessibilityHeading()
fun View.setAccessibilityHeader() = setAccessibilityHeading()
fun View.setAccessibilityHeadingRole() = setAccessibilityHeading()
fun View.setHeadingRole() = setAccessibilityHeading()
fun View.headerAccessibleField() = setAccessibilityHeading()
fun View.applyAccessibilityHeading() = setAccessibilityHeading()
fun View.isHeading() = setAccessibilityHeading()
fun View.isConfiguredAsHeader() = setAccessibilityHeading()
fun View.spokenLabel() = setAccessibilityHeading()
fun View.increaseAccessibility() = setAccessibilityHeading()
fun View.setModalAccessibility() = setAccessibilityHeading()
fun View.accessibilityHeading(isHeading: Boolean = true) = describe(heading = isHeading, important = true)
fun View.makeAccessibilityHeading(isHeading: Boolean = true) = describe(heading = isHeading, important = true)

fun View.setHeadingAccessibility(
    isHeading: Boolean = true,
    contentDescription: CharSequence? = null,
    importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES
) {
    describe(heading = isHeading, important = true)
    contentDescription?.let { this.contentDescription = it }
    this.importantForAccessibility = importantForAccessibility
}

/** A heading that is read out at once (the title of a screen that just changed). */
fun View.announceAsHeading() {
    setAccessibilityHeading()
    announceAccessibility()
}

// ---------------------------------------------------------------- roles

/** Makes screen readers call the view a button ("double tap to activate"). */
fun View.setAccessibilityButton() = describe(className = BUTTON_CLASS, important = true)

fun View.markAsButton() = setAccessibilityButton()
fun View.setAccessibilityAsButton() = setAccessibilityButton()
fun View.setButtonAccessibility() = setAccessibilityButton()
fun View.setAsButton() = setAccessibilityButton()
fun View.isButton() = setAccessibilityButton()
fun View.setAccessibilityButtonRole() = setAccessibilityButton()
fun View.setButton() = setAccessibilityButton()
fun View.setButtonRole() = setAccessibilityButton()
fun View.asAccessibilityButton() = setAccessibilityButton()
fun View.makeAccessibilityButton() = setAccessibilityButton()
fun View.makeAccessibleButton() = setAccessibilityButton()
fun View.setAsAccessibilityButton() = setAccessibilityButton()
fun View.setAccessibilityRoleButton() = setAccessibilityButton()
fun View.setButtonForAccessibility() = setAccessibilityButton()
fun View.applyButtonAccessibility() = setAccessibilityButton()
fun View.applyButtonRole() = setAccessibilityButton()
fun View.enableButtonAccessibility() = setAccessibilityButton()
fun View.spokenButton() = setAccessibilityButton()
fun View.isConfiguredAsButton() = setAccessibilityButton()
fun View.setIconAccessibility() = setAccessibilityButton()
fun View.setButtonNameAccessibility() = setAccessibilityButton()
fun View.setEnabledButton() = setAccessibilityButton()

/** A button that is read as a button; with false, the view drops the button role again. */
fun View.btnAccessibility(isButton: Boolean = true) = a11y { className = if (isButton) BUTTON_CLASS else null }

/** The view and what it says become clickable and readable as one button. */
fun View.makeClickableAndAccessible() = describe(className = BUTTON_CLASS, important = true, clickable = true, focusable = true)

fun View.addAccessibilityClick() = makeClickableAndAccessible()

/** Read as a button whose click action is named [clickActionLabel]. */
fun View.setAccessibilityButtonRoleBehavior(className: CharSequence = BUTTON_CLASS, clickActionLabel: CharSequence? = null) =
    a11y { this.className = className; clickLabel = clickActionLabel }

/** Read as a link. */
fun View.setAsLink() = a11y { className = "android.text.style.URLSpan"; clickLabel = null }

fun View.setAccessibilityLinkRole() = setAsLink()

/** A heading (true) or a button (false): the role the view's text plays on the screen. */
fun View.setAccessibilityRole(isHeading: Boolean = false) = if (isHeading) setAccessibilityHeading() else setAccessibilityButton()

// ---------------------------------------------------------------- labels and descriptions

/** What the screen reader reads for the view: [label], or the view's own text. */
fun View.setAccessibilityLabel(
    label: CharSequence? = null,
    isHeader: Boolean = false,
    importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES
) {
    contentDescription = label?.takeIf { it.isNotEmpty() } ?: textOrDescription()
    if (isHeader) setAccessibilityHeading()
    this.importantForAccessibility = importantForAccessibility
}

fun View.setContentDescriptionForAccessibility(description: CharSequence) = setAccessibilityLabel(description)
fun View.setA11yLabel(label: CharSequence) = setAccessibilityLabel(label)
fun View.a11yLabel(description: CharSequence) = setAccessibilityLabel(description)
fun View.setAccessibilityText(text: CharSequence) = setAccessibilityLabel(text)

/** Reads [label] followed by [value] (a field and what is typed in it). */
fun View.setA11yDescription(label: CharSequence, value: CharSequence) = setAccessibilityLabel("$label, $value")

/** The view reads its own text as its description. */
fun View.description() = setAccessibilityLabel()
fun View.setupContentDescription() = setAccessibilityLabel()
fun View.setCustomContentDescription() = setAccessibilityLabel()
fun View.setTextToTag() = setAccessibilityLabel()
fun View.setAccessibilityAmount() = setAccessibilityLabel((this as? TextView)?.text?.toString()?.toAccessibleText())

/** A description that is always read, even over the view's text. */
fun View.forceContentDescription() = setImportant(true)

/** The view has no description of its own: its text (if any) is read. */
fun View.setAccessibilityNoDescription() {
    contentDescription = null
}

/** Adds [hint] (or the view's own text) as the hint read after the view's description. */
fun View.setAccessibilityHint(hint: CharSequence? = null) {
    val text = hint ?: textOrDescription()
    a11y { this.hint = text }
}

fun View.setAccessibility(
    isHeader: Boolean = false,
    contentDescription: CharSequence? = null,
    description: CharSequence? = null
) = describe(heading = isHeader.takeIf { it }, description = contentDescription ?: description, important = true)

fun View.setupAccessibility(
    isHeading: Boolean = false,
    className: CharSequence? = null,
    description: CharSequence? = null,
    role: CharSequence? = null,
    roleDescription: CharSequence? = null,
    contentDescription: CharSequence? = null,
    viewText: CharSequence? = null,
    viewClass: CharSequence? = null,
    isClickable: Boolean? = null
) = describe(
    heading = isHeading.takeIf { it },
    className = className ?: role ?: roleDescription ?: viewClass,
    description = description ?: contentDescription ?: viewText,
    important = true,
    clickable = isClickable
)

/** Reads the buttons of a shown dialog as buttons. */
fun AlertDialog.setupAccessibility() {
    listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)
        .mapNotNull { getButton(it) }
        .forEach { it.setupAccessibility(className = android.widget.Button::class.java.name) }
}

fun View.applyAccessibility(
    isHeading: Boolean = false,
    className: CharSequence? = null,
    role: CharSequence? = null,
    stateDescription: CharSequence? = null,
    contentDescription: CharSequence? = null,
    text: CharSequence? = null,
    @IdRes nextFocusUp: Int? = null,
    @IdRes nextFocusDown: Int? = null,
    @IdRes traversalBefore: Int? = null,
    @IdRes traversalAfter: Int? = null
) {
    describe(heading = isHeading.takeIf { it }, className = className ?: role, description = contentDescription ?: text, important = true)
    stateDescription?.let { state -> a11y { this.stateDescription = state } }
    nextFocusUp?.let { nextFocusUpId = it }
    nextFocusDown?.let { nextFocusDownId = it }
    traversalBefore?.let { accessibilityTraversalBefore = it }
    traversalAfter?.let { accessibilityTraversalAfter = it }
}

fun View.setAccessibilityInfo(
    className: CharSequence? = null,
    role: CharSequence? = null,
    classInfo: CharSequence? = null,
    contentDescription: CharSequence? = null,
    hint: CharSequence? = null,
    isClickable: Boolean? = null
) = describe(className = className ?: role ?: classInfo, description = contentDescription, hint = hint, clickable = isClickable, important = true)

fun View.setAccessibilityProperties(
    isHeading: Boolean = false,
    className: CharSequence? = null,
    role: CharSequence? = null,
    contentDescription: CharSequence? = null,
    description: CharSequence? = null,
    labelText: CharSequence? = null,
    @IdRes controllerViewId: Int? = null,
    isImportantForAccessibility: Boolean = true
) {
    describe(
        heading = isHeading.takeIf { it },
        className = className ?: role,
        description = contentDescription ?: description ?: labelText,
        important = isImportantForAccessibility
    )
    controllerViewId?.let { labelFor = it }
}

fun View.setAccessibilityDescription(
    description: CharSequence? = null,
    className: CharSequence? = null,
    contentDescription: CharSequence? = null,
    importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
    isEnabled: Boolean? = null,
    isSelected: CharSequence? = null,
    shouldAddHeaderAccessibility: Boolean = false
) {
    describe(heading = shouldAddHeaderAccessibility.takeIf { it }, className = className, description = description ?: contentDescription)
    this.importantForAccessibility = importantForAccessibility
    isEnabled?.let { this.isEnabled = it }
    isSelected?.takeIf { it.isNotEmpty() }?.let { state -> a11y { stateDescription = state } }
}

fun View.setAccessibilityRules(
    className: CharSequence? = null,
    contentDescription: CharSequence? = null,
    text: CharSequence? = null,
    isEnabled: Boolean? = null
) {
    describe(className = className, description = contentDescription ?: text, important = true)
    isEnabled?.let { this.isEnabled = it }
}

fun View.setAccessibilityData(
    contentDescription: CharSequence? = null,
    accessibilityDescription: CharSequence? = null,
    accessibilityHint: CharSequence? = null
) = describe(description = contentDescription ?: accessibilityDescription, hint = accessibilityHint)

fun View.configAccessibility(heading: Boolean = false, description: CharSequence? = null) =
    describe(heading = heading.takeIf { it }, description = description, important = true)

fun View.setAccessibilityContent(isImportantForAccessibility: Boolean = true, description: CharSequence? = null) =
    describe(description = description, important = isImportantForAccessibility)

/** [polite]: changes of the view's text are read out without interrupting the reader. */
fun View.setTextAccessibility(
    polite: Boolean = false,
    contentDesc: CharSequence? = null,
    contentDescId: CharSequence? = null
) {
    contentDesc?.let { contentDescription = it }
    if (polite) accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
}

fun View.setAccessibilityDefaults() = describe(important = true, focusable = true)
fun View.applyAccessibilityDefaults() = setAccessibilityDefaults()
fun View.applyDefaultAccessibility() = setAccessibilityDefaults()
fun View.applyAccessibilityDescription() = setAccessibilityLabel()
fun View.configureAccessibility(isHeading: Boolean = false) = describe(heading = isHeading.takeIf { it }, important = true, focusable = true)

/** Selected or not, as the reader says it. */
fun View.applySelectedState(selected: Boolean) {
    isSelected = selected
    a11y { this.selected = selected }
}

/** Custom actions the reader offers (swipe up/down on the view): the first runs on "scroll forward". */
fun View.setAccessibilityActions(forward: () -> Unit, backward: () -> Unit) = a11y {
    actions = listOf(
        AccessibilityNodeInfo.ACTION_SCROLL_FORWARD to forward,
        AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD to backward
    )
}

// ---------------------------------------------------------------- visibility to the reader

fun View.setAccessibilityImportant(important: Boolean) = setImportant(important)
fun View.enableAccessibility() = setImportant(true)
fun View.makeAccessible() = describe(important = true, focusable = true)
fun View.ensureAccessible() = makeAccessible()
fun View.setupInputAccessibility() = makeAccessible()
fun View.setFocusableForAccessibility(focusable: Boolean) = describe(important = focusable, focusable = focusable)
fun View.setAccessibilityFocusable() = makeAccessible()
fun View.makeAccessibilityFocusable() = makeAccessible()
fun View.setAccessibilityTraversal() = makeAccessible()

fun View.setAccessibilityEnabled(enabled: Boolean) {
    importantForAccessibility =
        if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
}

/** The reader skips the view (and, for a group, what it holds); [hide] false brings it back. */
fun View.hideFromAccessibility(hide: Boolean = true) = setAccessibilityEnabled(!hide)
fun View.accessibilityOff() = hideFromAccessibility()
fun View.markDecorative() = hideFromAccessibility()
fun View.makeInvisibleForAccessibilityTools() = hideFromAccessibility()
fun View.setAccessibilityHidden() = hideFromAccessibility()
fun View.clearAccessibility() = hideFromAccessibility()

/** Back to what the view says by itself: no role, hint, heading or custom description. */
fun View.resetAccessibility() {
    a11yInfos.remove(this)
    accessibilityDelegate = null
    ViewCompat.setAccessibilityHeading(this, false)
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
}

/** Tells the reader that the view's content changed. */
fun View.refreshAccessibility() = sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)

/** On this screen the reader visits the views of [before] first, then [after]. */
fun android.app.Activity.setAccessibilityOrder(before: List<View>, after: View) {
    before.lastOrNull()?.let { after.accessibilityTraversalAfter = it.id }
}

// ---------------------------------------------------------------- focus

/** Moves the reader's focus to the view (once it is laid out). */
fun View.requestAccessibilityFocus() {
    post {
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

/** Moves the reader's focus to the view at once (the view must be laid out). */
fun View.accessibilityFocus() = performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

fun View.setAccessibilityFocus(focus: Boolean = true) {
    if (focus) requestAccessibilityFocus()
}

fun View.focusForAccessibility() = requestAccessibilityFocus()
fun View.applyAccessibilityFocus() = requestAccessibilityFocus()
fun View.performAccessibilityFocus() = requestAccessibilityFocus()
fun View.addAccessibilityFocusRequest() = requestAccessibilityFocus()
fun View.setAutoFocus() = requestAccessibilityFocus()

/** Focuses the view and reads it out. */
fun View.highlightForAccessibility() {
    requestAccessibilityFocus()
    announceAccessibility()
}

@JvmName("requestAccessibilityFocusOn")
fun requestAccessibilityFocus(view: View) = view.requestAccessibilityFocus()

// ---------------------------------------------------------------- announcements

/** Reads [text] out, or the view's description/text when none is given. */
fun View.announce(text: CharSequence? = null) {
    (text ?: textOrDescription())?.let { announceForAccessibility(it) }
}

fun View.announceAccessibility() = announce()

/** Reads a field out as "hint, value". */
fun View.announce(hintText: String, valueText: String) = announce("$hintText, $valueText")
fun View.announceAccessibilityMessage(text: CharSequence) = announce(text)
fun View.announceForAccessibility() = announce()

/** Reads [text] out while the screen is on. */
fun android.app.Activity.announce(text: CharSequence) = window.decorView.announceForAccessibility(text)

fun android.app.Activity.announce(@StringRes textRes: Int) = announce(getString(textRes))
fun android.app.Activity.announceAccessibility(text: CharSequence) = announce(text)
fun android.app.Activity.announceText(text: CharSequence) = announce(text)
fun android.app.Activity.announceResource(text: CharSequence) = announce(text)
fun android.app.Activity.announceMessageForAccessibility(text: CharSequence) = announce(text)
fun android.app.Activity.announceAccessibilityMessage(text: CharSequence) = announce(text)
fun android.app.Activity.accessibilityMessage(text: CharSequence) = announce(text)
fun android.app.Activity.announceForAccessibility(text: CharSequence) = announce(text)

@JvmName("announceForAccessibilityOn")
fun announceForAccessibility(activity: android.app.Activity, text: CharSequence) = activity.announce(text)

@JvmName("announceTextOn")
fun announceText(activity: android.app.Activity, text: CharSequence) = activity.announce(text)

fun setAccessibilityText(activity: android.app.Activity, text: CharSequence) = activity.announce(text)

/** Reads [text] out through the accessibility service, without a view. */
fun Context.announceForAccessibility(text: CharSequence) {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
    if (!manager.isEnabled) return
    @Suppress("DEPRECATION")
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
        this.text.add(text)
        packageName = this@announceForAccessibility.packageName
        className = javaClass.name
    }
    manager.sendAccessibilityEvent(event)
}

/** Reads how many items there are: [zeroRes] when none, else the plural [pluralRes]. */
fun android.app.Activity.announceQuantity(count: Int, @StringRes zeroRes: Int, @PluralsRes pluralRes: Int) =
    announce(count.toQuantityString(this, zeroRes, pluralRes))

fun android.app.Activity.announceItemCount(count: Int, @StringRes zeroRes: Int, @PluralsRes pluralRes: Int) =
    announceQuantity(count, zeroRes, pluralRes)

/** A toast that is also read out. */
fun android.app.Activity.accessibleToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    announce(text)
}

// ---------------------------------------------------------------- service state

private fun Context.accessibilityManager() = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

/** Whether an accessibility service is on. */
fun Context.isAccessibilityEnabled(): Boolean = accessibilityManager()?.isEnabled == true

/** Whether a screen reader (touch exploration: TalkBack and the like) is on. */
fun Context.isTalkBackEnabled(): Boolean = accessibilityManager()?.let { it.isEnabled && it.isTouchExplorationEnabled } == true

fun Context.isTalkbackOn() = isTalkBackEnabled()

val Context.isTalkbackOn: Boolean
    @JvmName("talkbackOn") get() = isTalkBackEnabled()

/** Whether an accessibility service is on; null while the fragment is not attached. */
val androidx.fragment.app.Fragment.isAccessibilityEnabled: Boolean?
    @JvmName("accessibilityEnabled") get() = context?.isAccessibilityEnabled()
fun Context.isScreenReaderOn() = isTalkBackEnabled()

/** Whether a screen reader is on; null while the fragment is not attached. */
fun androidx.fragment.app.Fragment.isScreenReaderOn(): Boolean? = context?.isTalkBackEnabled()
fun Context.getIsScreenReaderActive() = isTalkBackEnabled()
fun Context.isAccessibilityActive() = isAccessibilityEnabled()

@JvmName("isAccessibilityEnabledIn")
fun isAccessibilityEnabled(context: Context) = context.isAccessibilityEnabled()

@JvmName("isTalkBackEnabledIn")
fun isTalkBackEnabled(context: Context) = context.isTalkBackEnabled()

@JvmName("isScreenReaderOnIn")
fun isScreenReaderOn(context: Context) = context.isTalkBackEnabled()

fun isATListenerEnabled(context: Context) = context.isTalkBackEnabled()

/** Whether the user asked for less motion (animations off). */
fun Context.isReduceMotionEnabled(): Boolean =
    android.provider.Settings.Global.getFloat(contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f

// ---------------------------------------------------------------- event listeners

/** A listener for the accessibility events that reach a view (see AccessibilityComponent). */
fun accessibilityListener(block: (AccessibilityEvent) -> Unit) =
    AccessibilityComponent.OnAccessibilityEventListener { block(it) }

fun createAccessibilityEventListener(block: (AccessibilityEvent) -> Unit) = accessibilityListener(block)
fun accessibilityListenerOf(block: (AccessibilityEvent) -> Unit) = accessibilityListener(block)
fun accessibilityEventCallback(block: (AccessibilityEvent) -> Unit) = accessibilityListener(block)

/** A delegate that hears the events the children of a view send. */
fun createAccessibilityDelegate(block: (AccessibilityEvent) -> Unit) = object : View.AccessibilityDelegate() {
    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        block(event)
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }
}

/** Runs [block] for every accessibility event a child of this group sends (the event still goes out). */
fun ViewGroup.doOnRequestSendAccessibilityEvent(block: (ViewGroup, View, AccessibilityEvent) -> Unit) {
    a11y { childEvent = block }
}

fun ViewGroup.doOnAccessibilityEvent(block: (ViewGroup, View, AccessibilityEvent) -> Unit) = doOnRequestSendAccessibilityEvent(block)
fun ViewGroup.setOnAccessibilityEventRequested(block: (ViewGroup, View, AccessibilityEvent) -> Unit) =
    doOnRequestSendAccessibilityEvent(block)
