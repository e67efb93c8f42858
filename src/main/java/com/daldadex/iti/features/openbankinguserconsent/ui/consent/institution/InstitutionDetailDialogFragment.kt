/*
 * Shows one institution's details in a bottom sheet. A caller builds the argument bundle with
 * createArguments, which stores the converted institution under a key taken from a string
 * resource, and institutionDetails reads it back under that same key. Once the layout is inflated,
 * onViewCreated fills in the name, logo, description and brand list, sets accessibility roles, and
 * wires up the link and the close icon. Views are looked up lazily through requireView, so they
 * may only be touched after onCreateView has returned a view.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import br.com.daldadex.iti.feature.domain.model.Institution
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityLinkRole
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.showMessageInActivity
import com.daldadex.iti.features.openbankinguserconsent.extensions.setBrandLogo
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.institutionToArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.InstitutionNavArgs
import com.elrerix.icon.ItiIcon

class InstitutionDetailDialogFragment : BottomSheetDialogFragment() {

    var viewCache = mutableMapOf<Int, View>()

    companion object {
        // The bundle key comes from a string resource so that it matches the lookup in
        // institutionDetails exactly; with a different key there, the details would be null.
        fun createArguments(institution: Institution, context: Context): Bundle {
            return bundleOf(context.getString(R.string.navigation_component_args_selected_institution) to institutionToArgs(institution))
        }
    }

    private val institutionDetails: InstitutionNavArgs? by lazy {
        // Yields null when arguments are absent or the stored value is not an InstitutionNavArgs,
        // because the safe cast returns null instead of throwing.
        arguments?.getParcelable(getString(R.string.navigation_component_args_selected_institution)) as? InstitutionNavArgs
    }
    private val institutionDetailName: AppCompatTextView by lazy { requireView().findViewById(R.id.institutionDetailName) }
    private val institutionBrand: AppCompatImageView by lazy { requireView().findViewById(R.id.institutionBrandImage) }
    private val institutionDetailDescription: AppCompatTextView by lazy { requireView().findViewById(R.id.institutionDetailDescription) }
    private val institutionBrands: AppCompatTextView by lazy { requireView().findViewById(R.id.institutionBrands) }
    private val institutionDetailLink: AppCompatTextView by lazy { requireView().findViewById(R.id.institutionDetailLink) }
    private val detailArrowDown: ItiIcon by lazy { requireView().findViewById(R.id.detailArrowDown) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_institution_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With null details this whole block is skipped, and only the close icon is set up.
        institutionDetails?.apply {
            institutionDetailName.text = name
            institutionDetailName.setAccessibilityHeading()

            institutionBrand.setBrandLogo(this)

            institutionDetailDescription.text = description
            institutionBrands.text = formatBrands(brands)

            // An empty brand list gives an empty text, so the view is hidden from accessibility
            // services rather than read aloud.
            if (brands.isEmpty()) {
                institutionBrands.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                // The plural form is chosen by the brand count, which is also passed as the first
                // format argument; for brands X and Y, the quantity is 2 and the second argument
                // is "X, Y".
                institutionBrands.contentDescription = resources.getQuantityString(
                    R.plurals.financial_institution_selection_accessibility,
                    brands.size,
                    brands.size,
                    brands.joinToString()
                )
            }

            institutionDetailLink.setAccessibilityLinkRole()
            institutionDetailLink.setOnClickListener {
                // Passes the same InstitutionNavArgs read from the arguments, so the link acted on
                // belongs to the institution shown.
                openInstitutionLink(this)
            }
        }

        detailArrowDown.setOnClickListener {
            onCloseClick()
        }
        detailArrowDown.contentDescription = getString(R.string.close)
    }

    // Builds a bulleted list with each brand followed by a blank line
    private fun formatBrands(brands: List<String>): String {
        // For brands X and Y the result is "• X\n\n• Y\n\n", and an empty list returns an empty
        // string.
        var formattedBrands = ""
        brands.forEach {
            formattedBrands += "• $it\n\n"
        }
        return formattedBrands
    }

    private fun openInstitutionLink(institutionSelected: InstitutionNavArgs) {
        showMessageInActivity(institutionSelected.link)
    }

    private fun onCloseClick() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is emptied each time the view is destroyed, so it holds no views from a layout
        // that is gone.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
