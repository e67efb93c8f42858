/*
 * Robolectric tests of the menu screen, run against the server answers that MenuTestFeature stubs.
 * Each test sets the "/menu/header" and "/menu/body" answers before startMenu, because starting
 * the activity makes it send both requests at once. After every start or interaction the test
 * calls settle, so the IO replies and main-looper work land before any view is checked. Views are
 * found by walking the whole view tree with tree, and labels reads the shown menu buttons under
 * one container.
 */
package br.com.daldadex.iti.feature.menu

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import br.com.daldadex.iti.feature.menu.MenuTestFeature.Companion.body
import br.com.daldadex.iti.feature.menu.MenuTestFeature.Companion.header
import br.com.daldadex.iti.feature.menu.MenuTestFeature.Companion.section
import br.com.daldadex.iti.feature.presentation.serverdriven.activity.MenuActivity
import br.com.daldadex.iti.menu.R
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.components.inputSearchBar.IdsInputSearchBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own server and
     * its own recorded actions. The init block has already set up the server-driven layer and the
     * menu module before any activity starts.
     */
    private val feature = MenuTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * setup drives the activity to resumed, which fires the menu requests; settle then waits for
     * their replies and runs the UI work they post.
     */
    private fun startMenu(): MenuActivity =
        Robolectric.buildActivity(MenuActivity::class.java).setup().get().also { feature.settle() }

    /**
     * Keeps only shown IdsMenuButtons, so buttons in a gone body, or buttons a search has hidden,
     * are left out. The labels come in the tree's depth-first order.
     */
    private fun MenuActivity.labels(id: Int): List<String> =
        findViewById<View>(id).tree().filter { it.isShown }.filterIsInstance<IdsMenuButton>().map { it.getLabel() }

    @Test
    fun `the menu shows the server's header and default body in place of its shimmers`() {
        feature.answer("/menu/header", header("Buscar serviços"))
        feature.answer("/menu/body", body(section("Pagar", "Pix", "Boleto"), section("Cartões", "Fatura")))

        val menu = startMenu()

        val searchBar = menu.findViewById<View>(R.id.contentMenuHeaderServerDriven).tree()
            .filterIsInstance<IdsInputSearchBar>().single()
        assertEquals("Buscar serviços", searchBar.findViewById<EditText>(com.daldadex.ids.components.R.id.ids_input_search_bar_input).hint)
        // Section titles are text widgets rather than buttons, so only the three button labels
        // come back, in the order of the two sections.
        assertEquals(listOf("Pix", "Boleto", "Fatura"), menu.labels(R.id.contentMenuBodyDefaultServerDriven))
        assertEquals(View.GONE, menu.findViewById<View>(R.id.idsHeaderShimmer).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.shimmerBody).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.contentMenuBodySearchableServerDriven).visibility)
    }

    @Test
    fun `focusing the search bar opens the searchable body, which shows the items matching the typed text`() {
        feature.answer("/menu/header", header("Buscar"))
        feature.answer("/menu/body", body(section("Pagar", "Pix", "Boleto"), section("Cartões", "Fatura")))
        val menu = startMenu()
        val input = menu.findViewById<View>(R.id.contentMenuHeaderServerDriven).tree()
            .filterIsInstance<IdsInputSearchBar>().single()
            .findViewById<EditText>(com.daldadex.ids.components.R.id.ids_input_search_bar_input)

        // Focusing fires the header's focus action, which opens the searchable body and hides the
        // default one.
        input.requestFocus()
        feature.settle()
        assertEquals(View.GONE, menu.findViewById<View>(R.id.contentMenuBodyDefaultServerDriven).visibility)
        assertEquals(listOf("Pix", "Boleto", "Fatura"), menu.labels(R.id.contentMenuBodySearchableServerDriven))

        input.setText("fatura")
        feature.settle()
        assertEquals(listOf("Fatura"), menu.labels(R.id.contentMenuBodySearchableServerDriven))

        // "fatira" differs from the keyword "fatura" in one letter and still finds Fatura, so the
        // asserted search accepts near matches. Further down, "xyzwq" matches nothing and leaves
        // no shown button.
        input.setText("fatira")
        feature.settle()
        assertEquals(listOf("Fatura"), menu.labels(R.id.contentMenuBodySearchableServerDriven))

        input.setText("bolet")
        feature.settle()
        assertEquals(listOf("Boleto"), menu.labels(R.id.contentMenuBodySearchableServerDriven))

        input.setText("xyzwq")
        feature.settle()
        assertEquals(emptyList<String>(), menu.labels(R.id.contentMenuBodySearchableServerDriven))
    }

    @Test
    fun `without the server the menu shows the bundled header and body`() {
        // No answers are set, so both requests get a 500 and the screen falls back to the header
        // and body bundled with the module. Its labels differ from the stubbed ones.
        val menu = startMenu()

        assertEquals(1, menu.findViewById<View>(R.id.contentMenuHeaderServerDriven).tree().filterIsInstance<IdsInputSearchBar>().size)
        assertEquals(
            listOf("Pix", "Pagar boleto", "Cartão de crédito"),
            menu.labels(R.id.contentMenuBodyDefaultServerDriven)
        )
    }

    @Test
    fun `a body the server sent is kept with its content tag and shown when the server fails later`() {
        feature.answer("/menu/header", header("Buscar"))
        feature.answer("/menu/body", body(section("Pagar", "Pix")), contentTag = "v1")
        startMenu()
        // takeRequest blocks until a request arrives. These two calls drain the header and body
        // requests of the first start, so the next pair belongs to the second start.
        feature.server.takeRequest()
        feature.server.takeRequest()

        // With the body answer gone, the body request now gets a 500. The menu must still send the
        // stored tag "v1" and show the stored body.
        feature.answers.remove("/menu/body")
        val menu = startMenu()

        // The two requests are picked out by path because their order is not fixed.
        val requests = listOf(feature.server.takeRequest(), feature.server.takeRequest())
        assertEquals("v1", requests.single { it.path == "/menu/body" }.getHeader("x-menu-content-tag"))
        assertEquals(listOf("Pix"), menu.labels(R.id.contentMenuBodyDefaultServerDriven))
    }

    @Test
    fun `back reports the back action and closes the menu after its closing animation`() {
        val menu = startMenu()

        menu.onBackPressed()
        feature.settle()

        // The analytics handler records every action, so "voltar" must be the only one sent.
        assertEquals(listOf("voltar"), feature.actions.map { it.action })
        assertTrue(menu.isFinishing)
    }

    /**
     * Pre-order flattening: the view itself comes first, then each child's subtree in child order.
     * A view that is not a ViewGroup yields only itself.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())
}
