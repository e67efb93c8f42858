/*
 * Pins down how the safe-list flow handles failures: the limit of the retry delegate, how
 * SafeListLoadingViewModel turns exceptions from an add into RequestChangeState values, and
 * whether the success page survives parcelling through navigation arguments. Robolectric supplies
 * the main looper and Parcel. The view model tests make the fake repository's change lambda throw,
 * then drain the main looper so that the state LiveData holds the result before it is read.
 */
package br.com.daldadex.iti.safelist

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.domain.state.RequestChangeState
import br.com.daldadex.iti.safelist.domain.usecase.AddContactUseCase
import br.com.daldadex.iti.safelist.domain.usecase.DeleteContactUseCase
import br.com.daldadex.iti.safelist.presentation.change.SafeListLoadingFragmentDirections
import br.com.daldadex.iti.safelist.presentation.change.SafeListLoadingViewModel
import br.com.daldadex.iti.safelist.presentation.change.SafeListSuccessChangeFragmentArgs
import br.com.daldadex.iti.safelist.presentation.retry.RetryDelegateImpl
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.RouterException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class SafeListRulesTest {

    @Test
    fun `a use case may be retried twice after failing, and the count starts over after the refusal`() = runBlocking {
        // One delegate serves all four calls, because the retry count is kept inside it.
        val delegate = RetryDelegateImpl()
        val allowed = mutableListOf<Boolean>()
        repeat(4) {
            delegate.launchUseCaseWithRetryRule(
                function = { Either.Left(IllegalStateException("down")) },
                onSuccess = { _: Unit -> },
                onError = { _, canRetry -> allowed += canRetry }
            )
        }
        assertEquals(listOf(true, true, false, true), allowed)
    }

    /**
     * Shared by every view model made within one test, so the change override set in addGives
     * stays in place for later calls.
     */
    private val repository = SafeListFixtures.Repository()
    private fun newViewModel() = SafeListLoadingViewModel(DeleteContactUseCase(repository), AddContactUseCase(repository))

    /**
     * By default a new view model starts with no failures counted; passing the same view model
     * makes failures add up across calls.
     */
    private fun addGives(error: Exception, viewModel: SafeListLoadingViewModel = newViewModel()): RequestChangeState {
        repository.change = { throw error }
        viewModel.addContact("acc-9", "João Lima", "CPF", "111.444.777-35")
        // state is read only after the work posted to the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value!!
    }

    @Test
    fun `a change's failure is told apart - cancelled, already on the list, connection, other, and out of retries`() {
        // Each of these three calls gets its own view model, so their failures do not count
        // against one another.
        assertEquals(RequestChangeState.Canceled, addGives(CancellationException("left")))
        assertEquals(
            RequestChangeState.ErrorContactAlreadyExists,
            addGives(BackendException.routerException(RouterException("conflict", 409)))
        )
        assertEquals(RequestChangeState.ErrorRetryConnection, addGives(ConnectException("refused")))

        // Reused three times, so the third failure is the one that reports ErrorNotRetry.
        val viewModel = newViewModel()
        assertEquals(
            listOf(RequestChangeState.ErrorRetryGeneric, RequestChangeState.ErrorRetryGeneric, RequestChangeState.ErrorNotRetry),
            List(3) { addGives(IllegalStateException("down"), viewModel) }
        )
    }

    @Test
    fun `the success page and its three cards survive being written to a parcel between screens`() {
        // arguments is the Bundle that Safe Args builds for this navigation action.
        val arguments = SafeListLoadingFragmentDirections
            .actionCallSafeListSuccessChangeFragment(SafeListFixtures.successPage, ChangeTypeBO.ADD).arguments
        val parcel = Parcel.obtain()
        parcel.writeBundle(arguments)
        // Rewinds to the start so that readBundle reads what writeBundle has just written.
        parcel.setDataPosition(0)
        // The test class loader lets the parcelled success page and its cards be recreated; a null
        // read falls back to an empty Bundle.
        val read = parcel.readBundle(javaClass.classLoader) ?: Bundle()
        parcel.recycle()

        val args = SafeListSuccessChangeFragmentArgs.fromBundle(read)
        assertEquals(SafeListFixtures.successPage, args.successPageBO)
        // The third card is checked by itself, to show that the whole Triple came through and not
        // only its first element.
        assertEquals("iti://home", args.successPageBO.cards.third.destination)
        assertEquals(ChangeTypeBO.ADD, args.changeType)
    }
}
