package br.com.daldadex.iti.managecards.ui.customviews

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.itiktxcore.extensions.add
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideSoftKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAnimationsEnabled

/**
 * Always uses this activity's supportFragmentManager; use the Fragment overload to pass a
 * different manager.
 */
fun AppCompatActivity.showNotifyUser(
    notifyUserFragment: NotifyUserFragment = NotifyUserFragment(),
    containerId: Int? = null,
    fragmentKey: String = "NOTIFY_USER_FRAGMENT",
    configParams: NotifyUserFragmentConfig,
    addToBackStack: Boolean = true,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    showNotifyUserFragment(
        this,
        notifyUserFragment,
        containerId,
        fragmentKey,
        configParams,
        supportFragmentManager,
        addToBackStack,
        onPrimaryClick,
        onSecondaryClick,
        onBackClick,
        onCloseClick
    )
}

fun Fragment.showNotifyUser(
    notifyUserFragment: NotifyUserFragment = NotifyUserFragment(),
    containerId: Int? = null,
    fragmentKey: String = "NOTIFY_USER_FRAGMENT",
    configParams: NotifyUserFragmentConfig,
    addToBackStack: Boolean = true,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    manager: FragmentManager? = null
) {
    // If the fragment is not attached, activity is null, so nothing is shown and no callback is
    // ever called.
    activity?.apply {
        // An explicit manager takes precedence over the hosting activity's supportFragmentManager.
        val fragmentKeyFinal = manager ?: this.supportFragmentManager

        showNotifyUserFragment(
            this,
            notifyUserFragment,
            containerId,
            fragmentKey,
            configParams,
            fragmentKeyFinal,
            addToBackStack,
            onPrimaryClick,
            onSecondaryClick,
            onBackClick,
            onCloseClick
        )
    }
}

private fun showNotifyUserFragment(
    activity: Activity,
    fragment: NotifyUserFragment,
    containerId: Int?,
    fragmentKey: String,
    configParams: NotifyUserFragmentConfig,
    fragmentManager: FragmentManager,
    addToBackStack: Boolean,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onBackClick: (() -> Unit)?,
    onCloseClick: (() -> Unit)?
) {
    // Without a containerId, the first child of the content view is used. If the content view is
    // empty, this stays null.
    val containerIdFinal = containerId ?: (
        // Se for nulo, tenta identificar como pode ser feito para os fragments normais.
        (activity.findViewById<View>(android.R.id.content) as? ViewGroup)
            ?.getChildAt(0)?.id
        )

    with(activity) {
        // The keyboard is hidden even when no container is found and nothing is added.
        hideSoftKeyboard()

        val bundle = Bundle()

        bundle.putParcelable("KEY_CONFIG_PARAMS_NOTIFY_USER", configParams)

        // With no container, the fragment is not added and no listener is set, so none of the
        // click callbacks ever fire.
        if (containerIdFinal != null) {
            fragmentManager.add(
                containerIdFinal,
                fragment,
                key = fragmentKey,
                isAnimationsEnabled = isAnimationsEnabled,
                addToBackStack = addToBackStack,
                fragmentArguments = bundle
            )

            // Each override calls super first, so the listener's default handling runs before the
            // caller's callback.
            fragment.setClicksListener(
                object : NotifyUserFragment.NotifyUserClicksListener {
                    override fun onPrimaryAction(fragment: NotifyUserFragment, isPrimaryActionClosing: Boolean?) {
                        super.onPrimaryAction(fragment, isPrimaryActionClosing)

                        onPrimaryClick?.invoke()
                    }

                    override fun onSecondaryAction(
                        fragment: NotifyUserFragment,
                        isSecondaryActionClosing: Boolean?
                    ) {
                        super.onSecondaryAction(fragment, isSecondaryActionClosing)

                        onSecondaryClick?.invoke()
                    }

                    override fun onCloseRequested(
                        activity: Activity,
                        fragment: NotifyUserFragment,
                        isCloseClosing: Boolean?
                    ) {
                        super.onCloseRequested(activity, fragment, isCloseClosing)

                        onCloseClick?.invoke()
                    }

                    override fun onBackRequested(
                        activity: Activity,
                        fragment: NotifyUserFragment,
                        isBackClosing: Boolean?,
                        isPrimaryBackClosing: Boolean?
                    ) {
                        super.onBackRequested(activity, fragment, isBackClosing, isPrimaryBackClosing)

                        onBackClick?.invoke()
                    }
                }
            )
        }
    }
}
