/*
 * Opens a deeplink with a shared-element scene transition from the tapped view. execute names the
 * origin view with the transition name, then starts the activity through the hosting activity on
 * behalf of the fragment when below Android Q with a fragment root, or through the root's context
 * otherwise. Both paths build the intent first and the transition options second, so a bad URI
 * fails before any options are made.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import java.net.URISyntaxException

import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView

import com.daldadex.iti.ds.serverdriven.extensions.getActivity

class NavigateToDeeplinkWithTransitionAction(
    val transitionTo: TransitionTo,
    val originTypeView: OriginTypeView? = null,
    override var analytics: ActionAnalyticsConfig? = null
) : AnalyticsAction {

    enum class OriginTypeView {
        FAB,
        MENU_BUTTON
    }

    data class TransitionTo(
        val deeplink: String,
        val transitionName: String,
    )

    override fun execute(rootView: RootView, origin: View) {
        /**
         * Must be set before getOptions runs so the view carries the same name passed to the
         * transition.
         */
        origin.transitionName = transitionTo.transitionName

        try {
            rootView.run {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && this is FragmentRootView) {
                    startActivityFromFragment(this, origin)
                } else {
                    startActivity(this, origin)
                }
            }
        } catch (e: URISyntaxException) {
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun startActivityFromFragment(rootView: FragmentRootView, origin: View) {
        rootView.fragment.requireActivity()
            .startActivityFromFragment(rootView.fragment, createIntent(), 0, getOptions(rootView, origin))
    }

    private fun startActivity(rootView: RootView, origin: View) {
        rootView.context.startActivity(createIntent(), getOptions(rootView, origin))
    }

    private fun createIntent(): Intent =
        Intent.parseUri(transitionTo.deeplink.trim(), Intent.URI_INTENT_SCHEME).also {
            // For example FAB adds the extra originViewType="FAB", while a null originTypeView
            // adds no extra.
            originTypeView?.let { value -> it.putExtra(ORIGIN_VIEW_TYPE, value.name) }
        }

    private fun getOptions(rootView: RootView, origin: View): Bundle =
        ActivityOptions.makeSceneTransitionAnimation(
            rootView.getActivity(),
            origin,
            transitionTo.transitionName
        ).toBundle()
}
