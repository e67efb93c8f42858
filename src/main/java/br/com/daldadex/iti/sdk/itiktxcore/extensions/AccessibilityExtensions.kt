/*
 * Wraps platform and AndroidX accessibility calls as extensions on View, Context, Fragment and
 * FragmentManager. Many setters go through the private a11y function. It writes plain view
 * properties such as description, heading, state, focusability and importance straight to the
 * view. The class name, role description, hint, clickability, action labels, reading order and
 * event callback are kept instead in one AccessibilityInfoDelegate, installed on the view at first
 * use; that delegate writes them into the node each time a screen reader builds it. Announcements
 * and focus moves act at once. Many public names only forward to one of a few real
 * implementations.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent

// What screen readers (TalkBack) read and do with a view: its role (the class name read after
// the text), heading, description, state, hint, action labels, focus and announcements.

const val BUTTON_CLASS_NAME = "android.widget.Button"
/**
 * Spoken as the role description instead of the role the reader would derive from the class name.
 */
private const val LINK_ROLE = "link"
/**
 * The default action id for labels, so a label given without an id names the tap.
 */
private const val ACTION_CLICK = AccessibilityNodeInfo.ACTION_CLICK

/**
 * The node details a view gives screen readers. It stays as the view's delegate, so each call
 * adds to what earlier calls set.
 */
private class AccessibilityInfoDelegate : AccessibilityDelegateCompat() {
    /**
     * A null field leaves the view's own value in the node. Only fields set through a11y or the
     * direct setters further down override it.
     */
    var className: CharSequence? = null
    var roleDescription: CharSequence? = null
    var hint: CharSequence? = null
    var clickable: Boolean? = null
    /**
     * These ids are looked up from the root view each time the node is built. NO_ID, or an id not
     * found there, leaves the reading order as it is.
     */
    @IdRes var traversalAfter: Int = View.NO_ID
    @IdRes var traversalBefore: Int = View.NO_ID
    /**
     * Keyed by action id, so a second label for the same action replaces the first. The linked map
     * keeps the order in which actions were first added.
     */
    val actionLabels = linkedMapOf<Int, CharSequence?>()
    /**
     * Holds a single listener. Setting a new one replaces the old one, and
     * attachAccessibilityListener clears its own after first use.
     */
    var onEvent: ((View, AccessibilityEvent) -> Unit)? = null

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // super runs first, so the view's own details fill the node before the fields below
        // override them.
        super.onInitializeAccessibilityNodeInfo(host, info)
        className?.let { info.className = it }
        roleDescription?.let { info.roleDescription = it }
        hint?.let { info.hintText = it }
        clickable?.let { info.isClickable = it }
        if (traversalAfter != View.NO_ID) host.rootView.findViewById<View>(traversalAfter)?.let { info.setTraversalAfter(it) }
        if (traversalBefore != View.NO_ID) host.rootView.findViewById<View>(traversalBefore)?.let { info.setTraversalBefore(it) }
        // Adding a standard action id again with a label makes the reader speak that label for the
        // action. A null label adds the action with no label.
        actionLabels.forEach { (id, label) -> info.addAction(AccessibilityActionCompat(id, label)) }
    }

    /**
     * Runs when a child asks this group to send an event, so a listener on a container hears
     * events from its children too. The event is still passed on through super.
     */
    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        onEvent?.invoke(child, event)
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }

    /**
     * Runs for events the view sends itself; here the listener gets the host as the view the event
     * is about.
     */
    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
        onEvent?.invoke(host, event)
        super.sendAccessibilityEventUnchecked(host, event)
    }
}

/** The delegate holding this view's details, set on first use. */
private val View.accessibilityInfo: AccessibilityInfoDelegate
    get() = ViewCompat.getAccessibilityDelegate(this) as? AccessibilityInfoDelegate
        ?: AccessibilityInfoDelegate().also { ViewCompat.setAccessibilityDelegate(this, it) }

/**
 * Drops null and blank parts and joins the rest with ", ". It returns null when nothing is left,
 * so a11y leaves the description untouched. For example, (null, "Pay", " ", "10") gives "Pay, 10".
 */
private fun joinDescription(vararg parts: CharSequence?): CharSequence? =
    parts.filter { !it.isNullOrBlank() }.takeIf { it.isNotEmpty() }?.joinToString(", ")

/** Sets the details that are not null and leaves the others as they are. */
private fun View.a11y(
    className: CharSequence? = null,
    description: CharSequence? = null,
    heading: Boolean? = null,
    state: CharSequence? = null,
    hint: CharSequence? = null,
    actionLabel: CharSequence? = null,
    actionId: Int = ACTION_CLICK,
    focusable: Boolean? = null,
    important: Boolean? = null,
    clickable: Boolean? = null
) {
    // These are ordinary View and ViewCompat properties, so setting them needs no delegate.
    description?.let { contentDescription = it }
    heading?.let { ViewCompat.setAccessibilityHeading(this, it) }
    state?.let { ViewCompat.setStateDescription(this, it) }
    focusable?.let { isFocusable = it }
    important?.let {
        importantForAccessibility = if (it) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    // The delegate is installed only when one of its own fields is given. Calls that set only
    // description, heading, state, focus or importance never install it.
    if (className != null || hint != null || actionLabel != null || clickable != null) {
        // If the view has a delegate of another class, this getter replaces it with a new
        // AccessibilityInfoDelegate.
        val info = accessibilityInfo
        className?.let { info.className = it }
        hint?.let { info.hint = it }
        clickable?.let { info.clickable = it }
        // Only a given label adds an entry; an action id alone adds nothing.
        if (actionLabel != null) info.actionLabels[actionId] = actionLabel
    }
}

/**
 * Null for any view that is not a TextView, so every "else its text" fallback gives nothing for
 * such views.
 */
private val View.ownText: CharSequence? get() = (this as? TextView)?.text

// Checks.
private val Context.accessibilityManagerOrNull: AccessibilityManager?
    get() = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

/**
 * Casts without a null check, unlike the private getter above, so it throws when the service is
 * missing.
 */
fun Context.accessibilityManager(): AccessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
/**
 * False when the manager is missing. Enabled means that some accessibility service is on, not
 * necessarily a screen reader.
 */
fun Context.isAccessibilityEnabled(): Boolean = accessibilityManagerOrNull?.isEnabled == true
@JvmName("isAccessibilityEnabledOf")
fun isAccessibilityEnabled(context: Context): Boolean = context.isAccessibilityEnabled()
/**
 * Null while the fragment has no context, for example before it is attached.
 */
fun Fragment.isAccessibilityEnabled(): Boolean? = context?.isAccessibilityEnabled()
/** A screen reader (TalkBack) reads the screen: touch exploration is on. */
fun Context.isTalkBackEnabled(): Boolean = accessibilityManagerOrNull?.let { it.isEnabled && it.isTouchExplorationEnabled } == true
/**
 * Gives the same result as isTalkBackEnabled, and so do isTalkBack, isScreenReaderActive,
 * isScreenReaderEnabled and isVoiceOverOn.
 */
fun Context.isTalkBackActive(): Boolean = isTalkBackEnabled()
@get:JvmName("talkBackValue")
val Context.isTalkBack: Boolean get() = isTalkBackEnabled()
/**
 * Checks only that a service is installed, not that it is running. It matches any installed
 * service whose id contains "talkback" in any letter case.
 */
val Context.isTalkBackInstalled: Boolean
    get() = accessibilityManagerOrNull?.installedAccessibilityServiceList.orEmpty()
        .any { it.id.contains("talkback", ignoreCase = true) }
fun Context.isScreenReaderActive(): Boolean = isTalkBackEnabled()
fun Context.isScreenReaderEnabled(): Boolean = isTalkBackEnabled()
fun Context.isVoiceOverOn(): Boolean = isTalkBackEnabled()
/**
 * This and isAccessibilityDisabled rest on isAccessibilityEnabled, so they count any service, not
 * only screen readers.
 */
fun Context.isAccessibilityServiceEnabled(): Boolean = isAccessibilityEnabled()
fun Context.isAccessibilityDisabled(): Boolean = !isAccessibilityEnabled()

// Announcements: read out at once by the screen reader, when one is on.
fun Context.announceForAccessibility(text: CharSequence?) {
    // Nothing is sent for null or empty text.
    if (text.isNullOrEmpty()) return
    // An Activity announces through its window's decor view. Any other context, including a
    // wrapper around an activity, builds the event by hand below.
    val activityView = (this as? Activity)?.window?.decorView
    if (activityView != null) {
        activityView.announceForAccessibility(text)
        return
    }
    // Returns when the manager is missing or disabled. AccessibilityManager.sendAccessibilityEvent
    // throws when accessibility is off, so the check must come before the send.
    val manager = accessibilityManagerOrNull?.takeIf { it.isEnabled } ?: return
    @Suppress("DEPRECATION")
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
        this.text.add(text)
        className = javaClass.name
        // The event gets the context's package name, since no view fills it in on this path.
        packageName = this@announceForAccessibility.packageName
    }
    manager.sendAccessibilityEvent(event)
}
/**
 * The string-resource form. The aliases below, through announceText, all end in one of these two
 * forms.
 */
fun Context.announceForAccessibility(@StringRes text: Int) = announceForAccessibility(getString(text))
fun Context.announceAccessibility(text: CharSequence?) = announceForAccessibility(text)
fun Context.announceAccessibility(@StringRes text: Int) = announceForAccessibility(text)
fun Context.announce(text: CharSequence?) = announceForAccessibility(text)
fun Context.announceAccessibilityText(text: CharSequence?) = announceForAccessibility(text)
fun Context.announceMessage(text: CharSequence?) = announceForAccessibility(text)
fun Context.announceStringRes(@StringRes text: Int) = announceForAccessibility(text)
fun Context.sendAccessibilityAnnouncement(text: CharSequence?) = announceForAccessibility(text)
fun Context.accessibilityWrite(text: CharSequence?) = announceForAccessibility(text)
fun Context.accessibilityAnnounce(@StringRes text: Int) = announceForAccessibility(text)
@JvmName("accessibilityAnnounceOf")
fun accessibilityAnnounce(context: Context, @StringRes text: Int) = context.announceForAccessibility(text)
fun Context.showAccessibilityMessage(text: CharSequence?) = announceForAccessibility(text)
fun Context.showFeedback(text: CharSequence?) = announceForAccessibility(text)
fun Context.showMessage(text: CharSequence?) = announceForAccessibility(text)
fun Context.announceText(text: CharSequence?) = announceForAccessibility(text)

/** Reads out what this view shows: its description, else its text. */
fun View.announceForAccessibility() = announceForAccessibility(contentDescription ?: ownText)
/**
 * These aliases, through announceTextForAccessibility, read out the view's own description, else
 * its text.
 */
fun View.announceAccessibility() = announceForAccessibility()
fun View.announce() = announceForAccessibility()
fun View.announceAccessibilityText() = announceForAccessibility()
fun View.announceTitle() = announceForAccessibility()
fun View.announceInput() = announceForAccessibility()
fun View.announceTextForAccessibility() = announceForAccessibility()
/**
 * Inside a View extension, this call resolves to the platform's member
 * View.announceForAccessibility, not to the Context extension, because members win over
 * extensions.
 */
fun View.announceText(text: CharSequence?) = announceForAccessibility(text)
/**
 * Moves the reader's focus to the view instead of speaking any text.
 */
fun View.announceFocus() = moveReaderFocus()

// Focus of the screen reader.
// View.requestAccessibilityFocus() is the platform's own (the framework classes the app runs on
// expose it), so callers of that name reach it; the other names below do the same.
private fun View.moveReaderFocus() {
    // The action's result, whether the focus moved, is dropped, so callers cannot tell whether it
    // worked.
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}
@JvmName("requestAccessibilityFocusOf")
fun requestAccessibilityFocus(view: View) = view.moveReaderFocus()
fun View.setAccessibilityFocus() = moveReaderFocus()
fun View.sendAccessibilityFocus() = moveReaderFocus()
fun View.sendAccessibilityFocusEvent() = moveReaderFocus()
fun View.requestFocusForAccessibility() = moveReaderFocus()
fun View.grabAccessibilityFocus() = moveReaderFocus()
fun View.accessibilityFocus() = moveReaderFocus()
fun View.focusAccessibility() = moveReaderFocus()
/**
 * focus() and setFocus() move only the reader's focus, not input focus as View.requestFocus does.
 */
fun View.focus() = moveReaderFocus()
fun View.focusView() = moveReaderFocus()
fun View.setFocus() = moveReaderFocus()
fun View.applyAccessibilityFocus() = moveReaderFocus()
fun View.changeToSpeechFocus() = moveReaderFocus()
fun View.setupFocus() = moveReaderFocus()
fun View.requestViewFocus() = moveReaderFocus()
fun View.accessibilityOnInit() = moveReaderFocus()
/**
 * Skipped while the given activity is finishing. With no activity given, the focus always moves.
 */
fun View.focusForAccessibility(activity: Activity? = null) {
    if (activity == null || !activity.isFinishing) moveReaderFocus()
}
@JvmName("focusForAccessibilityOf")
fun focusForAccessibility(view: View) = view.moveReaderFocus()
/** Gives up the reader's focus, so it moves on from this view. */
fun View.fadeFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
}
/**
 * Only sends a focused event to the services; it does not move any focus itself.
 */
fun View.sendAccessibilityEvent() = sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

// Focusable by the reader.
fun View.setAccessibilityFocusable() = a11y(focusable = true, important = true)
/**
 * Every alias from here through addAccessibility, including makeAccessible, marks the view
 * focusable and important. None of them sets a description or a role.
 */
fun View.accessibilityFocusable() = setAccessibilityFocusable()
fun View.makeAccessibilityFocusable() = setAccessibilityFocusable()
fun View.makeFocusable() = setAccessibilityFocusable()
fun View.focusable() = setAccessibilityFocusable()
fun View.enableAccessibilityFocus() = setAccessibilityFocusable()
fun View.makeAccessible() = setAccessibilityFocusable()
@JvmName("makeAccessibleOf")
fun makeAccessible(view: View) = view.setAccessibilityFocusable()
fun View.enableAccessibility() = setAccessibilityFocusable()
fun View.ensureAccessibility() = setAccessibilityFocusable()
fun View.attachAccessibility() = setAccessibilityFocusable()
fun View.addAccessibility() = setAccessibilityFocusable()
/** Read as one item: the reader stops on this group and reads its children together. */
fun View.setAccessibilityGroup() {
    // Lets the reader stop on the group and read its children as one item.
    // setAccessibilityFocusable then also makes the group input-focusable and important.
    ViewCompat.setScreenReaderFocusable(this, true)
    setAccessibilityFocusable()
}
fun View.accessibilityOf() = setAccessibilityGroup()

// Headings: the reader says "heading" and lets the user jump between them.
fun View.setAccessibilityHeading(isHeading: Boolean = true) = a11y(heading = isHeading, focusable = true)
@JvmName("setAccessibilityHeadingOf")
fun setAccessibilityHeading(view: View) = view.setAccessibilityHeading()
fun setHeadingRole(view: View) = view.setAccessibilityHeading()
/**
 * Has the same body as setAccessibilityHeading, as do setAccessibilityState,
 * setupAccessibilityProperties and both setAccessibility(Boolean) forms further down. A change to
 * one of them must be repeated in the others. Passing false still makes the view focusable.
 */
fun View.setHeading(isHeading: Boolean = true) = a11y(heading = isHeading, focusable = true)
/**
 * The aliases from here through enableHeaderAccessibility all call setAccessibilityHeading with
 * heading true.
 */
fun View.setAsAccessibilityHeading() = setAccessibilityHeading()
fun View.setAsHeading() = setAccessibilityHeading()
fun View.markAsHeading() = setAccessibilityHeading()
fun View.markAsAccessibilityHeading() = setAccessibilityHeading()
fun View.markAsAccessibilityTitle() = setAccessibilityHeading()
fun View.setAccessibilityTitle() = setAccessibilityHeading()
fun View.setHeadingAccessibility() = setAccessibilityHeading()
fun View.setupHeadingAccessibility() = setAccessibilityHeading()
fun View.setupAccessibilityHeading() = setAccessibilityHeading()
fun View.applyHeadingAccessibility() = setAccessibilityHeading()
fun View.applyTitleAccessibility() = setAccessibilityHeading()
fun View.setTitleAccessibility() = setAccessibilityHeading()
fun View.setupTitleAccessibility() = setAccessibilityHeading()
fun View.configTitleAccessibility() = setAccessibilityHeading()
fun View.configureTitleAccessibility() = setAccessibilityHeading()
fun View.setHeaderWithAccessibility() = setAccessibilityHeading()
fun View.asHeading() = setAccessibilityHeading()
fun View.heading() = setAccessibilityHeading()
fun View.accessibilityHeading() = setAccessibilityHeading()
fun View.setAsTitle() = setAccessibilityHeading()
fun View.setHeadingExtension() = setAccessibilityHeading()
fun View.enableHeaderAccessibility() = setAccessibilityHeading()
fun View.setAccessibilityState(isHeading: Boolean) = a11y(heading = isHeading, focusable = true)
fun View.setupAccessibilityProperties(isHeading: Boolean) = a11y(heading = isHeading, focusable = true)
/** A title read as a heading, with [contentDescription] in place of its text when given. */
fun View.readTitleAsTitle(contentDescription: CharSequence?) = a11y(description = contentDescription, heading = true)
/** Reads the view as a heading or not, as [isTitle] says. */
fun View.readTitleAsTitle(isTitle: Boolean) = a11y(heading = isTitle, focusable = true)

// Buttons and other roles: the reader says "button" after the text.
fun View.setButtonAccessibility() = a11y(className = BUTTON_CLASS_NAME)
/**
 * Every alias down to setupAccessibilityAction sets only the button class name. Description,
 * clickability and actions stay as they were.
 */
fun View.setAccessibilityButton() = setButtonAccessibility()
fun View.setAccessibilityAsButton() = setButtonAccessibility()
fun View.setAsAccessibilityButton() = setButtonAccessibility()
fun View.setAsButton() = setButtonAccessibility()
fun View.setButtonRole() = setButtonAccessibility()
fun View.setButtonAccessibilityRole() = setButtonAccessibility()
fun View.markAsButton() = setButtonAccessibility()
fun View.applyButtonAccessibility() = setButtonAccessibility()
fun View.setupButtonAccessibility() = setButtonAccessibility()
fun View.setupAccessibilityButton() = setButtonAccessibility()
fun View.makeButtonAccessible() = setButtonAccessibility()
fun View.setIsButtonForAccessibility() = setButtonAccessibility()
fun View.setWidgetButton() = setButtonAccessibility()
fun View.setButton() = setButtonAccessibility()
fun View.accept() = setButtonAccessibility()
fun View.addA11yCloseButtonRole() = setButtonAccessibility()
fun View.applyActionRoleAccessibility() = setButtonAccessibility()
fun View.applyIconAccessibility() = setButtonAccessibility()
fun View.setIconAccessibility() = setButtonAccessibility()
fun View.setAccessibilityAction() = setButtonAccessibility()
fun View.setupAccessibilityAction() = setButtonAccessibility()
/**
 * Also marks the node clickable, so the reader offers a tap even when the view itself has no click
 * listener.
 */
fun View.setUpClickableAccessibility() = a11y(className = BUTTON_CLASS_NAME, clickable = true)
/**
 * The aliases through setCustomAccessibility add the same button class name and clickable flag.
 */
fun View.setClickableAccessibility() = setUpClickableAccessibility()
fun View.setAccessibilityClickable() = setUpClickableAccessibility()
fun View.enableAccessibilityClick() = setUpClickableAccessibility()
fun View.makeClickable() = setUpClickableAccessibility()
fun View.setupItemAccessibility() = setUpClickableAccessibility()
fun View.setCustomAccessibility() = setUpClickableAccessibility()
/** A button read with its text as description. */
fun View.setBoldButtonContentDescription() = a11y(className = BUTTON_CLASS_NAME, description = ownText)
/**
 * Does the same as setButtonAccessibility.
 */
fun View.btnDescription() = a11y(className = BUTTON_CLASS_NAME)
fun View.setAccessibilityAsLink() {
    // Changes only the spoken role description. The class name, clickability and actions stay as
    // they were.
    accessibilityInfo.roleDescription = LINK_ROLE
}
/** "button" read for a button that can be used, and nothing for one that cannot. */
fun View.setButtonLabel(enabled: Boolean) {
    // Writes the delegate field directly and overwrites any class name set earlier, including one
    // set through a11y.
    accessibilityInfo.className = if (enabled) BUTTON_CLASS_NAME else TextView::class.java.name
}
/** A long press gets a label, so the reader tells it apart from a tap. */
fun View.enableLongClickAccessibilityFeedback() {
    // The label is taken at call time, so later text changes do not reach it. With neither a
    // description nor text, the action is added with a null label.
    accessibilityInfo.actionLabels[AccessibilityNodeInfo.ACTION_LONG_CLICK] = contentDescription ?: ownText
}
fun View.setAccessibilityRole(className: CharSequence) = a11y(className = className)
fun View.setupAccessibilityInfo(className: CharSequence) = a11y(className = className)
fun View.update(role: CharSequence) = a11y(className = role)

// Descriptions: what the reader says for the view.
fun View.setAccessibilityDescription(description: CharSequence? = null) = a11y(description = description ?: ownText)
/**
 * Uses the holder's item view, which gets its own text as description only if it is a TextView.
 */
fun RecyclerView.ViewHolder.setAccessibilityDescription() = itemView.setAccessibilityDescription()
/** The description, with [hint] read after it. */
fun View.setAccessibilityDescription(hint: CharSequence?, description: CharSequence?) = a11y(description = description, hint = hint)
/**
 * Does the same as setAccessibilityDescription with one argument, and as setAccessibilityText.
 */
fun View.setAccessibilityLabel(label: CharSequence? = null) = a11y(description = label ?: ownText)
/**
 * A null description keeps the old one, but the heading flag is always written.
 */
fun View.setAccessibilityLabel(isHeading: Boolean, description: CharSequence?) = a11y(description = description, heading = isHeading)
fun View.setAccessibilityText(text: CharSequence? = null) = a11y(description = text ?: ownText)
/**
 * The aliases through forAccessibility copy the current text into the content description. A later
 * setText does not update that description.
 */
fun View.setTextContentDescription() = setAccessibilityText()
fun View.setTextDescription() = setAccessibilityText()
fun View.setTxtAccessibility() = setAccessibilityText()
fun View.setTextAccessibility() = setAccessibilityText()
fun View.applyTextAccessibility() = setAccessibilityText()
fun View.setupTextAccessibility() = setAccessibilityText()
fun View.accessibilityContentDescription() = setAccessibilityText()
fun View.contentDescription() = setAccessibilityText()
fun View.triggerContentDescription() = setAccessibilityText()
fun View.setLabelForAccessibility() = setAccessibilityText()
fun View.setContentDescriptionExtension() = setAccessibilityText()
fun View.setDescription() = setAccessibilityText()
fun View.forAccessibility() = setAccessibilityText()
fun View.stylishAccessibility(description: CharSequence?) = setAccessibilityText(description)
/**
 * Returns the resolved string, and also sets it as the description.
 */
fun View.describe(@StringRes description: Int): String = context.getString(description).also { a11y(description = it) }
/** The text read as written, with its line breaks as pauses. */
fun View.applyA11yTextWithBreaks() = a11y(description = ownText?.toString()?.replace("\n", ", "))
/** Leaves the text to the reader: no description of its own. */
fun View.setContentDescriptionFalsely() {
    contentDescription = null
}
/**
 * A null role keeps the current class name. Without a description, the text is used.
 */
fun View.setContentDescription(role: CharSequence? = null, description: CharSequence? = null) =
    a11y(className = role, description = description ?: ownText)
/**
 * The text is set only on TextViews, but importance is always written.
 */
fun View.setSafeText(isImportant: Boolean, text: CharSequence?) {
    (this as? TextView)?.text = text
    a11y(important = isImportant)
}
/** "value, double tap to edit": the text with a hint of what to do. */
fun String.bindHintContentDescription(context: Context): String = "$this, ${context.getString(android.R.string.copy)}"
fun String.toFormattedText(): String = toSpokenText()
/** Numbers of several digits read digit by digit: "123" reads "1 2 3". */
fun String.getAccessibilityMessage(): String = replace(Regex("\\d{2,}")) { it.value.toSpokenText() }

// Hidden from the reader, and back.
fun View.hideFromAccessibility() = a11y(important = false)
/**
 * These aliases set importance NO on the view alone. Its children stay reachable, unlike with
 * setSubtreeHidden(true).
 */
fun View.makeNotAccessible() = hideFromAccessibility()
fun View.accessibilityHide() = hideFromAccessibility()
fun View.disableAccessibility() = hideFromAccessibility()
fun View.hideCursorOnAccessibilityService() {
    // Hides the view only while touch exploration is on. Nothing shows it again when the reader is
    // turned off.
    if (context.isTalkBackEnabled()) hideFromAccessibility()
}
fun View.setSubtreeHidden(hidden: Boolean) {
    // NO_HIDE_DESCENDANTS hides the view and all of its children. false goes back to AUTO, not to
    // any value set before.
    importantForAccessibility =
        if (hidden) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
}
/**
 * true makes the view important; false hides only this view. The three names below do the same.
 */
fun View.setImportantForAccessibility(isVisible: Boolean) = a11y(important = isVisible)
fun View.visibleImportantForAccessibility(isVisible: Boolean) = a11y(important = isVisible)
fun View.showImportantForAccessibility() = a11y(important = true)
fun View.setAccessibilityOptions(importantForA11y: Boolean) = a11y(important = importantForA11y)
/** Back to what the view gives by itself: no description, role, hint or actions of ours. */
fun View.resetAccessibility() {
    // Removing the delegate also drops everything it held: class name, hint, action labels,
    // reading order and any event listener. Focusability set by the helpers is not undone.
    contentDescription = null
    ViewCompat.setAccessibilityHeading(this, false)
    ViewCompat.setStateDescription(this, null)
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    ViewCompat.setAccessibilityDelegate(this, null)
}
fun View.clearAccessibility() = resetAccessibility()
fun View.accessibilityClear() = resetAccessibility()
/**
 * Installs the delegate if the view has none, only to clear its hint.
 */
fun View.clearAccessibilityHint() {
    accessibilityInfo.hint = null
}
fun View.clearAccessibilityLabel() {
    contentDescription = null
}
/**
 * Tells the services that the view's content changed, so they can refresh what they read.
 */
fun View.refreshAccessibility() = sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)

// Defaults: a focusable item, read with its text.
fun View.applyAccessibilityDefaults() = a11y(description = contentDescription ?: ownText, focusable = true, important = true)
/**
 * These aliases keep an existing description; the text is copied in only when there is none.
 */
fun View.applyDefaultAccessibility() = applyAccessibilityDefaults()
fun View.applyDefaults() = applyAccessibilityDefaults()
fun View.applyViewDefaults() = applyAccessibilityDefaults()
fun View.setAccessibilityDefaults() = applyAccessibilityDefaults()
/**
 * Resets only the accessibility details, through resetAccessibility, not any other view state.
 */
fun View.resetViewState() = resetAccessibility()
/**
 * Sends a click event to the services; it does not perform a click on the view.
 */
fun View.accessibilityOnClick() = sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
fun View.accessibility() = applyAccessibilityDefaults()

// Changes read as they happen (live regions).
fun View.enableLiveRegion() = ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
/**
 * A polite live region: changes are read once the reader finishes what it is saying, without
 * interrupting it.
 */
fun View.enablePolite() = enableLiveRegion()
fun View.setAccessibilityLive() = enableLiveRegion()
fun View.setAccessibilityLiveRegion() = enableLiveRegion()

// Reading order.
fun View.setAccessibilityTraversal(@IdRes after: Int = View.NO_ID) {
    // Sets only the "after" link. The NO_ID default removes it, since the delegate skips NO_ID.
    accessibilityInfo.traversalAfter = after
}
/** Read in the order of the layout: the header first. */
fun View.setAccessibilityOrder() {
    (this as? ViewGroup)?.isTransitionGroup = false
    setAccessibilityFocusable()
}
/** Read after the view [buttonStacked], the button it is stacked with. */
fun View.setButtonOptionsSignature(@IdRes buttonStacked: Int) {
    // The button class name goes through a11y. The traversal is set directly on the delegate,
    // because a11y has no argument for it.
    a11y(className = BUTTON_CLASS_NAME)
    accessibilityInfo.traversalAfter = buttonStacked
}

/**
 * The details of a view for screen readers in one call. Every argument left out keeps what the
 * view had. The several names of the description (text, description, label …) are read
 * together, in this order.
 */
fun View.setupAccessibility(
    isHeading: Boolean? = null,
    contentDescription: CharSequence? = null,
    className: CharSequence? = null,
    text: CharSequence? = null,
    spokenDescription: CharSequence? = null,
    description: CharSequence? = null,
    value: CharSequence? = null,
    accessibilityLabel: CharSequence? = null,
    role: CharSequence? = null,
    buttonTag: CharSequence? = null,
    accessibilityClassName: CharSequence? = null,
    stateDescription: CharSequence? = null,
    hint: CharSequence? = null,
    accessibilityHint: CharSequence? = null,
    clickActionLabel: CharSequence? = null,
    actionLabel: CharSequence? = null,
    clickable: Boolean? = null,
    isSelected: Boolean? = null,
    eventType: Int? = null,
    setHeader: Boolean? = null
) {
    // Selection is written to the view itself, before the node details.
    isSelected?.let { this.isSelected = it }
    // focusable is always true here, even when every other argument is left out. Each group of
    // alternative names falls back from left to right.
    a11y(
        className = className ?: role ?: buttonTag ?: accessibilityClassName,
        description = joinDescription(accessibilityLabel, description, contentDescription, text, spokenDescription, value),
        heading = isHeading ?: setHeader,
        state = stateDescription,
        hint = hint ?: accessibilityHint,
        actionLabel = clickActionLabel ?: actionLabel,
        focusable = true,
        clickable = clickable
    )
    // The event is sent only after the details are in place.
    eventType?.let { sendAccessibilityEvent(it) }
}
/**
 * Passes only the description, but the item view still becomes focusable.
 */
fun RecyclerView.ViewHolder.setupAccessibility(contentDescription: CharSequence? = null) =
    itemView.setupAccessibility(contentDescription = contentDescription)

/** A shown alert dialog for screen readers: its title is read as a heading, its buttons as buttons. */
fun androidx.appcompat.app.AlertDialog.setupAccessibility() {
    // A missing title or button is skipped through the null checks. The neutral button is never
    // changed.
    findViewById<View>(androidx.appcompat.R.id.alertTitle)?.setAccessibilityHeading()
    listOf(android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE)
        .forEach { getButton(it)?.setButtonAccessibility() }
}

/** As [setupAccessibility]; [accessibilityAction] is the id of the action [actionLabel] names. */
fun View.applyAccessibility(
    isTitle: Boolean? = null,
    contentDescription: CharSequence? = null,
    className: CharSequence? = null,
    hint: CharSequence? = null,
    actionLabel: CharSequence? = null,
    accessibilityAction: Int = ACTION_CLICK
) = a11y(className, contentDescription, isTitle, null, hint, actionLabel, accessibilityAction, focusable = true)
/**
 * Passes no arguments, so it only makes the item view focusable.
 */
fun RecyclerView.ViewHolder.applyAccessibility() = itemView.applyAccessibility()

/** [role] is read after the text, [state] as the state, [rolePressed] names the tap. */
fun View.configureAccessibility(
    isHeading: Boolean? = null,
    isFocusable: Boolean? = null,
    className: CharSequence? = null,
    role: CharSequence? = null,
    rolePressed: CharSequence? = null,
    state: CharSequence? = null,
    label: CharSequence? = null
) = a11y(
    className = className ?: role, description = label, heading = isHeading, state = state,
    actionLabel = rolePressed, focusable = isFocusable ?: true
)

fun View.setAccessibility(
    contentDescription: CharSequence? = null,
    className: CharSequence? = null,
    role: CharSequence? = null,
    customAccessibilityClassName: CharSequence? = null,
    buttonNameViewAccessibility: CharSequence? = null,
    text: CharSequence? = null,
    description: CharSequence? = null,
    contentDescriptionText: CharSequence? = null,
    state: CharSequence? = null,
    stateDescription: CharSequence? = null,
    stateDescriptionText: CharSequence? = null,
    hintText: CharSequence? = null,
    action: Any? = null,
    actionDescription: CharSequence? = null,
    actionId: Int? = null,
    accessibilityAction: Int? = null,
    isImportantForAccessibility: Boolean? = null,
    @IdRes addToFocusOrder: Int? = null,
    @IdRes traversalAfter: Int? = null
) {
    // The action is either the label of a tap (text) or the id of the action (a number).
    val actionLabel = actionDescription ?: (action as? CharSequence)
    // The id is taken from actionId first, then accessibilityAction, then an Int action, else the
    // tap. For example, action = "Open" labels the tap "Open". If actionId is given without any
    // label, the content description becomes the label.
    val id = actionId ?: accessibilityAction ?: (action as? Int) ?: ACTION_CLICK
    // The class name falls back through className, role, customAccessibilityClassName and then
    // buttonNameViewAccessibility. The description joins its four sources in that order.
    a11y(
        className = className ?: role ?: customAccessibilityClassName ?: buttonNameViewAccessibility,
        description = joinDescription(contentDescription, text, description, contentDescriptionText),
        state = state ?: stateDescription ?: stateDescriptionText,
        hint = hintText,
        actionLabel = actionLabel ?: if (actionId != null || accessibilityAction != null || action is Int) contentDescription else null,
        actionId = id,
        focusable = true,
        important = isImportantForAccessibility
    )
    // addToFocusOrder sets the "before" link, so this view is read before the view with that id.
    addToFocusOrder?.let { accessibilityInfo.traversalBefore = it }
    traversalAfter?.let { accessibilityInfo.traversalAfter = it }
}
fun View.setAccessibility(isHeading: Boolean) = a11y(heading = isHeading, focusable = true)
@JvmName("setAccessibilityOf")
fun setAccessibility(view: View, isHeading: Boolean) = view.a11y(heading = isHeading, focusable = true)

fun View.setAccessibilityInfo(
    isHeading: Boolean? = null,
    hasHeading: Boolean? = null,
    className: CharSequence? = null,
    role: CharSequence? = null,
    contentDescription: CharSequence? = null,
    content: CharSequence? = null,
    label: CharSequence? = null,
    announcement: CharSequence? = null,
    stateDescription: CharSequence? = null,
    clickLabel: CharSequence? = null,
    actionLabel: CharSequence? = null,
    actionId: Int? = null,
    accessibilityAction: Int? = null
) = a11y(
    className = className ?: role,
    description = joinDescription(contentDescription, content, label, announcement),
    heading = isHeading ?: hasHeading,
    state = stateDescription,
    actionLabel = clickLabel ?: actionLabel,
    actionId = actionId ?: accessibilityAction ?: ACTION_CLICK,
    focusable = true
)
@JvmName("setAccessibilityInfoOf")
fun setAccessibilityInfo(view: View, contentDescription: CharSequence?, className: CharSequence?, enabled: Boolean) {
    // enabled is written to the view itself, so false also blocks clicks, not only what the reader
    // says.
    view.a11y(className = className, description = contentDescription, focusable = true)
    // This runs after a11y, so the node reflects the new enabled state the next time it is built.
    view.isEnabled = enabled
}

/**
 * An empty role counts as none. The description also becomes the label of the action with id
 * [action].
 */
fun View.setupAccessibilityWithAction(role: CharSequence?, className: CharSequence?, contentDescription: CharSequence?, action: Int) =
    a11y(className = className ?: role?.takeIf { it.isNotEmpty() }, description = contentDescription,
        actionLabel = contentDescription, actionId = action, focusable = true)

/**
 * A null className keeps the current role, and no action label is set here.
 */
fun View.activateButtonAccessibility(className: CharSequence?, stateDescription: CharSequence?, hint: CharSequence?, text: CharSequence?) =
    a11y(className = className, description = text, state = stateDescription, hint = hint, focusable = true)

/**
 * A view made of an image ([imageId]) and a text ([textId]) read as one [semantic] item: the
 * image is left out and the text is the description; [actionId] names the tap with it.
 */
fun View.setIdsAccessibility(semantic: CharSequence, @IdRes imageId: Int, @IdRes textId: Int, actionId: Int) {
    // Only the image view itself is hidden. If a view with either id is missing, it is skipped,
    // and a missing text leaves the description unchanged.
    findViewById<View>(imageId)?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    val text = findViewById<TextView>(textId)?.text
    // The text is read at call time, so later changes to it are not reflected.
    a11y(className = semantic, description = text, actionLabel = text, actionId = actionId, focusable = true)
}

/** An input read with [label] before what was typed. */
fun View.setupInputAccessibility(label: CharSequence?) = a11y(hint = label)
fun View.updateInputAccessibility(label: CharSequence?, typed: CharSequence?) =
    a11y(description = joinDescription(label, typed?.toString()?.toSpokenText()))
/**
 * Uses the current description as the hint, else the text. With neither, nothing changes.
 */
fun View.applyInputAccessibility() = a11y(hint = contentDescription ?: ownText)

// Event listeners.
fun createAccessibilityListener(onEvent: (AccessibilityEvent) -> Unit): AccessibilityComponent.OnAccessibilityEventListener =
    AccessibilityComponent.OnAccessibilityEventListener { event -> onEvent(event) }
/**
 * Does the same as createAccessibilityListener.
 */
fun accessibilityEventListener(onEvent: (AccessibilityEvent) -> Unit): AccessibilityComponent.OnAccessibilityEventListener =
    createAccessibilityListener(onEvent)
/** Calls [onEvent] with the view each accessibility event of this view or its children is about. */
fun View.setAccessibilityEventListener(onEvent: (View, View, AccessibilityEvent) -> Unit) {
    // Replaces any listener set before. The first argument is always this view; the second is the
    // view the event is about.
    accessibilityInfo.onEvent = { child, event -> onEvent(this, child, event) }
}
fun View.setAccessibilityEventHandler(onEvent: (View, View, AccessibilityEvent) -> Unit) = setAccessibilityEventListener(onEvent)
fun View.doOnAccessibilityEventRequested(onEvent: (View, View, AccessibilityEvent) -> Unit) = setAccessibilityEventListener(onEvent)
/**
 * Without onEvent, an earlier listener stays in place.
 */
fun View.setupAccessibilityDelegate(onEvent: ((View, View, AccessibilityEvent) -> Unit)? = null) {
    setAccessibilityFocusable()
    onEvent?.let { setAccessibilityEventListener(it) }
}
/** Once the reader reaches this view, it reads it out. */
fun View.attachAccessibilityListener() {
    // Fires once: on the first accessibility-focus event the listener removes itself and reads the
    // view out, so later focus is not announced again.
    accessibilityInfo.onEvent = { _, event ->
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            accessibilityInfo.onEvent = null
            announceForAccessibility()
        }
    }
}

// Fragments stacked in one container: only the top one is read.
private fun FragmentManager.readOnlyTopFragment() {
    // Fragments without a view are left out, so the readable one is the last fragment in the
    // manager's list that has a view.
    val views = fragments.mapNotNull { it.view }
    views.forEachIndexed { index, view ->
        view.importantForAccessibility = if (index == views.lastIndex) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}
fun FragmentManager.setupFragmentAccessibility() {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        // The check reruns whenever a fragment view is created or destroyed, so the fragment
        // beneath becomes readable again when the top one goes. The false means fragments in child
        // managers are not watched.
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = readOnlyTopFragment()
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = readOnlyTopFragment()
    }, false)
}
/**
 * Does the same as setupFragmentAccessibility; each call registers another set of callbacks.
 */
fun FragmentManager.blockAccessibilityFromOtherWindow() = setupFragmentAccessibility()
