package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.presentation.payment.ContactScreenState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The beneficiaries list: what the screen shows once the module's beneficiaries are synced. */
@RunWith(RobolectricTestRunner::class)
class ContactsUseCaseTest {

    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    private fun useCase(sync: Single<List<ContactsBeneficiariesResponse>>, kept: List<ContactsBeneficiariesResponse>) =
        ContactsUseCase(
            fake(ApiRepository::class.java) { sync },
            fake(LocalRepository::class.java) { kept }
        )

    private fun state(useCase: ContactsUseCase, updateCall: Boolean) =
        MutableLiveData<ContactScreenState>().also { useCase.loadBeneficiaries(it, "pix", updateCall) }.value

    @Test
    fun keptBeneficiariesAreShown() {
        val kept = listOf(ContactsBeneficiariesResponse(name = "Ana"))
        val shown = state(useCase(Single.just(kept), kept), false) as ContactScreenState.OnlyBeneficiariesState
        assertEquals("Ana", shown.beneficiaries.single().name)
        assertEquals(kept, (state(useCase(Single.just(kept), kept), true) as ContactScreenState.ContactsAndBeneficiariesState).contacts)
    }

    @Test
    fun noBeneficiariesAskThePermissionOrShowEmptyAndAFailureShowsTheError() {
        assertSame(ContactScreenState.RequestPermissionState, state(useCase(Single.just(emptyList()), emptyList()), false))
        assertSame(ContactScreenState.EmptyState, state(useCase(Single.just(emptyList()), emptyList()), true))
        assertSame(ContactScreenState.ErrorState, state(useCase(Single.error(IllegalStateException()), emptyList()), false))
    }
}
