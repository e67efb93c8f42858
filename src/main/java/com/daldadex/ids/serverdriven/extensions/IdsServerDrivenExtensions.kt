package com.daldadex.ids.serverdriven.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory
import br.com.zup.beagle.android.utils.handleEvent
import br.com.zup.beagle.android.utils.renderScreen
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

import com.daldadex.ids.serverdriven.exception.IdsServerDrivenLoadViewException

/**
 * Function to load the [ServerDrivenComponent] within another ViewGroup with an [AppCompatActivity]
 * @param activity AppCompatActivity where ViewGroup will be inserted
 * @param component Server Driven Component insert in another ViewGroup
 */
internal fun ViewGroup.loadView(activity: AppCompatActivity, component: ServerDrivenComponent) {
    // The component is serialized back to JSON before it is loaded. The screen id is "" unless the
    // component is a Screen that has an id.
    renderScreen(activity, BeagleJsonSerializerFactory.serializer.serializeComponent(component), getScreenID(component))
}

/**
 * Function to load the [ServerDrivenComponent] within another ViewGroup with a fragment that inherit
 * from [Fragment].
 * @param fragment Fragment where ViewGroup will be inserted
 * @param component Server Driven Component insert in another ViewGroup
 */
internal fun ViewGroup.loadView(fragment: Fragment, component: ServerDrivenComponent) {
    renderScreen(fragment, BeagleJsonSerializerFactory.serializer.serializeComponent(component), getScreenID(component))
}

/**
 * Convert [ServerDrivenComponent] to a view.
 * @param activity AppCompatActivity where ViewGroup will be inserted
 * @return View implementation is a [FrameLayout].
 */
fun ServerDrivenComponent.toView(activity: AppCompatActivity): FrameLayout {
    return FrameLayout(activity).apply {
        // The generated id is assigned before the component is loaded into the container.
        id = View.generateViewId()
        loadView(activity, this@toView)
    }
}

fun ServerDrivenComponent.toView(fragment: Fragment): FrameLayout {
    return FrameLayout(fragment.requireContext()).apply {
        id = View.generateViewId()
        // requireContext throws if the fragment is not attached.
        loadView(fragment, this@toView)
    }
}

internal fun ServerDrivenComponent.toView(rootView: RootView): FrameLayout {
    return FrameLayout(rootView.getContext()).apply {
        id = View.generateViewId()
        // Throws IdsServerDrivenLoadViewException when rootView is neither an activity nor a
        // fragment root. In that case the FrameLayout has already been created.
        rootView.loadView(this, this@toView)
    }
}

/**
 * Method that loads Server Driven Components on to a ViewGroup requires a [RootView].
 * @param viewGroup: ViewGroup where [serverDrivenComponent] will be loaded.
 * @param serverDrivenComponent:  Server Driven Component insert in another ViewGroup
 * @throws IdsServerDrivenLoadViewException if [this] isn't [ActivityRootView] or [FragmentRootView].
 * This is done because server driven only works if [RootView] references an activity or fragment.
 */
internal fun RootView.loadView(viewGroup: ViewGroup, serverDrivenComponent: ServerDrivenComponent) = when (this) {
    is FragmentRootView -> viewGroup.loadView(fragment, serverDrivenComponent)
    is ActivityRootView -> viewGroup.loadView(activity, serverDrivenComponent)
    else -> throw IdsServerDrivenLoadViewException()
}

/**
 * Hide the soft keyboard
 */
fun RootView.hideKeyboard() {
    // Returns silently when there is no activity or no focused view. For a fragment root that is
    // not attached, asActivity throws instead.
    val activity = asActivity() ?: return
    val currentFocus = activity.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // The keyboard is hidden from the focused view's window, so the token must come from
    // currentFocus.
    imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
}

/**
 * Load Json with [AppCompatActivity]
 * @param viewGroup view target to append JsonView
 * @param screenJson json string to deserialized
 * @param screenName name name of the view to be displayed
 * @param shouldResetContext If the context of the current screen should be reset
 */
internal fun AppCompatActivity.loadJsonView(
    viewGroup: ViewGroup,
    screenJson: String,
    screenName: String? = null,
    shouldResetContext: Boolean = false
) {
    // When screenName is null, the JSON is deserialized an extra time only to read the screen id.
    viewGroup.renderScreen(
        this,
        screenJson,
        screenName ?: getScreenID(screenJson),
        shouldResetContext
    )
}

/**
 * Load Json with [Fragment]
 * @param viewGroup view target to append JsonView
 * @param screenJson json string to deserialized
 * @param screenName name name of the view to be displayed
 * @param shouldResetContext If the context of the current screen should be reset
 */
internal fun Fragment.loadJsonView(
    viewGroup: ViewGroup,
    screenJson: String,
    screenName: String? = null,
    shouldResetContext: Boolean = false
) {
    // Same as the activity variant: a null screenName causes an extra deserialization to get the
    // id.
    viewGroup.renderScreen(
        this,
        screenJson,
        screenName ?: getScreenID(screenJson),
        shouldResetContext
    )
}

/**
 * Utility method that allows the execution of all the actions from a [List] with a common
 * [RootView] and [View].
 * @param rootView Beagle view context
 * @param origin View to follow context
 */
fun List<Action>?.executeAll(rootView: RootView, origin: View, nameComponentAndAction: String) {
    // A null list does nothing. Actions run in list order, and each gets the same rootView, origin
    // and analytics label.
    this?.forEach { action ->
        action.handleEvent(rootView, origin, action, analyticsInfo = nameComponentAndAction)
    }
}
