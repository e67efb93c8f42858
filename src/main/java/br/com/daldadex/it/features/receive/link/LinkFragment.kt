/*
 * Reads the typed value when the generate button is tapped. With the link v2 toggle it opens a
 * link screen, passing the account's QR code info and the formatted value. Otherwise it asks the
 * view model for a backend link, and on success it shows the link and opens the share chooser. The
 * toggle is read from the view model on each tap, and the QR code info comes from the host
 * ReceiveActivity when there is one.
 */
package br.com.daldadex.it.features.receive.link

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.receive.ReceiveActivity
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity
import javax.inject.Inject

/**
 * The payment link tab: the value (optional), then the link. With link v2 the receive feature's link
 * screen (Pix or iti) makes it; else the backend's link shows here and is shared.
 */
class LinkFragment : BaseCoreFragment(R.layout.fragment_receive_link) {

    @Inject
    lateinit var viewModel: LinkViewModel

    @Inject
    lateinit var router: ModularizationRouter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.linkValueInput)
        val linkText = view.findViewById<TextView>(R.id.linkText)
        // Observed with the view's lifecycle owner, so the text views of a destroyed view are
        // never touched. A success without a link changes nothing, and loading states are ignored.
        viewModel.link.observe(viewLifecycleOwner) { state ->
            when (state) {
                is StateSuccess -> state.data.link?.let { link ->
                    linkText.text = link
                    // LiveData hands its last state to a new observer, so a recreated view holding
                    // a stored success shows that link and shares it again.
                    share(link)
                }
                is StateError -> linkText.setText(R.string.receive_link_error)
                else -> Unit
            }
        }
        view.findViewById<Button>(R.id.linkGenerate).setOnClickListener {
            // A value that linkValue reads as zero or less reaches the link screen as null, which
            // means a link without a value.
            if (viewModel.isLinkV2Enabled) openLinkScreen(viewModel.linkValue(input.text.toString()))
            else viewModel.requestLink(input.text.toString())
        }
    }

    private fun openLinkScreen(value: String?) {
        // Outside ReceiveActivity, or before that activity's fetch has answered, the default
        // QRCodeInfoBO is sent.
        val info = (activity as? ReceiveActivity)?.qrCodeInfo ?: QRCodeInfoBO()
        // Any type other than PIX opens the iti screen.
        val screen = if (info.type == QRCodeType.PIX) QRCodePixLinkActivity::class.java else QRCodeItiLinkActivity::class.java
        // Both screens get their extras under QRCodePixLinkActivity's keys.
        startActivity(
            Intent(requireContext(), screen)
                .putExtra(QRCodePixLinkActivity.QR_CODE_INFO_BO_LABEL, info)
                .putExtra(QRCodePixLinkActivity.QR_CODE_VALUE, value)
        )
    }

    private fun share(link: String) {
        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each
        // time.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(send, getString(R.string.receive_link_share)))
    }
}
