package br.com.daldadex.iti.sdk.documentcapture

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView

/**
 * The document capture screen: the capture SDK's camera view, whose events go to [callbacks]. The
 * callbacks are kept in the instance only, as the host hands them in; a recreated fragment has the
 * no-op defaults.
 */
class ItiDocumentCaptureFragment : Fragment() {

    private var callbacks: DocumentCaptureCallbacks = DocumentCaptureCallbacks()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageCaptureView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callbacks.onShowCaptureScreen()
    }

    companion object {
        fun newInstance(application: Application, callbacks: DocumentCaptureCallbacks) =
            ItiDocumentCaptureFragment().apply { this.callbacks = callbacks }
    }
}
