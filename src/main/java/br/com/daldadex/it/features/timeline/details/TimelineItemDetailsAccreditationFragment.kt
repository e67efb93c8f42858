/*
 * Shows the details of a timeline accreditation item. The item is read lazily from the fragment
 * arguments on first use, under a key produced by decodeString. Once the view is created, the item
 * is bound into a TimelineDetailsAccreditationView with launchFaq as its click handler, which
 * opens a FAQ screen through ModularizationRouterImpl.
 */
package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccreditation
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAccreditationView
import br.com.daldadex.it.R
import crypto.StringDecryptor

class TimelineItemDetailsAccreditationFragment : BaseFragment() {

    private val timelineItemDetails: TimelineItemDetailsAccreditation by lazy {
        // The cast throws if the argument is missing or is of another type, so the fragment must
        // be created with this item in its arguments.
        arguments?.get(decodeString(MotionEvent.axisFromString("") + 1, charArrayOf()).intern()) as TimelineItemDetailsAccreditation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_timeline_item_details_accreditation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTimelineDetailsAccreditationLayout()
    }

    private fun setupTimelineDetailsAccreditationLayout() {
        // The view is looked up in the hosting activity, not in this fragment's own view, so it
        // must already be in the activity's hierarchy when onViewCreated runs.
        requireActivity().findViewById<TimelineDetailsAccreditationView>(R.id.timelineDetailsAccreditationView)
            .bind(TimelineDetailsAccreditationView.ActTimelineDetailsModel.ActTimelineDetails(
                timelineItemDetails.title(requireContext()),
                timelineItemDetails.subtitle(),
                timelineItemDetails.description(requireContext()),
                timelineItemDetails.detail(requireContext()).text(),
                timelineItemDetails.footnote(),
                onClick = ::launchFaq
            ))
    }

    private fun launchFaq() {
        val context = requireContext()
        val router = ModularizationRouterImpl()
        val title = context.getString(R.string.timeline_accreditation_faq_title)
        context.startActivity(router.createFaqIntent(context, title))
    }

    companion object {
        private var decryptionKey: Long = 5858382445392620450L

        // Decodes an obfuscated string constant.
        private fun decodeString(i: Int, cs: CharArray): String {
            // The lock serialises use of StringDecryptor's shared index and offset fields, which
            // this loop uses as its counters, so concurrent calls cannot corrupt each other's
            // position.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.prepare(decryptionKey, cs, i)
                StringDecryptor.index = 4
                // Each character from position 4 on is XORed with one of the first four
                // characters, picked by index mod 4, and with offset times the key. The first four
                // characters are then dropped from the result. For example, at index 6 the offset
                // is 2 and chars[2] is used.
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor chars[StringDecryptor.index % 4].code.toLong() xor (StringDecryptor.offset * decryptionKey)).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
