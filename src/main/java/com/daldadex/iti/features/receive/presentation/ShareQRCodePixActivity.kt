/*
 * Lists the QR code export formats as buttons and shares the file of the one tapped. Both
 * view-model streams drive one progress bar. typesState fills the buttons. After a tap calls
 * exportFile, fileState hands the Base64 file to shareFile, which writes it to the cache directory
 * and opens the share chooser through a FileProvider URI. An error in either stream shows the same
 * snackbar.
 */
package com.daldadex.iti.features.receive.presentation

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.analytics.ShareCodePixAdobeTracker
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.types.QRCodeExportType
import java.io.File
import javax.inject.Inject

/**
 * Shares the Pix QR code as a file: one button a format the server offers; the chosen file is
 * handed to the system's share sheet.
 */
class ShareQRCodePixActivity : BaseCoreActivity(R.layout.activity_share_qrcode_pix, true) {

    @Inject
    lateinit var viewModel: ShareQRCodePixViewModel

    @Inject
    lateinit var tracker: ShareCodePixAdobeTracker

    /**
     * Falls back to a default params object when the extra is missing. The same instance is passed
     * on every tap, and exportFile sets its format each time.
     */
    private val exportFileParams: QRCodeExportFileParams by lazy {
        intent.getParcelableExtra<QRCodeExportFileParams>("keyQRCodeExportFileParams") ?: QRCodeExportFileParams()
    }

    private val typesView by lazy { findViewById<LinearLayout>(R.id.llShareQRCodePixTypes) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.pbShareQRCodePixLoading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreen()
        viewModel.typesState.observeChanges(this) { state ->
            progressBar.setVisible(state is StateLoading)
            when (state) {
                is StateSuccess -> showTypes(state.data)
                is StateError -> showError()
                else -> Unit
            }
        }
        viewModel.fileState.observeChanges(this) { state ->
            progressBar.setVisible(state is StateLoading)
            when (state) {
                is StateSuccess -> shareFile(state.data)
                is StateError -> showError()
                else -> Unit
            }
        }
        viewModel.loadTypes()
    }

    private fun showTypes(types: List<QRCodeExportType>) {
        // Cleared first, so a second success does not add a second set of buttons.
        typesView.removeAllViews()
        types.forEach { type ->
            typesView.addView(Button(this).apply {
                // The label is the enum name as it stands, such as "PDF".
                text = type.name
                setDebouncedClickListener {
                    tracker.trackShareFile()
                    viewModel.exportFile(exportFileParams, type)
                }
            })
        }
    }

    private fun shareFile(file: QRCodeExportFileBO) {
        // The extension is whatever follows the first slash of the media type: "application/pdf"
        // gives "pdf", and a type without a slash gives "bin".
        val extension = file.mediaType.substringAfter('/', "bin")
        // The name is fixed, so each share overwrites the last file with the same extension.
        val target = File(cacheDir, "qrcode_pix.$extension").apply { writeBytes(Base64.decode(file.data, Base64.DEFAULT)) }
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", target)
        // The read grant lets the app picked in the chooser open the content URI.
        val send = Intent(Intent.ACTION_SEND)
            .setType(file.mediaType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, getString(R.string.receive_share_qrcode)))
    }

    private fun showError() {
        showSnackbar(textSnackBar = getString(R.string.error_qrcode_description))
    }
}
