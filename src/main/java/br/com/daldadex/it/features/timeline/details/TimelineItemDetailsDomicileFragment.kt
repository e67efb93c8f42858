/*
 * Displays one timeline item's domicile details and routes the user onward from them. The item
 * arrives as a fragment argument and is read lazily through domicileLazy the first time
 * setupTimelineDetailsDomicileLayout runs from onViewCreated. Its fields then fill a
 * TimelineDetailsDomicileView found in the host activity. That view's callback runs goToDomicile,
 * which records the exit and then either navigates or, when the view model reports the feature
 * off, closes the activity and opens DisabledFeatureActivity. The argument key, its error message
 * and the navigation target are each built at run time by the two companion decoders, which share
 * the state held in DecodeState4 under one lock.
 */
package br.com.daldadex.it.features.timeline.details

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDomicile
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsDomicileView
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.elrerix.iticardthemeview.PlasticCardBrand
import o.DecodeState4
import java.util.Objects
import javax.inject.Inject

/**
 * Shows the domicile details of a timeline item.
 */
class TimelineItemDetailsDomicileFragment : BaseFragment(), TimelineAdobeTracker {

    /**
     * Read only in goToDomicile to pick the branch; being lateinit, reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    /**
     * Builds the argument key with decryptStringLazy and looks it up in the fragment arguments; a
     * missing bundle or key gives null, so requireNonNull throws NullPointerException carrying the
     * second decoded string as its message, and a value of another type fails the cast with
     * ClassCastException.
     */
    private val domicileLazy = lazy {
        Objects.requireNonNull(
            arguments?.get(
                decryptStringLazy(
                    23 - (Process.myTid() shr 22),
                    199 - TextUtils.indexOf("", '0', 0, 0),
                    false,
                    charArrayOf(),
                    AndroidCharacter.getMirror('0').code - 34,
                ).intern(),
            ),
            decryptStringLazy(
                TextUtils.indexOf("", "") + 114,
                View.resolveSize(0, 0) + 195,
                false,
                charArrayOf(),
                47 - ExpandableListView.getPackedPositionGroup(0L),
            ).intern(),
        ) as TimelineItemDetailsDomicile
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_timeline_item_details_domicile, container, false)
    }

    /**
     * The screen-load event is sent before the layout is bound, so it is recorded even when
     * reading the domicile argument later throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenLoad()

        setupTimelineDetailsDomicileLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Delegating to domicileLazy means the argument is decoded and cast once, on first read, and
     * the same object is reused afterwards.
     */
    private val domicile: TimelineItemDetailsDomicile by domicileLazy

    /**
     * The view is looked up in the activity's hierarchy, not the fragment's own view, so the host
     * layout must contain this id.
     */
    private fun setupTimelineDetailsDomicileLayout() {
        val timelineDetailsDomicileView: TimelineDetailsDomicileView =
            requireActivity().findViewById(R.id.timelineDetailsDomicileView)

        // brand() is passed twice: once mapped through PlasticCardBrand.fromValue to a drawable
        // for white backgrounds, once as the raw value; the last argument is the callback the view
        // holds, which calls goToDomicile.
        timelineDetailsDomicileView.bind(
            TimelineDetailsDomicileView.Model(
                domicile.mainText(requireContext()),
                domicile.secondaryText(),
                domicile.underlineText(requireContext()),
                domicile.tertiaryTextInfo(requireContext()).text(),
                domicile.quaternaryText(),
                PlasticCardBrand.fromValue(domicile.brand()).forWhiteBackgroundRes,
                domicile.brand(),
                domicile.color(),
                { goToDomicile() },
            ),
        )
    }

    /**
     * The exit is tracked before the feature check, so both branches record it.
     */
    private fun goToDomicile() {
        trackScreenExit()

        if (viewModelDetail.isFeatureEnabled()) {
            // The target is decoded with backward set, so its characters are reversed after the
            // offset and rotation steps.
            ItiNavigation.navigate(
                requireContext(),
                decryptString(
                    14 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 188,
                    true,
                    charArrayOf(),
                    8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                ).intern(),
            )
        } else {
            // When the fragment is no longer attached there is no activity, and the method returns
            // without finishing or starting anything.
            val activity = activity ?: return
            activity.finish()
            startActivity(Intent(requireContext(), DisabledFeatureActivity::class.java))
        }
    }

    companion object {
        private var cipherShift = 114

        private var lazyCipherShift = 99

        // Decodes an obfuscated string: offsets each char, rotates left by [shift], optionally reverses.
        private fun decryptString(
            string: Int,
            independent: Int,
            backward: Boolean,
            destination: CharArray,
            shift: Int,
        ): String {
            // index, current and shift live in the shared DecodeState4 object, and both decoders
            // lock the same monitor, so no two decodes can interleave on that index.
            return synchronized(DecodeState4.lock) {
                // The first parameter is the output length, not text, and the loop reads
                // destination up to that index, so destination must hold at least that many chars.
                val outputBuilder = CharArray(string)
                DecodeState4.index = 0
                while (DecodeState4.index < string) {
                    DecodeState4.current = destination[DecodeState4.index]
                    // Each char is shifted by independent minus cipherShift using Char plus Int
                    // arithmetic; for example, with independent 10 and a subtraction of 4, a char
                    // moves up by 6 code units.
                    outputBuilder[DecodeState4.index] = DecodeState4.current + independent
                    outputBuilder[DecodeState4.index] = outputBuilder[DecodeState4.index] - cipherShift
                    DecodeState4.index++
                }
                // Rotates left by shift: for length 5 and shift 2, the first copy puts chars 0 and
                // 1 at positions 3 and 4, the second puts chars 2 to 4 at positions 0 to 2, so
                // "abcde" becomes "cdeab".
                if (shift > 0) {
                    DecodeState4.shift = shift
                    val bufferOutput = outputBuilder.copyOf(string)
                    bufferOutput.copyInto(
                        outputBuilder,
                        string - DecodeState4.shift,
                        0,
                        DecodeState4.shift,
                    )
                    bufferOutput.copyInto(
                        outputBuilder,
                        0,
                        DecodeState4.shift,
                        string,
                    )
                }
                // Reversal reads from the other end: for length 5, output index 0 takes the char
                // at 4 and index 4 takes the char at 0.
                if (backward) {
                    val bufferBackwardOutput = CharArray(string)
                    DecodeState4.index = 0
                    while (DecodeState4.index < string) {
                        bufferBackwardOutput[DecodeState4.index] =
                            outputBuilder[string - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    String(bufferBackwardOutput)
                } else {
                    String(outputBuilder)
                }
            }
        }

        // Same decoding as decryptString, with the lazy initializer's offset.
        private fun decryptStringLazy(
            string: Int,
            independent: Int,
            backward: Boolean,
            destination: CharArray,
            shift: Int,
        ): String {
            return synchronized(DecodeState4.lock) {
                val outputBuilder = CharArray(string)
                DecodeState4.index = 0
                while (DecodeState4.index < string) {
                    DecodeState4.current = destination[DecodeState4.index]
                    outputBuilder[DecodeState4.index] =
                        DecodeState4.current + independent
                    outputBuilder[DecodeState4.index] =
                        outputBuilder[DecodeState4.index] - lazyCipherShift
                    DecodeState4.index++
                }
                if (shift > 0) {
                    DecodeState4.shift = shift
                    val bufferOutput = outputBuilder.copyOf(string)
                    bufferOutput.copyInto(
                        outputBuilder,
                        string - DecodeState4.shift,
                        0,
                        DecodeState4.shift,
                    )
                    bufferOutput.copyInto(
                        outputBuilder,
                        0,
                        DecodeState4.shift,
                        string,
                    )
                }
                // Same reversal as in decryptString; only the navigation target uses it, because
                // both calls in domicileLazy pass backward as false.
                if (backward) {
                    val bufferBackwardOutput = CharArray(string)
                    DecodeState4.index = 0
                    while (DecodeState4.index < string) {
                        bufferBackwardOutput[DecodeState4.index] =
                            outputBuilder[string - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    String(bufferBackwardOutput)
                } else {
                    String(outputBuilder)
                }
            }
        }
    }
}
