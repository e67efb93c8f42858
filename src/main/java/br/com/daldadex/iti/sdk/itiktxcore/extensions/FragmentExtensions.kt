/*
 * Adds, replaces and removes fragments in a container of an activity, with optional custom
 * animations and arguments. All the add and replace helpers funnel into one private transaction
 * builder. It sets the arguments, then the animations, then the add or replace, then the back
 * stack entry named by the tag, and commits. Removal builds its own transaction and skips the back
 * stack.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// Showing fragments in a container of the screen.

/** The animations of a fragment coming in, going out, and the same when going back. */
data class FragmentTransitions(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
)

/** Slides in from the side, and back out to it. */
fun defaultTransitions(): FragmentTransitions = FragmentTransitions(
    android.R.anim.slide_in_left, android.R.anim.slide_out_right,
    android.R.anim.slide_in_left, android.R.anim.slide_out_right
)
/** Fades in and out. */
fun defaultAnimation(): FragmentTransitions = FragmentTransitions(
    android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
)

/**
 * The order inside matters: setCustomAnimations only applies to the operations added after it on
 * the transaction, so it has to come before add or replace.
 */
private fun FragmentManager.place(
    replace: Boolean,
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String?,
    transitions: FragmentTransitions?,
    arguments: Bundle?,
    addToBackStack: Boolean
) {
    /**
     * Null arguments keep whatever Bundle the fragment already holds rather than clearing it.
     */
    arguments?.let { fragment.arguments = it }
    val transaction = beginTransaction()
    transitions?.let { transaction.setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
    if (replace) transaction.replace(containerId, fragment, tag) else transaction.add(containerId, fragment, tag)
    /**
     * The tag also names the back stack entry, so a null tag gives an unnamed entry.
     */
    if (addToBackStack) transaction.addToBackStack(tag)
    /**
     * commit runs later on the main thread, not at once. It throws IllegalStateException when
     * called after the activity has saved its state.
     */
    transaction.commit()
}

/** Adds [fragment] over the container's content; back removes it. */
fun FragmentActivity.addFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null, transitionResIds: FragmentTransitions? = null) =
    supportFragmentManager.place(false, containerId, fragment, tag, transitionResIds, null, true)
@JvmName("addFragmentOf")
fun addFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int, tag: String? = null) =
    activity.addFragment(fragment, containerId, tag)

/** Puts [fragment] in place of the container's content; back brings that back. */
fun FragmentActivity.replaceFragment(fragment: Fragment, @IdRes frameId: Int, tag: String? = null) =
    supportFragmentManager.place(true, frameId, fragment, tag, null, null, true)
/**
 * This overload takes the container id first and allows transitions. The parameter order is what
 * tells it apart from the frameId overload.
 */
fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String? = null, transitionResIds: FragmentTransitions? = null) =
    supportFragmentManager.place(true, containerId, fragment, tag, transitionResIds, null, true)

/**
 * The removal is not put on the back stack, so back does not bring the fragment back.
 */
fun FragmentActivity.clearFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().remove(fragment).commit()
}

/**
 * With animations off, null goes down and no custom animations are set. With them on, the fade set
 * is used.
 */
fun FragmentManager.add(
    @IdRes containerId: Int,
    fragment: Fragment,
    key: String? = null,
    isAnimationsEnabled: Boolean = true,
    addToBackStack: Boolean = true,
    fragmentArguments: Bundle? = null
) = place(false, containerId, fragment, key, defaultAnimation().takeIf { isAnimationsEnabled }, fragmentArguments, addToBackStack)

/**
 * This always adds over the container and never replaces. Without transitions, no custom
 * animations are set.
 */
fun FragmentManager.showFragment(
    @IdRes idResId: Int,
    fragment: Fragment,
    tag: String? = null,
    luminanceAnimation: FragmentTransitions? = null,
    bundle: Bundle? = null,
    addToBackStack: Boolean = true
) = place(false, idResId, fragment, tag, luminanceAnimation, bundle, addToBackStack)
