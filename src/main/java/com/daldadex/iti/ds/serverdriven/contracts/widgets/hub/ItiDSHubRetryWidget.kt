/*
 * Registered server-driven widget that builds an IdsHubRetry view, keeps its message and action
 * texts in step with a bound Content value, and wires an optional list of actions to its retry
 * click. buildView creates the view, starts observing the bind, then attaches the listener before
 * returning the view.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.hub

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsHubRetry
import com.daldadex.ids.serverdriven.extensions.executeAll

@RegisterWidget
class ItiDSHubRetryWidget(
    val content: Bind<Content>,
    val actionClick: List<Action>? = null
) : WidgetView() {

    /**
     * Both fields are optional, and a null field leaves the view's current text unchanged rather
     * than clearing it.
     */
    data class Content(
        val description: String? = null,
        val hint: String? = null
    )

    override fun buildView(rootView: RootView): IdsHubRetry {
        val context = rootView.context
        val iDSHubRetry = IdsHubRetry(context)

        observeContent(rootView, content, iDSHubRetry)
        setupClick(rootView, iDSHubRetry, actionClick)

        return iDSHubRetry
    }

    private fun observeContent(rootView: RootView, content: Bind<Content>?, originView: IdsHubRetry) {
        // observeBindChanges runs this lambda with each new value of the bind, and a null value
        // skips the update entirely.
        content?.let { observeBindChanges(rootView, originView, it) { item ->
            item?.run {
                originView.run {
                    description?.let {
                        messageText = it
                    }
                    hint?.let {
                        actionText = it
                    }
                }
            }
        }}
    }

    private fun setupClick(rootView: RootView, originView: IdsHubRetry, actionClick: List<Action>?) {
        // With no action list no listener is set; otherwise each click runs every action in the
        // list, passing a fixed label string along with rootView and the view.
        actionClick?.let { action ->
            originView.setHubRetryClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    action.executeAll(rootView, originView, "ItiDSHubRetryWidget_actionClick")
                }

            })
        }
    }
}
