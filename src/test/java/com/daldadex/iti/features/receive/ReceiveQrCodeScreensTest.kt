package com.daldadex.iti.features.receive

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.button.CardWithTextButtonIcon
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO
import com.daldadex.iti.features.receive.domain.model.QRCodePixKeyBO
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.presentation.QRCodePixInfoBottomSheet
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiveTestApplication::class)
class ReceiveQrCodeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as ReceiveTestApplication

    private val pixInfo = QRCodeInfoBO(
        type = QRCodeType.PIX,
        keys = listOf(
            QRCodePixKeyBO(QRCodePixItemKeyBO("11144477735", PixKeyDocumentType.CPF), default = false),
            QRCodePixKeyBO(QRCodePixItemKeyBO("5f2e9c1a-7b1d", PixKeyDocumentType.EVP), default = true)
        )
    )

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ReceiveTestApplication.signIn()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun pixScreen(value: String? = "R$ 10,50") = Robolectric.buildActivity(
        GenerateQrCodePixActivity::class.java,
        Intent(app, GenerateQrCodePixActivity::class.java)
            .putExtra("keyQRCodeInfo", pixInfo)
            .apply { value?.let { putExtra("keyTransferValue", it) } }
    ).setup().get()

    @Test
    fun `the Pix QR code screen shows the code made for the default key, the amount and the session's account`() {
        app.api.answers["qrcode"] = """{"qrcode":"00020126580014br.gov.bcb.pix0136"}"""

        val screen = pixScreen()

        assertEquals(
            """{"type":"PIX","key":{"value":"5f2e9c1a-7b1d","type":"EVP"},""" +
                """"bank_account":{"bank":"341","branch":"0500","account_number":"12345","check_digit":"6"},"amount":10.5}""",
            app.api.requestsOf("qrcode").single()
        )
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bottomLeftRoundedBackgroundGeneratedQrCode).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pbGeneratedQRCodeLoading).visibility)
        assertNotNull(screen.findViewById<ImageView>(br.com.daldadex.iti.sdk.customviews.R.id.ivQrCodeGenerated).drawable)
        val keyButton = screen.findViewById<CardWithTextButtonIcon>(R.id.changePixKeyButtonGeneratedQrCodePix)
        assertEquals("5f2e9c1a-7b1d", keyButton.messageView?.text.toString())
    }

    @Test
    fun `a key the middleware no longer knows shows the invalid key error, whose button opens the pix keys`() {
        app.api.failures["qrcode"] = middlewareError("""{"codigo":"PIX_KEY_INVALID","mensagem":"chave inválida"}""")

        val screen = pixScreen()

        val error = screen.findViewById<GenericErrorView>(R.id.errorGeneratedQRCodeView)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bottomLeftRoundedBackgroundGeneratedQrCode).visibility)
        assertEquals(screen.getString(R.string.pix_manage_keys), error.buttonView.text.toString())
        error.buttonView.performClick()
        assertEquals("test.buildIntent", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `the Pix QR code tips sheet opens on the first two visits only`() {
        app.api.answers["qrcode"] = """{"qrcode":"000201"}"""

        val shown = (1..3).map { pixScreen().supportFragmentManager.fragments.any { it is QRCodePixInfoBottomSheet } }

        assertEquals(listOf(true, true, false), shown)
    }

    @Test
    fun `picking another key in the key sheet makes a new code for that key`() {
        app.api.answers["qrcode"] = """{"qrcode":"000201"}"""
        val screen = pixScreen(value = null)

        screen.findViewById<CardWithTextButtonIcon>(R.id.changePixKeyButtonGeneratedQrCodePix).actionView!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val keys = sheet.findViewById<RecyclerView>(R.id.rvPixSelection)
        keys.measure(0, 0)
        keys.layout(0, 0, 1000, 1000)
        keys.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(
            """{"type":"PIX","key":{"value":"11144477735","type":"CPF"},""" +
                """"bank_account":{"bank":"341","branch":"0500","account_number":"12345","check_digit":"6"}}""",
            app.api.requestsOf("qrcode").last()
        )
        assertEquals(
            "111.444.777-35",
            screen.findViewById<TextView>(br.com.daldadex.iti.sdk.customviews.R.id.tvContactPixKey).text.toString()
        )
    }

    @Test
    fun `the iti QR code is made from the session's account and shows the person's social name and phone`() {
        app.api.answers["iti"] = """{"qrcode":"iti://pay/abc","hash":"abc"}"""

        val screen = Robolectric.buildActivity(
            GeneratedQRCodeItiActivity::class.java,
            Intent(app, GeneratedQRCodeItiActivity::class.java)
                .putExtra("keyQRCodeInfo", QRCodeInfoBO(type = QRCodeType.LEGACY))
                .putExtra("keyTransferValue", "R$ 1.250,00")
        ).setup().get()

        assertEquals(
            """{"amount":1250.0,"destination_holder":{"bankaccount":{"bank":"341","branch":"0500",""" +
                """"account_number":"12345","check_digit":"6","account_type":"","account_type_description":""}}}""",
            app.api.requestsOf("iti").single()
        )
        assertEquals(listOf("F"), app.person.asked)
        assertEquals("Ana", screen.findViewById<TextView>(br.com.daldadex.iti.sdk.customviews.R.id.tvContactName).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bottomLeftRoundedBackgroundGeneratedQrCode).visibility)
        screen.findViewById<View>(R.id.generatedQrCodeBannerButton).performClick()
        assertEquals("test.buildIntent", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `the iti link asks again when receiving from other banks is switched on, and shares the latest link`() {
        app.api.answers["link"] = """{"link":"https://iti.link/1"}"""
        val screen = Robolectric.buildActivity(
            QRCodeItiLinkActivity::class.java,
            Intent(app, QRCodeItiLinkActivity::class.java).putExtra("linkValueBundle", "R$ 20,00")
        ).setup().get()
        app.api.answers["link"] = """{"link":"https://iti.link/2"}"""

        screen.findViewById<SwitchCompat>(R.id.sReceiveToggle).performClick()
        idle()
        screen.findViewById<View>(R.id.btLinkShare).performClick()

        assertEquals(
            listOf(
                """{"type":"P2P","amount":20.0,"enable_other_banks":false}""",
                """{"type":"P2P","amount":20.0,"enable_other_banks":true}"""
            ),
            app.api.requestsOf("link")
        )
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://iti.link/2"))
    }

    @Test
    fun `the Pix link is made for the default key and its copy button copies the link`() {
        app.api.answers["link"] = """{"link":"https://pix.link/9"}"""
        val screen = Robolectric.buildActivity(
            QRCodePixLinkActivity::class.java,
            Intent(app, QRCodePixLinkActivity::class.java).putExtra("qrCodeInfoBundle", pixInfo)
        ).setup().get()

        screen.findViewById<View>(R.id.btLinkCopy).performClick()

        assertEquals(
            """{"type":"PIX","key":{"value":"5f2e9c1a-7b1d","type":"EVP"},"enable_other_banks":false}""",
            app.api.requestsOf("link").single()
        )
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("https://pix.link/9", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun `a failed link shows the generic error, whose button asks again`() {
        app.api.failures["link"] = middlewareError("""{"codigo":"500","mensagem":"erro"}""")
        val screen = Robolectric.buildActivity(
            QRCodePixLinkActivity::class.java,
            Intent(app, QRCodePixLinkActivity::class.java).putExtra("qrCodeInfoBundle", pixInfo)
        ).setup().get()
        val error = screen.findViewById<GenericErrorView>(R.id.errorGeneratedQRCodeView)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(screen.getString(R.string.msg_generic_error_qrcode_link_title), error.titleView.text.toString())

        app.api.failures.clear()
        app.api.answers["link"] = """{"link":"https://pix.link/10"}"""
        error.buttonView.performClick()
        idle()

        assertEquals(2, app.api.requestsOf("link").size)
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun `sharing the Pix QR code offers the active known formats and hands the chosen file to the share sheet`() {
        app.api.answers["types"] = """{"types":[{"type":"pdf","active":true},{"type":"png","active":false},{"type":"svg","active":true}]}"""
        app.api.answers["file"] = """{"data":"JVBERi0=","media_type":"application/pdf"}"""
        val params = QRCodeExportFileParams(key = QRCodePixItemKeyBO("11144477735", PixKeyDocumentType.CPF), name = "Ana", qrcode = "000201")
        val screen = Robolectric.buildActivity(
            ShareQRCodePixActivity::class.java,
            Intent(app, ShareQRCodePixActivity::class.java).putExtra("keyQRCodeExportFileParams", params)
        ).setup().get()
        val formats = screen.findViewById<LinearLayout>(R.id.llShareQRCodePixTypes)

        assertEquals(listOf("PDF"), (0 until formats.childCount).map { (formats.getChildAt(it) as Button).text.toString() })
        formats.getChildAt(0).performClick()
        idle()

        assertEquals(
            """{"format":"pdf","key":{"value":"11144477735","type":"CPF"},"name":"Ana","message":"","qrcode":"000201"}""",
            app.api.requestsOf("file").single()
        )
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
