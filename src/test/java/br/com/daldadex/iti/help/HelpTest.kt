/*
 * Robolectric tests for the help feature: the help home view model loading CMS subjects and FAQs
 * from a mock GraphQL server, the subject FAQ list and detail screens, and the header view's help
 * label. Each test starts a fresh mock server and initializes the help feature against it in
 * start(). The view model must therefore be fetched from the Koin context only after that setup.
 * Tests drive the view model by polling its view state on the main looper, because the HTTP
 * answers arrive on the server's threads. The server serves answers in the order they are
 * enqueued, so the subject answer is queued before the FAQ answer.
 */
package br.com.daldadex.iti.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contacts.ui.AttendanceContactActivity
import br.com.daldadex.iti.help.di.HelpKoinContext
import br.com.daldadex.iti.help.domain.ActionModel
import br.com.daldadex.iti.help.domain.Help
import br.com.daldadex.iti.help.domain.HelpEntityType
import br.com.daldadex.iti.help.domain.ViewState
import br.com.daldadex.iti.help.init.HelpInitializer
import br.com.daldadex.iti.help.init.HelpParams
import br.com.daldadex.iti.help.routes.HelpExternalRoutes
import br.com.daldadex.iti.help.ui.HelpHomeActivityViewModel
import br.com.daldadex.iti.help.ui.HelpListActivity
import br.com.daldadex.iti.help.ui.HelpListDetailActivity
import br.com.daldadex.iti.help.ui.custom.HeaderSimpleView
import br.com.daldadex.iti.help.util.HelpConfigProvider
import br.com.daldadex.iti.help.util.HelpSessionProvider
import br.com.daldadex.sdk.cms.repository.CMSRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HelpTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start()
        // Points the CMS repository at the mock server, so every GraphQL query in a test reaches
        // the responses queued there. The /stacks prefix is what the request check in the first
        // test expects.
        CMSRepositoryImpl.graphQlBaseUrl = server.url("/stacks").toString()
        // The session, config and route providers do nothing. The config reports a non-production
        // environment, which is what makes the queries carry environment=homol.
        HelpInitializer.instance.initialize(
            HelpParams(
                app,
                object : HelpSessionProvider {
                    override fun setEntityType(entityType: HelpEntityType) = Unit
                    override fun startSession() = Unit
                },
                object : HelpConfigProvider { override fun isProductionEnvironment() = false },
                object : HelpExternalRoutes {
                    override fun openOnboarding(activityContext: Context, selectedFlow: String, onboardingMethodology: String?) = Unit
                }
            )
        )
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Resolved from the Koin app that HelpInitializer builds in start(), so it is valid only after
     * that setup has run.
     */
    private fun viewModel(): HelpHomeActivityViewModel = HelpKoinContext.getKoinApp().koin.get()

    /**
     * Starts the view model and polls up to 500 times, each time running pending main-looper work
     * and then sleeping 10 ms, until the state is Success or Error. That gives the server's
     * threads about five seconds of real time. If neither state is reached, the last state is
     * returned, and the !! throws when it is still null.
     */
    private fun HelpHomeActivityViewModel.startAndWait(): ViewState {
        start()
        repeat(500) {
            ShadowLooper.idleMainLooper()
            val state = viewState.value
            if (state is ViewState.Success || state is ViewState.Error) return state
            Thread.sleep(10)
        }
        return viewState.value!!
    }

    @Test
    fun `the help content loads the subjects in order, then the FAQs of each kind of client`() {
        // Subjects arrive with position 2 before position 1, and the view model is expected to
        // sort them by that field, giving Conta then Pix.
        server.enqueue(MockResponse().setBody("""{"data":{"all_faqs_nl_subject":{"items":[
            {"title":"Pix","description":"about pix","posi_o":2},{"title":"Conta","description":"about the account","posi_o":1}]}}}"""))
        // One FAQ for non-clients carries an action edge and no user_type; the other is for
        // clients, with user_type 2.
        server.enqueue(MockResponse().setBody("""{"data":{"all_faqs_nl":{"items":[
            {"title":"How do I open an account?","subject":"Conta","content":"Download the app","iti_client":false,
             "actionConnection":{"edges":[{"node":{"title":"chat","action":"iti://chat"}}]}},
            {"title":"Pix limits","subject":"Pix","content":"Up to 1000","iti_client":true,"user_type":2}]}}}"""))

        val viewModel = viewModel()
        val state = viewModel.startAndWait()
        // On failure the assertion message shows the error's cause message, the quickest clue to a
        // parsing or request problem.
        assertTrue((state as? ViewState.Error)?.error?.cause?.message.toString(), state is ViewState.Success)

        assertEquals(listOf("Conta", "Pix"), viewModel.getSubjects().map { it.title })
        assertEquals("about the account", viewModel.getSubjects().first().description)
        // The action node is mapped onto the FAQ fields: its action becomes phoneNumber, its title
        // becomes iconName, and a missing user_type becomes -1.
        val prospect = viewModel.getFaqs(itiClient = false).single()
        assertEquals("How do I open an account?", prospect.title)
        assertEquals("Conta", prospect.subject)
        assertEquals("iti://chat", prospect.phoneNumber)
        assertEquals("chat", prospect.iconName)
        assertEquals(-1, prospect.userType)
        assertEquals(2, viewModel.getFaqs(itiClient = true).single().userType)

        // Requests are taken in the order they were made: the subject query first, then the FAQ
        // query.
        val subjects = server.takeRequest()
        // The subject request path is the /stacks prefix followed by the key segment the
        // repository appends.
        assertEquals("/stacks/CMS_API_KEY_PLACEHOLDER", subjects.requestUrl!!.encodedPath)
        assertEquals("homol", subjects.requestUrl!!.queryParameter("environment"))
        assertTrue(subjects.requestUrl!!.queryParameter("query")!!.contains("all_faqs_nl_subject"))
        assertTrue(server.takeRequest().requestUrl!!.queryParameter("query")!!.contains("all_faqs_nl(locale"))
    }

    @Test
    fun `a failed subject search reports the error and never asks for the FAQs`() {
        server.enqueue(MockResponse().setResponseCode(500))
        val state = viewModel().startAndWait()
        assertTrue(state is ViewState.Error)
        // Only the subject request was made, so a failed subject load stops the chain before the
        // FAQ query.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun `a subject's FAQ list opens a FAQ's detail and its footer the contacts screen`() {
        val faq = Help("Pix limits", "Up to <b>1000</b>", 0, question = "What are the limits?",
            action = ActionModel("iti://pix"), buttonText = "Open Pix")
        // The list screen gets its subject and its FAQs through these two extras.
        val intent = Intent(app, HelpListActivity::class.java)
            .putExtra("HELP_ITEMS_DATA", Help("Pix", "about pix", 0))
            .putParcelableArrayListExtra("BUNDLE_HELP_ITEMS_FAQ", arrayListOf(faq))
        val list = Robolectric.buildActivity(HelpListActivity::class.java, intent).setup().get()
        // The header shows the subject title in lower case, so Pix is expected as pix.
        assertEquals("pix", list.findViewById<HeaderSimpleView>(R.id.loginHelpHeader).titleView.text.toString())

        val rows = list.findViewById<RecyclerView>(R.id.rvHelpHomeList)
        // Robolectric does not lay out the list on its own. Without this measure and layout no
        // view holder is bound, and the lookup below returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Pix limits", row.findViewById<TextView>(R.id.tvHelpListItemTitle).text.toString())
        row.performClick()
        // Tapping a row starts the detail screen, and that intent carries the lower-cased subject
        // as its title extra.
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(HelpListDetailActivity::class.java.name, detailIntent.component!!.className)
        assertEquals("pix", detailIntent.getStringExtra("HELP_ITEM_TITLE"))

        list.findViewById<View>(R.id.clHelpFooter).performClick()
        val contacts = shadowOf(list).nextStartedActivity
        assertEquals(Uri.parse("iti://contatos"), contacts.data)
        assertEquals(AttendanceContactActivity::class.java.name, app.packageManager.resolveActivity(contacts, 0)!!.activityInfo.name)

        // The detail is built from the captured intent, so it gets the same FAQ the row passed on.
        val detail = Robolectric.buildActivity(HelpListDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("Pix limits", detail.findViewById<TextView>(R.id.tvHelpTitleDetail).text.toString())
        assertEquals("What are the limits?", detail.findViewById<TextView>(R.id.tvHelpQuestionDetail).text.toString())
        assertEquals("pix", detail.findViewById<HeaderSimpleView>(R.id.loginHelpHeaderDetail).titleView.text.toString())
        // The action's check splits the address on a hidden delimiter, which decodes to nothing here, so the
        // action button stays hidden.
        assertEquals(View.GONE, detail.findViewById<Button>(R.id.btnGradient).visibility)
    }

    @Test
    fun `a header shown with help takes its help label`() {
        // With showHelp set, the header's help button takes its text from the buttonHelp
        // attribute.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.buttonHelp, "Ajuda").addAttribute(R.attr.showHelp, "true").build()
        assertEquals("Ajuda", HeaderSimpleView(app, attrs).helpButton.text.toString())
    }
}
