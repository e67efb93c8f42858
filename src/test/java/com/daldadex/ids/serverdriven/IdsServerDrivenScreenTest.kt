/*
 * Initialises IdsServerDrivenSetup with a debug Beagle config and turns inline JSON screens into
 * views with toView. Results are read through a depth-first walk of the view tree. One test
 * resolves a context binding into an IdsText and runs a registered custom action from a menu
 * button. The others lay out scroll managers nested in each other and in the proxy widget, and
 * check that the inner text still shows. Every test initialises the setup again before building
 * views.
 */
package com.daldadex.ids.serverdriven

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory
import br.com.zup.beagle.android.setup.BeagleConfig
import br.com.zup.beagle.android.setup.Environment
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.core.Flex
import br.com.zup.beagle.android.widget.core.FlexDirection
import br.com.zup.beagle.android.widget.core.Style
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.view.proxy.IDSScrollManagerProxyWidget
import com.daldadex.ids.serverdriven.extensions.toView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An action the test registers with the setup: it records the message it carries. */
class RecordAction(val message: String) : Action {
    override fun execute(rootView: RootView, origin: View) {
        recorded += message
    }

    /**
     * The list lives in the companion because the action instance is built from the JSON and never
     * held by the test. Its entries persist across tests in the same process.
     */
    companion object {
        val recorded = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
class IdsServerDrivenScreenTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti) }
        .setup().get()

    /**
     * Builds a pre-order list of this view and every descendant, with children in index order.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    @Test
    fun `screens from JSON are shown with the IDS widgets, their bindings read and their actions run`() {
        // The cast is unchecked because Class<RecordAction> is cast to Class<Action> for the
        // actions list.
        @Suppress("UNCHECKED_CAST")
        IdsServerDrivenSetup.initialize(
            IDSServerDrivenConfig(
                application = activity.application,
                config = object : BeagleConfig {
                    // No request is made in these tests, because components come from inline
                    // strings.
                    override val environment = Environment.DEBUG
                    override val baseUrl = "https://bff.example"
                },
                actions = listOf(RecordAction::class.java as Class<Action>),
            )
        )
        // The screen context "user" supplies the name that the binding @{user.name} reads into the
        // title text.
        val greeting = """
            {"_beagleComponent_": "beagle:screen", "id": "home",
             "context": {"id": "user", "value": {"name": "Ana"}},
             "child": {"_beagleComponent_": "custom:idslivesectionwidget",
               "child": {"_beagleComponent_": "custom:idstextwidget", "text": "Olá, @{user.name}", "styleConfig": {"type": "TITLE"}}}}
        """.trimIndent()
        // The action type is custom: followed by the lower-cased class name, the same form the
        // widget types use.
        val menu = """
            {"_beagleComponent_": "beagle:screen", "id": "menu",
             "child": {"_beagleComponent_": "custom:idsmenugridlayoutwidget", "children": [
               {"_beagleComponent_": "custom:idsmenubuttonwidget", "label": "Pix", "imageValue": "\ue010",
                "actionClick": [{"_beagleAction_": "custom:recordaction", "message": "pix"}]}
             ]}}
        """.trimIndent()
        val serializer = BeagleJsonSerializerFactory.serializer

        // The JSON is deserialized into a component, which is then built as a view for the
        // activity.
        val greetingView = serializer.deserializeComponent(greeting).toView(activity)
        activity.setContentView(greetingView)
        assertEquals(listOf("Olá, Ana"), greetingView.all<IdsText>().map { it.text.toString() })

        val menuView = serializer.deserializeComponent(menu).toView(activity)
        activity.setContentView(menuView)
        // single() also checks that the grid built exactly one menu button.
        menuView.all<IdsMenuButton>().single().performClick()
        assertEquals(listOf("pix"), RecordAction.recorded)
    }

    private val saldo = """{"_beagleComponent_": "custom:idstextwidget", "text": "Saldo", "styleConfig": {"type": "TITLE"}}"""

    /**
     * Passing another scrollManager result as the child nests one manager inside the other.
     */
    private fun scrollManager(direction: String, child: String) =
        """{"_beagleComponent_": "custom:idsscrollmanagerwidget", "scrollDirection": "$direction", "children": [$child]}"""

    /** Shows the view [build] makes and runs its layout; returns the texts it shows. */
    private fun layOut(build: (RootView) -> View): List<String> {
        // The setup is initialised again, this time with no custom actions.
        IdsServerDrivenSetup.initialize(IDSServerDrivenConfig(activity.application, object : BeagleConfig {
            override val environment = Environment.DEBUG
            override val baseUrl = "https://bff.example"
        }))
        // Each builder receives a root view tied to the activity.
        val view = build(ActivityRootView(activity, View.NO_ID, ""))
        activity.setContentView(view)
        // Idling the main looper runs the work posted while the view was attached.
        shadowOf(Looper.getMainLooper()).idle()
        return view.all<IdsText>().map { it.text.toString() }
    }

    private fun component(json: String) = BeagleJsonSerializerFactory.serializer.deserializeComponent(json)

    @Test
    fun `a section holding a nested scroll manager is laid out`() {
        // Two vertical managers, one inside the other, wrap the Saldo text.
        val texts = layOut { component(scrollManager("VERTICAL", scrollManager("VERTICAL", saldo))).toView(activity) }
        assertEquals(listOf("Saldo"), texts)
    }

    @Test
    fun `proxy sections holding nested scroll managers are laid out`() {
        // The loop runs horizontal with no flex set, then vertical with a column flex direction.
        for ((direction, flex) in listOf("HORIZONTAL" to null, "VERTICAL" to Flex(flexDirection = FlexDirection.COLUMN))) {
            // Built directly: the JSON reader sets no style, and toView cannot write the proxy back to JSON
            val texts = layOut { rootView ->
                IDSScrollManagerProxyWidget(listOf(component(scrollManager(direction, saldo))))
                    .apply { style = Style(flex = flex) }.buildView(rootView)
            }
            assertEquals(listOf("Saldo"), texts)
        }
    }
}
