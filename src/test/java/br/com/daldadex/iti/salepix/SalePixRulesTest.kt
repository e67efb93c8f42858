/*
 * Exercises FaceToFaceSalePix's key selection in memory. The last test also drives the review view
 * model against the dispatcher-based MockWebServer from SalePixTestFeature. Key fixtures are
 * compared with assertSame, so selection must hand back the very object held in userPixKeys. The
 * view model test waits on the main looper for the toggle to arrive before it changes the sale.
 */
package br.com.daldadex.iti.salepix

import br.com.daldadex.iti.salepix.di.SalePixKoinContext
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.enums.NextStepEnum
import br.com.daldadex.iti.salepix.enums.PixKeyStatusEnum
import br.com.daldadex.iti.salepix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.salepix.ui.facetoface.saleflow.review.SalePixFaceToFaceReviewViewModel
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey as BottomSheetUserPixKey

/** The rules the sale rests on: which key is chosen, and how a created key joins the sale. */
@RunWith(RobolectricTestRunner::class)
class SalePixRulesTest {

    private val feature = SalePixTestFeature()
    private val koin get() = SalePixKoinContext.koinApplication!!.koin

    @After
    fun tearDown() = feature.close()

    /**
     * Flagged as in registration, so selectFirstEnabledPixKey skips it even though it comes first.
     */
    private val inProcess = UserPixKey(true, "111", type = PixKeyTypeEnum.CPF, status = PixKeyStatusEnum.REGISTER_IN_PROCESS)
    /**
     * Plain e-mail key; its description pairs the type label "E-mail" with the key on a second
     * line.
     */
    private val email = UserPixKey(false, "a@b.c", type = PixKeyTypeEnum.EMAIL)

    @Test
    fun `the first usable key is chosen, keys in process are skipped, and no usable key keeps the choice`() {
        val sale = FaceToFaceSalePix(userPixKeys = listOf(inProcess, email))
        sale.selectFirstEnabledPixKey()
        assertSame(email, sale.selectedPixKey)
        assertEquals("E-mail\na@b.c", sale.describeSelectedPixKey())

        // With no usable key, the earlier choice stays rather than being cleared.
        val onlyInProcess = FaceToFaceSalePix(userPixKeys = listOf(inProcess), selectedPixKey = email)
        onlyInProcess.selectFirstEnabledPixKey()
        assertSame(email, onlyInProcess.selectedPixKey)
    }

    @Test
    fun `the key picked in the selector is matched by its key, and an unknown one clears the choice`() {
        val sale = FaceToFaceSalePix(userPixKeys = listOf(inProcess, email))
        // Each key maps to its type label and key text, in the sale's order.
        assertEquals(listOf(BottomSheetUserPixKey("CPF", "111"), BottomSheetUserPixKey("E-mail", "a@b.c")), sale.toBottomSheetPixKeys())

        sale.selectMatchingPixKey(BottomSheetUserPixKey("E-mail", "a@b.c"))
        assertSame(email, sale.selectedPixKey)
        // A key not in the list sets selectedPixKey to null, and the description then becomes
        // empty.
        sale.selectMatchingPixKey(BottomSheetUserPixKey("CPF", "999"))
        assertNull(sale.selectedPixKey)
        assertEquals("", sale.describeSelectedPixKey())
    }

    @Test
    fun `a key created during the face-to-face sale moves it to review and joins its keys`() {
        // The dispatcher answers by method and path, so this body serves the toggle request the
        // view model makes.
        feature.answers["GET /pix/sale/face-to-face/toggle"] = MockResponse().setBody(
            """{"next_step": "CREATE_PIX_KEY", "qr_code_enabled": true, "pix_enabled": true, "keys": []}"""
        )
        val viewModel = koin.get<SalePixFaceToFaceReviewViewModel>()
        val sale = FaceToFaceSalePix()
        viewModel.fetchFaceToFaceServiceToggle(sale)
        // Waits until the live data holds a response with data, since the call runs off the main
        // thread.
        val toggle = SalePixTestFeature.waitFor { viewModel.serviceToggle.value?.data }
        assertEquals(NextStepEnum.CREATE_PIX_KEY, toggle.getNextStep())

        // Adding a key moves the same toggle object's next step to REVIEW and appends the key to
        // the sale.
        viewModel.addUserPixKey(sale, email)

        assertEquals(NextStepEnum.REVIEW, toggle.getNextStep())
        assertEquals(listOf(email), sale.userPixKeys)
    }
}
