// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// Building views from components, reading bindings and running actions.
package br.com.zup.beagle.android.utils

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.analytics.AnalyticsRecord
import br.com.zup.beagle.android.setup.BeagleEnvironment
import br.com.zup.beagle.android.components.layout.Screen
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.util.WeakHashMap

/**
 * Turns components into views, and keeps each screen's context values (by root view). A screen
 * rendered while another one is being built (a widget showing a child through its own view group)
 * starts with the contexts of the one being built.
 */
object BeagleRenderer {
    private val contexts = WeakHashMap<RootView, MutableMap<String, Any?>>()
    private val building = ArrayDeque<RootView>()

    fun build(component: ServerDrivenComponent, rootView: RootView): View {
        (component as? ContextComponent)?.context?.let { setContext(rootView, it) }
        building.addLast(rootView)
        try {
            return when (component) {
                is Screen -> build(component.child, rootView)
                is WidgetView -> component.buildView(rootView)
                else -> throw IllegalArgumentException("Cannot build a view for ${component::class.java.name}")
            }
        } finally {
            building.removeLast()
        }
    }

    internal fun inheritContexts(rootView: RootView) {
        val parent = building.lastOrNull()?.takeIf { it !== rootView } ?: return
        contexts[parent]?.let { contexts.getOrPut(rootView) { mutableMapOf() }.putAll(it) }
    }

    fun setContext(rootView: RootView, data: ContextData) {
        contexts.getOrPut(rootView) { mutableMapOf() }[data.id] = data.value
    }

    fun clearContexts(rootView: RootView) {
        contexts.remove(rootView)
    }

    internal fun removeContext(rootView: RootView, id: String) {
        contexts[rootView]?.remove(id)
    }

    /** The value of [bind]: its own value, or its expression read from the screen's context. */
    @Suppress("UNCHECKED_CAST")
    fun <T> evaluate(rootView: RootView, bind: Bind<T>): T? = when (bind) {
        is Bind.Value<*> -> bind.value as T
        is Bind.Expression<*> -> evaluateExpression(rootView, bind.value, bind.type)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> evaluateExpression(rootView: RootView, text: String, type: java.lang.reflect.Type?): T? {
        val gson = BeagleJsonSerializerFactory.serializer.gson
        val whole = WHOLE.matchEntire(text.trim())
        if (whole != null) {
            val element = lookUp(rootView, whole.groupValues[1]) ?: return null
            return if (type == null) gson.fromJson(element, Any::class.java) as T else gson.fromJson<T>(element, type)
        }
        return PART.replace(text) { match ->
            val element = lookUp(rootView, match.groupValues[1])
            when {
                element == null -> ""
                element.isJsonPrimitive -> element.asString
                else -> element.toString()
            }
        } as T
    }

    /** Reads "id.a.b" or "id.list[0]" from the context named id. */
    private fun lookUp(rootView: RootView, path: String): JsonElement? {
        val gson = BeagleJsonSerializerFactory.serializer.gson
        val steps = path.replace("[", ".").replace("]", "").split('.').filter { it.isNotEmpty() }
        val values = contexts[rootView] ?: return null
        if (steps.isEmpty() || !values.containsKey(steps[0])) return null
        var element: JsonElement = gson.toJsonTree(values[steps[0]])
        for (step in steps.drop(1)) {
            element = when {
                element.isJsonObject -> element.asJsonObject.get(step) ?: return null
                element.isJsonArray -> step.toIntOrNull()?.let { element.asJsonArray.get(it) } ?: return null
                else -> return null
            }
        }
        return element.takeUnless { it is JsonNull }
    }

    private val WHOLE = Regex("^@\\{([^}]*)\\}$")
    private val PART = Regex("@\\{([^}]*)\\}")
}

/** Calls [observes] with the value of [bind] (once: this stand-in does not watch the context for changes). */
fun <T> ServerDrivenComponent.observeBindChanges(rootView: RootView, view: View, bind: Bind<T>, observes: (T?) -> Unit) {
    observes(BeagleRenderer.evaluate(rootView, bind))
}

/** Runs [actions] for an event on [origin]; while they run, [context] (if any) can be read by their bindings. */
fun ServerDrivenComponent.handleEvent(
    rootView: RootView,
    origin: View,
    actions: List<Action>,
    context: ContextData? = null,
    analyticsValue: String? = null,
) = runActions(rootView, origin, actions, context)

fun ServerDrivenComponent.handleEvent(
    rootView: RootView,
    origin: View,
    action: Action,
    context: ContextData? = null,
    analyticsValue: String? = null,
) = runActions(rootView, origin, listOf(action), context)

/** The same, for an action that runs other actions. */
fun Action.handleEvent(
    rootView: RootView,
    origin: View,
    actions: List<Action>,
    context: ContextData? = null,
    analyticsValue: String? = null,
) = runActions(rootView, origin, actions, context)

fun Action.handleEvent(
    rootView: RootView,
    origin: View,
    action: Action,
    context: ContextData? = null,
    analyticsInfo: String? = null,
) = runActions(rootView, origin, listOf(action), context)

private fun runActions(rootView: RootView, origin: View, actions: List<Action>, context: ContextData?) {
    context?.let { BeagleRenderer.setContext(rootView, it) }
    try {
        actions.forEach { action ->
            action.execute(rootView, origin)
            record(action)
        }
    } finally {
        context?.let { BeagleRenderer.removeContext(rootView, it.id) }
    }
}

/** An action whose analytics are enabled is reported to the SDK's analytics provider after it runs. */
private fun record(action: Action) {
    val analytics = (action as? AnalyticsAction)?.analytics as? ActionAnalyticsConfig.Enabled ?: return
    BeagleEnvironment.beagleSdk?.analyticsProvider?.createRecord(
        AnalyticsRecord(type = "action", additionalEntries = analytics.additionalEntries)
    )
}

/** The value of [bind] for an action. */
fun <T> Action.evaluateExpression(rootView: RootView, origin: View, bind: Bind<T>): T? =
    BeagleRenderer.evaluate(rootView, bind)

fun <T> Bind<T>.evaluate(rootView: RootView, origin: View, caller: Action): T? =
    BeagleRenderer.evaluate(rootView, this)

/** Shows the screen described by [screenJson] in this view group, in place of what it held. */
fun ViewGroup.renderScreen(
    activity: AppCompatActivity,
    screenJson: String,
    screenId: String = "",
    shouldResetContext: Boolean = false,
) = show(ActivityRootView(activity, id, screenId), screenJson, shouldResetContext)

fun ViewGroup.renderScreen(
    fragment: Fragment,
    screenJson: String,
    screenId: String = "",
    shouldResetContext: Boolean = false,
) = show(FragmentRootView(fragment, id, screenId), screenJson, shouldResetContext)

internal fun ViewGroup.show(rootView: RootView, screenJson: String, shouldResetContext: Boolean) {
    if (shouldResetContext) BeagleRenderer.clearContexts(rootView) else BeagleRenderer.inheritContexts(rootView)
    val component = BeagleJsonSerializerFactory.serializer.deserializeComponent(screenJson)
    val screenName = (component as? Screen)?.id ?: rootView.getScreenId()
    val provider = BeagleEnvironment.beagleSdk?.analyticsProvider
    if (screenName.isNotEmpty() && provider?.getConfig()?.enableScreenAnalytics == true) {
        provider.createRecord(AnalyticsRecord(type = "screen", screen = screenName))
    }
    val view = BeagleRenderer.build(component, rootView)
    removeAllViews()
    addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}
