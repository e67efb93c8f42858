/*
 * Shows the confirmation screen after feedback is sent, filling its title, subtitle, subtitle
 * description and image from the response tags of a FileParseSegment built from the context. The
 * setup order matters: the segment is created before the texts and image are set, because both of
 * those steps do nothing while it is null. The Ready button and onClickButtonExit each log a click
 * under the same page name and then finish the host activity.
 */
package itau.com.avimessenger.feature.feedback.ui.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.base.BaseFragment
import itau.com.avimessenger.feature.feedback.listener.FeedBackListener
import itau.com.avimessenger.util.FileParseSegment
import itau.com.avimessenger.util.analytics.AnalyticsUtil
import itau.com.avimessenger.util.toAccessibilityHeaderType

class FeedbackReceiptFragment: BaseFragment(), FeedBackListener {

    /**
     * Stays null when the fragment has no context during setup, and text and image setup are then
     * skipped.
     */
    private var fileParseSegment: FileParseSegment? = null
    /**
     * Prefix that turns a bare mipmap name from the response tags into a full resource name for
     * getIdentifier.
     */
    private val mipmapDiretory = "@mipmap/"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.feedback_receipt_fragment, container, false)
    }

    /**
     * Views are looked up through requireView, so every step here relies on onCreateView having
     * already returned the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackPageReceipt()
        getFileParseSegment()
        configureAccessibility()
        setTextInViews()
        onClickButtonReady()
        configureImageReceipt()
    }

    private fun trackPageReceipt(){
        AnalyticsUtil.trackPage("${AnalyticsUtil.sendTo}:NPS:Sucesso")
    }

    /**
     * Falls back to R.mipmap.nps_confirmacao when the tags carry no image or the lookup returns
     * null; with no segment, the layout's own image stays.
     */
    private fun configureImageReceipt() {
        fileParseSegment?.let {
            it.responseJsonTags.image?.let { image ->
                getIdentifier(image)?.let { idImage ->
                    setImageReceipt(idImage)
                } ?:run {
                    setImageReceipt(R.mipmap.nps_confirmacao)
                }
            } ?:run {
                setImageReceipt(R.mipmap.nps_confirmacao)
            }
        }
    }

    private fun setImageReceipt(idImage: Int){
        requireView().findViewById<ImageView>(R.id.feedback_receipt_fragment_image_ready).setImageResource(idImage)
    }

    private fun getIdentifier(image: String): Int? = context?.resources?.getIdentifier(mipmapDiretory+image, null, context?.packageName)

    private fun configureAccessibility() {
        requireView().findViewById<TextView>(R.id.feedback_receipt_fragment_text_thanks).toAccessibilityHeaderType()
    }

    private fun setTextInViews() {
        fileParseSegment?.let {
            it.responseJsonTags.apply {
                requireView().findViewById<TextView>(R.id.feedback_receipt_fragment_text_thanks).text = thanksTitle
                requireView().findViewById<TextView>(R.id.messenger_feedback_receipt_fragment_text_ending_message).text = thanksSubtitle
                // The subtitle gets a separate spoken text, so screen readers announce
                // thanksSubtitleAccessibilityText instead of the visible subtitle.
                requireView().findViewById<TextView>(R.id.messenger_feedback_receipt_fragment_text_ending_message).contentDescription = thanksSubtitleAccessibilityText
            }
        }
    }

    private fun getFileParseSegment(){
        context?.let {
            fileParseSegment = FileParseSegment(it)
        }
    }

    private fun onClickButtonReady() {
        requireView().findViewById<Button>(R.id.feedback_receipt_fragment_button_ready)
            .setOnClickListener {
                trackClickReady()
                activity?.finish()
            }
    }

    private fun trackClickReady() {
        AnalyticsUtil.trackClick("${AnalyticsUtil.sendTo}:NPS:Sucesso", "${AnalyticsUtil.sendTo}:NPS:Pronto")
    }

    private fun trackClickClose() {
        AnalyticsUtil.trackClick("${AnalyticsUtil.sendTo}:NPS:Sucesso", "${AnalyticsUtil.sendTo}:NPS:Fechar")
    }

    /**
     * Called from outside through FeedBackListener; it logs the close click rather than the Ready
     * click before finishing the activity.
     */
    override fun onClickButtonExit(){
        trackClickClose()
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
