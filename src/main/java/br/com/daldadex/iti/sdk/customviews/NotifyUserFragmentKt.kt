/*
 * Offers two entry points, one for an AppCompatActivity and one for a Fragment, which open a
 * NotifyUserFragment configured by a NotifyUserFragmentConfig. Both resolve an Activity and a
 * FragmentManager and then delegate to the private showNotifyUser. showNotifyUser picks a
 * container, calls fechaFragmento, puts the config into a Bundle and shows the fragment through
 * showFragment. It then attaches a listener to that same fragment instance, which runs each caller
 * callback after the listener's default handling.
 */
@file:JvmName("NotifyUserFragmentKt")

package br.com.daldadex.iti.sdk.customviews

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultAnimation
import br.com.daldadex.iti.sdk.itiktxcore.extensions.fechaFragmento
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showFragment

/**
 * Always uses this activity's supportFragmentManager. The default fragment argument creates a new
 * NotifyUserFragment on each call.
 */
fun AppCompatActivity.showNotifyUserInActivity(
    notifyUserFragment: NotifyUserFragment = NotifyUserFragment(),
    containerIdResId: Int? = null,
    fragmentKey: String = "NOTIFY_USER_FRAGMENT",
    configParams: NotifyUserFragmentConfig,
    addToBackStack: Boolean = true,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    showNotifyUser(
        activity = this,
        notifyUserFragment = notifyUserFragment,
        containerIdResId = containerIdResId,
        fragmentKey = fragmentKey,
        configParams = configParams,
        manager = supportFragmentManager,
        addToBackStack = addToBackStack,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        onBackClick = onBackClick,
        onCloseClick = onCloseClick
    )
}

/**
 * An explicit manager takes precedence. Otherwise the host activity's supportFragmentManager is
 * used, not this fragment's child manager.
 */
fun Fragment.showNotifyUserInFragment(
    notifyUserFragment: NotifyUserFragment = NotifyUserFragment(),
    containerIdResId: Int? = null,
    fragmentKey: String = "NOTIFY_USER_FRAGMENT",
    configParams: NotifyUserFragmentConfig,
    addToBackStack: Boolean = true,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    manager: FragmentManager? = null
) {
    // When the fragment has no host activity, nothing happens: no fragment is shown and no
    // callbacks are wired.
    activity?.let {
        showNotifyUser(
            activity = it,
            notifyUserFragment = notifyUserFragment,
            containerIdResId = containerIdResId,
            fragmentKey = fragmentKey,
            configParams = configParams,
            manager = manager ?: it.supportFragmentManager,
            addToBackStack = addToBackStack,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onBackClick = onBackClick,
            onCloseClick = onCloseClick
        )
    }
}

/**
 * Shared path for both entry points, and every argument arrives already resolved except the
 * container.
 */
private fun showNotifyUser(
    activity: Activity,
    notifyUserFragment: NotifyUserFragment,
    containerIdResId: Int?,
    fragmentKey: String,
    configParams: NotifyUserFragmentConfig,
    manager: FragmentManager,
    addToBackStack: Boolean,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onBackClick: (() -> Unit)?,
    onCloseClick: (() -> Unit)?
) {
    // A caller-supplied id is used as is, and the content-view lookup runs only when it is null.
    var containerId = containerIdResId
    if (containerId == null) {
        // Without an explicit container, use the first child of the activity's content view
        val rootContainer = activity.findViewById<View>(android.R.id.content) as? ViewGroup
        // If the content view is missing or has no child, or the child has no id, containerId stays
        // null and nothing is shown below.
        containerId = rootContainer?.getChildAt(0)?.id?.takeIf { it != View.NO_ID }
    }

    // Runs before the container check, so it runs even when no container is found and nothing is
    // shown.
    activity.fechaFragmento()
    val bundle = Bundle()
    // The config crosses into the fragment only through this Bundle entry, which is why the config
    // class is Parcelable. Anything that reads it must use this same key.
    bundle.putParcelable("KEY_CONFIG_PARAMS_NOTIFY_USER", configParams)

    containerId?.let {
        // The tag is fragmentKey, which defaults to "NOTIFY_USER_FRAGMENT" in both entry points.
        // addToBackStack is passed through unchanged.
        manager.showFragment(
            idResId = it,
            fragment = notifyUserFragment,
            tag = fragmentKey,
            luminanceAnimation = defaultAnimation(),
            bundle = bundle,
            addToBackStack = addToBackStack
        )

        // The listener is set on the same instance that was just passed to showFragment.
        notifyUserFragment.setListener(object : NotifyUserFragment.NotifyUserClicksListener {
            override fun onPrimaryClick(
                fragment: NotifyUserFragment?,
                isCloseFragmentOnClick: Boolean?
            ) {
                // Every override calls super first, so the interface's default handling runs
                // before the caller's callback. A null callback leaves only the default.
                super.onPrimaryClick(fragment, isCloseFragmentOnClick)
                onPrimaryClick?.invoke()
            }

            override fun onSecondaryClick(
                fragment: NotifyUserFragment?,
                isCloseFragmentOnClick: Boolean?
            ) {
                super.onSecondaryClick(fragment, isCloseFragmentOnClick)
                onSecondaryClick?.invoke()
            }

            override fun onCloseClick(
                activity: Activity?,
                fragment: NotifyUserFragment?,
                isBackButtonOnlyClick: Boolean?
            ) {
                super.onCloseClick(activity, fragment, isBackButtonOnlyClick)
                onCloseClick?.invoke()
            }

            // Both back-button flags are passed to the default handling unchanged.
            override fun onBackClick(
                activity: Activity?,
                fragment: NotifyUserFragment?,
                isCloseOnlyFragmentWhenBackButton: Boolean?,
                isCallOnBackPressedWhenBackButton: Boolean?
            ) {
                super.onBackClick(
                    activity,
                    fragment,
                    isCloseOnlyFragmentWhenBackButton,
                    isCallOnBackPressedWhenBackButton
                )
                onBackClick?.invoke()
            }
        })
    }
}
