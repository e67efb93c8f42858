/*
 * Shows a full-screen error over an activity's content by adding the IDS error template fragment
 * to android.R.id.content under one fixed tag. The two public functions only choose the title,
 * subtitle and button strings for show. show builds the fragment and wires its primary and close
 * buttons so that each removes the fragment and then calls the caller's action. It also replaces
 * any error already shown. Each step finds the current error fragment again through the tag, so
 * none of them keeps a reference to it.
 */
package br.com.daldadex.iti.creditcard.common.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.templates.IdsErrorMessageFragment
import com.daldadex.ids.templates.interfaces.OnCloseListener
import com.daldadex.ids.templates.interfaces.OnFixedButtonListener

/**
 * The full-screen error the credit card screens show over their content (the IDS error template):
 * its button removes it and tries again, its close button removes it and goes back.
 */
object ScreenError {

    /**
     * Both show and remove look the fragment up by this tag, and show removes the tagged one
     * before adding. This keeps a single error per activity.
     */
    const val TAG = "creditcard_screen_error"

    fun showGenericError(
        activity: FragmentActivity,
        context: Context,
        tryAgainAction: () -> Unit,
        onBackNavigation: () -> Unit
    ) = show(
        activity,
        context.getString(R.string.creditcard_error_generic_title),
        context.getString(R.string.creditcard_error_generic_subtitle),
        context.getString(R.string.creditcard_error_try_again),
        tryAgainAction,
        onBackNavigation
    )

    fun showNetworkError(
        activity: FragmentActivity,
        context: Context,
        tryAgainAction: () -> Unit,
        onBackNavigation: () -> Unit
    ) = show(
        activity,
        context.getString(R.string.creditcard_error_network_title),
        context.getString(R.string.creditcard_error_network_subtitle),
        context.getString(R.string.creditcard_error_try_again),
        tryAgainAction,
        onBackNavigation
    )

    private fun show(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        buttonText: String,
        tryAgainAction: () -> Unit,
        onBackNavigation: () -> Unit
    ): IdsErrorMessageFragment {
        val fragment = IdsErrorMessageFragment.Builder()
            .setTitles(title, subtitle)
            .setPrimaryButton(buttonText)
            .build()
        fragment.setOnFixedButtonListener(object : OnFixedButtonListener {
            override fun onPrimaryButtonClick(view: View) {
                // The fragment is removed before tryAgainAction runs. If the retry fails and calls
                // show again, the new error stays on screen instead of being removed after it was
                // added.
                remove(activity)
                tryAgainAction()
            }

            // Only a primary button is set on the builder, so a secondary click does nothing.
            override fun onSecondaryButtonClick(view: View) = Unit
        })
        fragment.setOnCloseListener(object : OnCloseListener {
            override fun onBackClick(view: View) {
                remove(activity)
                onBackNavigation()
            }
        })
        // Clears a previous error first; without this, a second call would stack two fragments
        // under the same tag.
        remove(activity)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, TAG)
            .commitNowAllowingStateLoss()
        return fragment
    }

    private fun remove(activity: FragmentActivity) {
        activity.supportFragmentManager.findFragmentByTag(TAG)?.let {
            // commitNowAllowingStateLoss runs synchronously and is allowed after the activity
            // saved its state, so the fragment is gone when remove returns.
            activity.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }
}
