/*
 * Shows static terms and conditions for cash-in and styles a leading or trailing part of each
 * text. onViewCreated calls setupViews, which moves accessibility focus to the header's back
 * button, styles five phase descriptions, wires the back click to navigateUp and styles two more
 * texts. Every styled text goes through buildStyledText, which passes a fixed character range, a
 * color and a size resource to applyTextStyle together with the activity. onResume repeats the
 * focus step, so focus goes back to the back button each time the screen resumes. The hard-coded
 * offsets depend on the wording of each string resource, so editing or translating a string shifts
 * which characters are styled.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.termscondition

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpCashInTermsFragmentBinding
import br.com.daldadex.iti.openfinancepayment.utils.extensions.applyTextStyle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus

import com.daldadex.ids.components.IdsIconButton

/**
 * A [Fragment] subclass that displays the terms and conditions information for cash in feature
 */
class TermsConditionsFragment : Fragment() {

    /**
     * Same nullable binding pattern: any view that is missing turns its setup step into a no-op
     * instead of a crash.
     */
    private var _binding: OpfpCashInTermsFragmentBinding? = null
    private val binding get() = _binding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OpfpCashInTermsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        // On first display this runs here and again in onResume, since onViewCreated comes before
        // onResume.
        configureBackButtonAccessibility()
        setupPhaseDescriptions()

        binding?.navigationHeader?.apply {
            // navigateUp returns to the previous destination of the navigation graph instead of
            // finishing the activity.
            this.setOnBackClick { findNavController().navigateUp() }
        }

        binding?.termsPossibilityChangesDescription?.setText(
            requireActivity()
                .getString(R.string.opfp_cash_in_terms_possibility_changes_description)
                .run {
                    buildStyledText(
                        text = this,
                        start = indexOf(". Ao"),
                        end = lastIndex,
                        textColor = R.color.opfp_description_soft,
                        textSize = R.dimen.opfp_font_size_16
                    )
                }
        )

        binding?.termsDate?.setText(
            requireActivity()
                .getString(R.string.opfp_cash_in_terms_date)
                .run {
                    // Styles the first characters, indices 0 through 7 as passed, in gray at the
                    // smaller size, leaving the rest in the view's own style.
                    buildStyledText(
                        text = this,
                        start = 0,
                        end = 7,
                        textColor = R.color.opfp_c_medium_dark_gray,
                        textSize = R.dimen.opfp_fontSize_13
                    )
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Reapplies focus each time the fragment resumes, for example after returning from another
        // screen, so screen readers start at the back button again.
        configureBackButtonAccessibility()
    }

    private fun configureBackButtonAccessibility() {
        binding?.navigationHeader?.apply {
            // Looks the button up by id inside the header; if the header has no such child, the
            // call yields null and nothing is changed.
            findViewById<IdsIconButton>(R.id.backButton)?.apply {
                // The view is made focusable before focus is requested, since a view that cannot
                // take focus cannot receive it.
                isFocusable = true
                setAccessibilityFocus()
            }
        }
    }

    private fun setupPhaseDescriptions() {

        // Each phase text gets its own leading range, ending at 40, 20, 28, 20 and 29 characters
        // in turn, all in the same color and 16 size.
        binding?.termsPhaseTitleDescription?.setText(
            requireActivity()
                .getString(R.string.opfp_cash_in_phase_description_one)
                .run {
                    buildStyledText(
                        text = this,
                        start = 0,
                        end = 40,
                        textColor = R.color.opfp_blue_light_2B374A,
                        textSize = R.dimen.opfp_font_size_16
                    )
                }
        )
        binding?.termsPhaseTitleDescriptionTwo?.setText(
            requireActivity()
                .getString(R.string.opfp_cash_in_phase_description_two)
                .run {
                    buildStyledText(
                        text = this,
                        start = 0,
                        end = 20,
                        textColor = R.color.opfp_blue_light_2B374A,
                        textSize = R.dimen.opfp_font_size_16
                    )
                }
        )
        binding?.termsPhaseTitleDescriptionThree?.setText(
            requireActivity()
                .getString(R.string.opfp_cash_in_phase_description_tree)
                .run {
                    buildStyledText(
                        text = this,
                        start = 0,
                        end = 28,
                        textColor = R.color.opfp_blue_light_2B374A,
                        textSize = R.dimen.opfp_font_size_16
                    )
                }
        )
        binding?.termsPhaseTitleDescriptionFour?.setText(
            requireActivity()
                .getString(R.string.opfp_cash_in_phase_description_four)
                .run {
                    buildStyledText(
                        text = this,
                        start = 0,
                        end = 20,
                        textColor = R.color.opfp_blue_light_2B374A,
                        textSize = R.dimen.opfp_font_size_16
                    )
                }
        )
        binding?.termsPhaseTitleDescriptionFive?.setText(
            requireActivity()
                .getString(R.string.opfp_cash_in_phase_description_five)
                .run {
                    buildStyledText(
                        text = this,
                        start = 0,
                        end = 29,
                        textColor = R.color.opfp_blue_light_2B374A,
                        textSize = R.dimen.opfp_font_size_16
                    )
                }
        )
    }

    /**
     * Applies the text style to the given range of [text].
     */
    private fun buildStyledText(
        text: String,
        start: Int,
        end: Int,
        @ColorRes textColor: Int,
        @DimenRes textSize: Int
    ): SpannableString {
        // Named arguments are used, so their order here does not have to match applyTextStyle's
        // parameter order; end becomes endIndex and textSize becomes textDimensionId.
        return applyTextStyle(
            completeString = text,
            startIndex = start,
            textColor = textColor,
            activity = requireActivity(),
            endIndex = end,
            textDimensionId = textSize
        )
    }
}
