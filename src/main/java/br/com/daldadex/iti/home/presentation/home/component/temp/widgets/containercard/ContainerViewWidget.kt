/*
 * Builds a card view for a server-driven screen: the nested component is rendered as its content,
 * an optional action is wired up, and divider, background and notch colors are applied or replaced
 * by a fallback. buildView is the only entry point. generateComponent renders the child through
 * the activity or fragment behind the root view. The private Int? extension chooses between
 * applying a parsed color and running a fallback.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.containercard

import android.view.View
import androidx.constraintlayout.widget.Guideline
import br.com.daldadex.iti.home.presentation.home.component.temp.ServerDrivenUtils
import br.com.iti.iticontainercardview.R
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.serverdriven.extensions.toView
import com.elrerix.iticontainercardview.ItiContainerCardView

class ContainerViewWidget(
    private val component: ServerDrivenComponent,
    private val dividerColor: String? = null,
    private val actionDescription: String,
    private val actionAccentColor: String,
    private val action: List<Action>,
    private val notchColor: String? = null,
    private val backgroundColor: String? = null
) : WidgetView() {
    override fun buildView(rootView: RootView): ItiContainerCardView {
        return ItiContainerCardView(rootView.context).apply {
            // If the child renders to null, no content is added and the card stays empty.
            generateComponent(rootView, component)?.let { addContent(it) }
            // An empty list hides the action explicitly. In the else branch nothing hides it when
            // resolution fails, so it keeps the card's initial visibility.
            if (action.isEmpty()) {
                showAction(false)
            } else {
                // The action is only shown when both its handler and its accent color can be resolved
                ServerDrivenUtils.buildCustomActions(action, rootView)?.let { customActions ->
                    ServerDrivenUtils.parseColor(actionAccentColor)?.let { accentColor ->
                        setupAction(
                            actionDescription,
                            accentColor = accentColor,
                            onClick = customActions
                        )
                        showAction(true)
                    }
                }
            }
            // A null parsed color triggers the fallback: the divider and notch are hidden, while
            // the background is reset by passing null.
            ServerDrivenUtils.parseColor(dividerColor).setColorOrFallback({ changeDividerViewColor(it) }, { showDivider(false) })
            ServerDrivenUtils.parseColor(backgroundColor).setColorOrFallback({ changeBackgroundColor(it) }, { changeBackgroundColor(null) })
            ServerDrivenUtils.parseColor(notchColor).setColorOrFallback({ changeNotchColor(it) }, { showNotch(false) })
            // Pins the end guideline to zero offset from the parent's end, if the layout contains
            // it.
            findViewById<Guideline>(R.id.gdEnd)?.setGuidelineEnd(0)
        }
    }

    /**
     * Any root view that is not activity- or fragment-based throws, which aborts buildView.
     */
    private fun generateComponent(rootView: RootView, component: ServerDrivenComponent): View? {
        return when (rootView) {
            is ActivityRootView -> component.toView(rootView.activity)
            is FragmentRootView -> component.toView(rootView.fragment)
            else -> throw HomeServerDrivenLoadViewException()
        }
    }

    /**
     * colorFunction returns the non-null Unit, so the elvis operator falls through only when the
     * receiver itself is null, and exactly one function runs.
     */
    private fun Int?.setColorOrFallback(colorFunction: (Int) -> Unit, fallbackFunction: () -> Unit) {
        this?.let {
            colorFunction(it)
        } ?: fallbackFunction()
    }
}
