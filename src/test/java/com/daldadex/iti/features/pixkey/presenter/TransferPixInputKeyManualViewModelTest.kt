/*
 * Tests TransferPixInputKeyManualViewModel over PixKeyValidateUseCase and a hand-written
 * PixKeyRepository that records each key sent for validation and returns a Single the test can
 * change. Entering a key normalises it for its type before validation, and the result reaches the
 * view model's state once the main looper is idled. Other tests cover the background drawables
 * chosen from SessionUtil.user, the key type picked in the carousel, and the DDI options taken
 * from the provider.
 */
package com.daldadex.iti.features.pixkey.presenter

import android.os.Looper
import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel.InfiniteCarouselItem
import com.daldadex.iti.features.pixkey.ui.customviews.selectddipopupindow.OptionDDI
import io.reactivex.Single
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferPixInputKeyManualViewModelTest {

    /**
     * The key's value is already the normalised phone form, so the success state can be compared
     * with this same object.
     */
    private val key = PixKeyBO(null, "+5511999990000", null, null, null, null, KeyTypeBO.PHONE, null, null, null, false)
    /**
     * Collects every key the view model sends, in order, so tests can check both the normalised
     * text and that a single request was made.
     */
    private val validated = mutableListOf<String>()
    /**
     * A test swaps this for a failing Single before entering a key; the repository returns
     * whatever it holds at call time.
     */
    private var answer: Single<PixKeyBO> = Single.just(key)

    private val repository = object : PixKeyRepository {
        // Single.never never emits, so any flow that reached these methods would stay pending and
        // not change the state.
        override fun fetchLimits(): Single<LimitsResponseBO> = Single.never()
        override fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> = Single.never()
        // increaseLimits is a suspend method; error("unused") throws IllegalStateException if it
        // is ever called.
        override suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO): LimitsResponseBO = error("unused")
        override fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO> {
            // The normalised key is recorded before the Single is returned, whatever the answer
            // turns out to be.
            validated += request.key
            return answer
        }
        override fun validatePixContact(idBeneficiary: String): Single<com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO> = Single.never()
        override fun getAvailableTransferOptions(): Single<com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO> = Single.never()
    }

    private val viewModel = TransferPixInputKeyManualViewModel(
        PixKeyValidateUseCase(repository),
        true,
        object : DDIProvider {
            // Two entries, so the DDI options list is expected to hold two options in this order.
            override fun getDdiList() = listOf("+55", "+1")
        }
    )

    @After
    fun tearDown() {
        // SessionUtil.user is shared, so the company user set in the background test is reset to a
        // default SessionUser.
        SessionUtil.user = SessionUser()
    }

    @Test
    fun enteredPhoneKeyIsValidatedInDictForm() {
        // Spaces, parentheses and the dash are removed, so " +55 (11) 99999-0000 " becomes
        // "+5511999990000".
        viewModel.onKeyEntered(" +55 (11) 99999-0000 ", "celular")
        // The result is delivered through the main looper, so it is idled before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("+5511999990000"), validated)
        assertEquals(key, (viewModel.getState().value as StateSuccess).data)
    }

    @Test
    fun failedValidationEndsInError() {
        answer = Single.error(IOException("offline"))

        viewModel.onKeyEntered("Maria@Example.com", "email")
        shadowOf(Looper.getMainLooper()).idle()

        // The key is still sent once, and the IOException from the Single turns into StateError.
        assertEquals(listOf("maria@example.com"), validated)
        assertTrue(viewModel.getState().value is StateError)
    }

    @Test
    fun backgroundsFollowTheSessionKind() {
        // A default SessionUser gives the _pf drawables.
        viewModel.updateBackgroundStyles()
        assertEquals(R.drawable.background_line_gradient_pf to R.drawable.background_cursor_pf, viewModel.getBackgroundStyles().value)

        // A session user with a company document switches both drawables to the _pj versions.
        SessionUtil.user = SessionUser(companyDocument = "12345678000190")
        viewModel.updateBackgroundStyles()
        assertEquals(R.drawable.background_line_gradient_pj to R.drawable.background_cursor_pj, viewModel.getBackgroundStyles().value)
    }

    @Test
    fun carouselChoiceSelectsTheKeyTypeAndDdiOptionsComeFromTheProvider() {
        // The carousel key "ag/conta" is selected as the type "ag_conta".
        viewModel.onKeyTypeSelected(InfiniteCarouselItem("ag/conta", 0, 0, true))
        assertEquals("ag_conta", viewModel.getSelectedKeyType().value)

        // OptionDDI is compared by value, one option per provider entry and in the provider's
        // order.
        assertEquals(listOf(OptionDDI("+55"), OptionDDI("+1")), viewModel.getDdiOptions())
    }
}
