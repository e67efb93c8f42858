package br.com.daldadex.it.features.transfer.search

import android.os.Looper
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.presentation.payment.ContactScreenState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.core.StateSuccess
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The contacts search: contacts outside the user's list (behind its toggle) and the beneficiaries screen state. */
@RunWith(RobolectricTestRunner::class)
class SearchContactsViewModelTest {

    private inline fun <reified T> fake(answers: Map<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answers[m.name] } as T

    private val found = listOf(SearchContactsResponse())
    private fun viewModel(beneficiaries: Single<List<ContactsBeneficiariesResponse>>, local: List<ContactsBeneficiariesResponse>, external: Boolean) =
        SearchContactsViewModel(
            ContactsUseCase(
                fake(mapOf("searchContacts" to Single.just(found), "fetchBeneficiaries" to beneficiaries)),
                fake<LocalRepository>(mapOf("findBeneficiaries" to local))
            ),
            external
        )

    @Test
    fun searchesOutsideContactsOnlyWhenItsToggleIsOn() {
        val on = viewModel(Single.just(emptyList()), emptyList(), true)
        on.searchExternalContacts("ana")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(found, (on.getExternalContacts().value as StateSuccess).data)

        val off = viewModel(Single.just(emptyList()), emptyList(), false)
        off.searchExternalContacts("ana")
        assertNull(off.getExternalContacts().value)
    }

    @Test
    fun beneficiariesScreenStateFollowsWhatTheServerAndTheListHold() {
        val saved = listOf(ContactsBeneficiariesResponse(name = "Ana"))
        val vm = viewModel(Single.just(saved), saved, true)
        vm.loadContactScreen("transfer", false)
        assertEquals(saved, (vm.getScreenState().value as ContactScreenState.OnlyBeneficiariesState).beneficiaries)
        vm.loadContactScreen("transfer", true)
        assertEquals(saved, (vm.getScreenState().value as ContactScreenState.ContactsAndBeneficiariesState).contacts)

        val empty = viewModel(Single.just(emptyList()), emptyList(), true)
        empty.loadContactScreen("transfer", false)
        assertSame(ContactScreenState.RequestPermissionState, empty.getScreenState().value)
        empty.loadContactScreen("transfer", true)
        assertSame(ContactScreenState.EmptyState, empty.getScreenState().value)

        val failing = viewModel(Single.error(RuntimeException("offline")), emptyList(), true)
        failing.loadContactScreen("transfer", false)
        assertTrue(failing.getScreenState().value is ContactScreenState.ErrorState)
    }
}
