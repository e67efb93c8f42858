/*
 * Runs the safe-list flow as Robolectric activities wired to fixture doubles. Each test restarts
 * the Koin context with a new repository and router, opens a screen from an internal deep link as
 * Android would, and then moves through the navigation graph. Moves happen either by calling
 * `navigate` with generated directions or by clicking buttons, and the test waits on the current
 * destination or on the error fragment tag. The repository records a call string per request, and
 * its `home`, `validation` and `change` lambdas can be swapped to throw. Assertions therefore
 * check both what the screens show and what reached the repository.
 */
package br.com.daldadex.iti.safelist

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.safelist.di.SafeListKoinContext
import br.com.daldadex.iti.safelist.di.SafeListParams
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.presentation.confirmationKey.ConfirmationKeyFragmentDirections
import br.com.daldadex.iti.safelist.presentation.home.HomeListFragmentDirections
import br.com.daldadex.iti.safelist.presentation.insertKey.InsertPixKeyFragmentDirections
import br.com.daldadex.iti.safelist.routes.internal.SafeListInternalDeepLinks
import br.com.daldadex.iti.safelist.routes.internal.SafeListInternalRouterImpl
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.RouterException
import com.daldadex.ids.components.IdsFinishTemplate
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SafeListActivityTest {
    /**
     * New fixtures per test instance, so recorded calls and swapped lambdas never leak between
     * tests.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = SafeListFixtures.Repository()
    private val router = SafeListFixtures.Router()

    @Before
    fun startFeature() {
        // Runs before every test, so each test's screens resolve this test's repository and
        // router.
        SafeListKoinContext.initialize(SafeListParams(app, repository, router))
    }

    /** Starts the screen the internal router's intent names, as Android would. */
    private fun open(link: SafeListInternalDeepLinks): AppCompatActivity {
        // The intent comes from the real internal router. The activity class is loaded from the
        // intent's component and built with that intent, so its extras and deep link are seen.
        val intent = SafeListInternalRouterImpl().buildIntent(app, link)
        val screen = Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Casts the fragment in the safe-list container. It fails if that container holds anything
     * else.
     */
    private val AppCompatActivity.host get() = supportFragmentManager.findFragmentById(R.id.safeListFragment) as NavHostFragment

    /** Runs the main looper (and lets the background work post) until [done] holds. */
    private fun settle(done: () -> Boolean) {
        // At most 200 rounds, each 100 ms of virtual looper time plus 5 ms of real sleep so
        // background work can post. It returns silently when rounds run out.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(5)
        }
    }

    private fun AppCompatActivity.waitFor(destination: Int) {
        // Asserts after settling, so a destination never reached fails here instead of being
        // skipped.
        settle { host.navController.currentDestination?.id == destination }
        assertEquals(destination, host.navController.currentDestination?.id)
    }

    private fun AppCompatActivity.go(directions: NavDirections, destination: Int) {
        // Navigates by directions, skipping the buttons that would normally trigger the move.
        host.navController.navigate(directions)
        waitFor(destination)
    }

    /**
     * The current screen is the nav host's primary navigation fragment. The `!!` fails if none is
     * set.
     */
    private fun AppCompatActivity.screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun AppCompatActivity.text(id: Int) = screen().findViewById<IdsText>(id).text.toString()

    /**
     * Collects the texts of TextViews depth first. Views that are neither a TextView nor a group
     * add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The error is detected by its fragment tag in the activity's own fragment manager.
     */
    private fun AppCompatActivity.errorShown() = supportFragmentManager.findFragmentByTag("IdsTemplateError") != null

    @Test
    fun `the safe list loads its home and shows its contacts, and add stops at the analytics action's hidden tag`() {
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CONTACTS)
        activity.waitFor(R.id.homeListFragment)
        assertEquals("Contatos que recebem acima do limite", activity.text(R.id.safelist_home_text))
        // Opening the contacts link loads the home exactly once.
        assertEquals(listOf("home"), repository.calls)

        val add = activity.screen().findViewById<IdsMainButton>(R.id.safelist_home_add_button)
        assertEquals("Adicionar contato", add.text.toString())
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { add.performClick() }
    }

    @Test
    fun `the create link opens the key screen, whose key is validated for the home's account`() {
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CREATE)
        activity.waitFor(R.id.insertPixKeyFragment)

        // The validation loading screen calls the repository with the account and the key, then
        // moves to confirmation on success.
        activity.go(InsertPixKeyFragmentDirections.callValidatePixKeyLoadingFragment("acc-9", "maria@x.com"), R.id.confirmationKeyFragment)
        assertEquals("validate acc-9 maria@x.com", repository.calls.last())

        // The key page's one data row and its warning banner, and its button label
        val screen = activity.screen()
        // One data row plus the warning banner make the item count of 2.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.safe_list_confirmation_key_recyclerView).adapter!!.itemCount)
        val buttons = screen.findViewById<IdsFixedButtonLayout>(R.id.safe_list_confirmation_key_fixed_button_layout)
        assertEquals("Adicionar", buttons.primaryButton.text.toString())
    }

    @Test
    fun `a validation that times out shows the connection error on the validation screen`() {
        // A timeout during validation shows the connection error.
        repository.validation = { throw SocketTimeoutException("slow") }
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CREATE)
        activity.waitFor(R.id.insertPixKeyFragment)
        activity.host.navController.navigate(InsertPixKeyFragmentDirections.callValidatePixKeyLoadingFragment("acc-9", "maria@x.com"))
        settle { activity.errorShown() }

        assertTrue(activity.errorShown())
        // The error is shown over the loading destination, and navigation stays there.
        assertEquals(R.id.validatePixKeyLoadingFragment, activity.host.navController.currentDestination?.id)
    }

    @Test
    fun `a key with no pix account shows the no-key page, whose second button opens the document input`() {
        // The validation answer has no key, so the flow branches to the no-key page instead of
        // confirmation.
        repository.validation = { SafeListFixtures.validation(hasKey = false) }
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CREATE)
        activity.waitFor(R.id.insertPixKeyFragment)
        activity.go(InsertPixKeyFragmentDirections.callValidatePixKeyLoadingFragment("acc-9", "11999998888"), R.id.noKeyFragment)

        assertEquals("Chave não encontrada", activity.text(R.id.tv_safe_list_no_pix_key_title))
        assertEquals("Adicione pelo CPF ou CNPJ", activity.text(R.id.tv_safe_list_no_pix_key_subtitle))
        val other = activity.screen().findViewById<IdsMainButton>(R.id.btn_safe_list_no_pix_key_secondary)
        assertEquals("Usar CPF ou CNPJ", other.text.toString())
        // The secondary button leads to entering a document number.
        other.performClick()
        activity.waitFor(R.id.inputDocumentFragment)
    }

    @Test
    fun `trying again from the no-key page goes back to typing the key`() {
        repository.validation = { SafeListFixtures.validation(hasKey = false) }
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CREATE)
        activity.waitFor(R.id.insertPixKeyFragment)
        activity.go(InsertPixKeyFragmentDirections.callValidatePixKeyLoadingFragment("acc-9", "11999998888"), R.id.noKeyFragment)

        // The primary button goes back to the screen where the key is typed.
        activity.screen().findViewById<IdsMainButton>(R.id.btn_safe_list_no_pix_key_primary).performClick()
        activity.waitFor(R.id.insertPixKeyFragment)
    }

    @Test
    fun `confirming adds the contact and shows the success page with its three cards`() {
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CREATE)
        activity.waitFor(R.id.insertPixKeyFragment)
        activity.go(InsertPixKeyFragmentDirections.callValidatePixKeyLoadingFragment("acc-9", "maria@x.com"), R.id.confirmationKeyFragment)
        // The add change carries its type, account, key, name, document type and document.
        activity.go(
            ConfirmationKeyFragmentDirections.callSafeListLoadingFragment(ChangeTypeBO.ADD, "acc-9", "maria@x.com", "João Lima", "CPF", "111.444.777-35"),
            R.id.safeListSuccessChangeFragment
        )

        // The recorded call carries account, name and document fields, but not the key.
        assertEquals("add acc-9 João Lima CPF 111.444.777-35", repository.calls.last())
        val texts = activity.screen().findViewById<IdsFinishTemplate>(R.id.idsFinishTemplate).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ver lista", "Pix", "Início")))
    }

    @Test
    fun `deleting a contact from the list sends its id`() {
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CONTACTS)
        activity.waitFor(R.id.homeListFragment)
        activity.go(
            HomeListFragmentDirections.callSafeListLoadingFragment(ChangeTypeBO.DELETE, "acc-9", "c-1"),
            R.id.safeListSuccessChangeFragment
        )
        // A delete reaches the repository with the account and the contact id.
        assertEquals("delete acc-9 c-1", repository.calls.last())
    }

    @Test
    fun `a contact already on the list (HTTP 409) shows its error and no success`() {
        // A router exception with code 409 from the change call shows the error.
        repository.change = { throw BackendException.routerException(RouterException("conflict", 409)) }
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CONTACTS)
        activity.waitFor(R.id.homeListFragment)
        activity.host.navController.navigate(HomeListFragmentDirections.callSafeListLoadingFragment(ChangeTypeBO.ADD, "acc-9", name = "João Lima"))
        settle { activity.errorShown() }

        assertTrue(activity.errorShown())
        // On that error navigation stays on the loading destination and never reaches the success
        // page.
        assertEquals(R.id.safeListLoadingFragment, activity.host.navController.currentDestination?.id)
    }

    @Test
    fun `a home that fails to load shows the connection error, and retrying loads it again`() {
        // The lambda reads `fail` on each call, so after the flag is cleared the retry's home call
        // succeeds.
        var fail = true
        repository.home = { if (fail) throw UnknownHostException("offline") else SafeListFixtures.home(emptyList()) }
        val activity = open(SafeListInternalDeepLinks.SAFE_LIST_CONTACTS)
        // The home never appears, because its first load throws. The test waits for the error
        // fragment instead.
        settle { activity.errorShown() }
        assertTrue(activity.errorShown())

        fail = false
        val error = activity.supportFragmentManager.findFragmentByTag("IdsTemplateError")!!
        // The retry is the primary button of the error template's fixed button layout, found in
        // the template library's own resources.
        error.requireView().findViewById<IdsFixedButtonLayout>(com.daldadex.ids.components.R.id.idsFixedButtonLayout).primaryButton.performClick()
        activity.waitFor(R.id.homeListFragment)
        // Retrying loads the home a second time, so the repository saw two home calls.
        assertEquals(listOf("home", "home"), repository.calls)
    }
}
