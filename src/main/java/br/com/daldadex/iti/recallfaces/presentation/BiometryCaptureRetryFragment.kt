/*
 * Shows the retry screen after a capture attempt: five capture tips, a close button and a link to
 * the privacy terms. It builds on BiometryCaptureStarterFagment, which supplies analytics, routes
 * and the capture hooks overridden here. Closing finishes the activity without sending any result,
 * and the privacy link opens an intent built by routes.
 */
package br.com.daldadex.iti.recallfaces.presentation

import android.view.View
import android.os.Bundle
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.analytics.RetryTracker
import br.com.daldadex.iti.recallfaces.presentation.base.BiometryCaptureStarterFagment
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsIconButton

internal class BiometryCaptureRetryFragment :
    BiometryCaptureStarterFagment(R.layout.recallfaces_fragment_biometry_capture_retry) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(RetryTracker.events.view())

        view
            .findViewById<IdsIconButton>(R.id.recall_faces_close)
            .setOnClickListener(::onCloseClick)

        view
            .findViewById<IdsDirectionButton>(R.id.recall_faces_privacy_termns_button)
            .setOnClickListener(::onPrivacyTermsClick)
    }

    override fun onCaptureReady() {
        // No-op
    }

    private fun onCloseClick(view: View) {
        analytics.track(RetryTracker.events.close())

        // Unlike the close action on the reinforce screen, nothing is sent through a view model
        // before the activity ends.
        requireActivity().finish()
    }

    private fun onPrivacyTermsClick(view: View) {
        analytics.track(RetryTracker.events.privacyClick())

        // The intent is built from the clicked view's context and launched as a new activity, so
        // this screen stays underneath it.
        startActivity(
            routes.createIntent(view.context)
        )
    }

    /**
     * Logs a retry view event when the base class invokes this hook, separate from the plain view
     * event sent in onViewCreated.
     */
    override fun trackRetryView() {
        analytics.track(RetryTracker.events.retryView())
    }

    /**
     * Five tips, each paired with a theme attribute that holds its icon.
     */
    override val messages: List<Pair<String, Int>> = arrayListOf(
        Pair("esteja em um lugar bem iluminado", R.attr.ids_icon_innovation_base),
        Pair("fique de frente e com a expressão neutra", R.attr.ids_icon_user_base),
        Pair("não faça caretas, nem tire foto na cama", R.attr.ids_icon_smileWink_base),
        Pair("segure firme seu celular", R.attr.ids_icon_tablet_base),
        Pair("tire óculos, boné e outros acessórios", R.attr.ids_icon_faceId_base)
    )
}
