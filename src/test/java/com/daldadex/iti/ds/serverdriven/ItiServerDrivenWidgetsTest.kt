/*
 * Robolectric tests that build the app's server-driven widgets and actions and inspect the
 * design-system views they produce. The first test deserializes a screen JSON that declares a
 * context and checks that bound expressions reach each widget's state. The second builds a
 * shortcut widget directly and checks that its actions wait for a click. The third runs the
 * migration bottom sheet action and the global error action against an ActivityRootView on the
 * same activity. Each test instance gets a themed activity with the server-driven setup already
 * initialized.
 */
package com.daldadex.iti.ds.serverdriven

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory
import br.com.zup.beagle.android.widget.ActivityRootView
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsCollapsedBanner
import com.daldadex.ids.components.IdsHubRetry
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsMediumBanner
import com.daldadex.ids.components.IdsReactButton
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.serverdriven.extensions.toView
import com.daldadex.iti.ds.serverdriven.contracts.actions.errors.IDSGlobalErrorAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.migration.MigrationBottomSheetAction
import com.daldadex.iti.ds.serverdriven.contracts.widgets.button.IDSShortcutWidget
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ItiServerDrivenWidgetsTest {

    /**
     * The setup is chained onto activity creation so that it is done before any component is
     * deserialized or built, and it is repeated for each test instance.
     */
    private val activity = idsActivity().also {
        ItiServerDrivenSetup.initialize(it.application, false, NetworkConfig("http://localhost/", OkHttpClient(), PlainCharon()))
    }

    @Test
    fun `the banners, react button, hub retry and lottie widgets are built with their bound state`() {
        val json = """
            {"_beagleComponent_": "beagle:screen", "id": "iti|offers",
             "context": {"id": "state", "value": {"banner": "DISABLED", "react": "LIKE_PRESSED"}},
             "child": {"_beagleComponent_": "custom:itidsmenusectionwidget", "title": "Ofertas", "children": [
               {"_beagleComponent_": "custom:idscollapsedbannerwidget", "styleConfig": {"state": "@{state.banner}"},
                "infoText": {"description": "Limite", "title": "Crédito"}},
               {"_beagleComponent_": "custom:idsreactbuttonwidget", "styleConfig": {"state": "ENABLED", "contrast": "ON_DARK"},
                "currentState": "@{state.react}"},
               {"_beagleComponent_": "custom:itidshubretrywidget", "content": {"description": "Falhou", "hint": "Tentar de novo"}},
               {"_beagleComponent_": "custom:idsmediumbannerwidget", "styleConfig": {"state": "LOADING"},
                "child": {"_beagleComponent_": "custom:itidsmenusectionwidget", "title": "Oferta"}},
               {"_beagleComponent_": "custom:idslottiewidget", "animation": "celebration.json"}
             ]}}
        """.trimIndent()

        // Deserializes the JSON, builds the views against the activity and flattens them, so each
        // widget can be found by type; each single() also checks that its widget appears exactly
        // once.
        val views = BeagleJsonSerializerFactory.serializer.deserializeComponent(json).toView(activity).tree()

        val collapsed = views.filterIsInstance<IdsCollapsedBanner>().single()
        val described = collapsed.findViewById<View>(com.daldadex.ids.components.R.id.collapsed_banner_container).contentDescription
        // The binding resolves state.banner to DISABLED, so the banner is disabled. Its
        // container's description joins the info title and then the description with a comma.
        assertEquals(false to "Crédito, Limite", collapsed.isEnabled to described)
        // The binding resolves state.react to LIKE_PRESSED, which the react button shows as
        // selected.
        assertEquals(true, views.filterIsInstance<IdsReactButton>().single().isSelected)
        val retry = views.filterIsInstance<IdsHubRetry>().single()
        assertEquals("Falhou" to "Tentar de novo", retry.messageText to retry.actionText)
        // The medium banner's LOADING state is a literal here, not a binding, and it puts the
        // banner in its loading state.
        assertEquals(true, views.filterIsInstance<IdsMediumBanner>().single().isLoading)
        assertEquals(1, views.filterIsInstance<LottieAnimationView>().size)
    }

    @Test
    fun `a shortcut runs its click actions on a tap, not when it is built`() {
        val ran = mutableListOf<String>()
        // Built directly rather than from JSON, with the state wrapped in Bind.Value as a fixed
        // value that needs no context.
        val shortcut = IDSShortcutWidget(
            IDSShortcutWidget.StyleConfig(Bind.Value(IDSShortcutWidget.State.ENABLED), viewStyle = IDSShortcutWidget.ViewStyle.PRIMARY_FILLED),
            actionClick = listOf(Record("tap", ran))
        ).buildView(ActivityRootView(activity, View.NO_ID, ""))
        // Building the view must not run the click actions.
        assertEquals(emptyList<String>(), ran)

        // A single click runs the action list once.
        shortcut.performClick()
        assertEquals(listOf("tap"), ran)
    }

    @Test
    fun `the migration sheet shows its countdown and runs its buttons' actions, the error action shows the template error`() {
        val rootView = ActivityRootView(activity, View.NO_ID, "")
        val ran = mutableListOf<String>()
        // Each button's data gets its own recorder, so the test can tell which button's actions
        // ran.
        MigrationBottomSheetAction(
            "Seu cartão vai mudar", "ids_icon_lock_base", "3", 40,
            MigrationBottomSheetAction.MigrationButtonData("Ver mudanças", listOf(Record("changes", ran))),
            MigrationBottomSheetAction.MigrationButtonData("Mudar agora", listOf(Record("now", ran)))
        ).execute(rootView, View(activity))

        // The action shows the sheet as a dialog, and the latest dialog is the one it just opened.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Seu cartão vai mudar", sheet.findViewById<IdsText>(R.id.tvBottomSheetTitle).text.toString())
        // The third argument is shown as the middle title.
        assertEquals("3", sheet.findViewById<IdsText>(R.id.tvMiddleTitle).text.toString())
        // The immediate button runs only the second button's actions, so "changes" is never
        // recorded.
        sheet.findViewById<IdsMainButton>(R.id.idsMainButtonImmediate).performClick()
        assertEquals(listOf("now"), ran)

        // The error action adds a fragment whose transaction runs only when the main looper is
        // idled. That is why the idle comes before the lookup by the simple class name.
        IDSGlobalErrorAction(IDSGlobalErrorAction.ErrorType.CONNECTION).execute(rootView, LinearLayout(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(IdsTemplateError::class.simpleName))
    }
}
