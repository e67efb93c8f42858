/*
 * Collects the zip code of a new address and asks the activity-scoped view model to look it up.
 * The fragment listens to the view model's state and acts only while its own search is pending. A
 * success stores the address and posts the street step; an error marks the field.
 */
package br.com.daldadex.iti.contratacao.presentation.features.address

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.AddressStep
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The first step of a new address: the zip code (given one is filled in). The address found for it
 * goes to the shared view model, which then opens the street step.
 */
class AccreditationZipCodeFragment : Fragment(R.layout.fragment_accreditation_zip_code) {

    /**
     * Uses the activity as owner, so it shares one instance with anything else that asks the same
     * activity for this view model.
     */
    private val viewModel: AccreditationChangeAddressViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )
    /**
     * Read from the argument that newInstance stores; a null code leaves the field empty.
     */
    private val zipCode: String? by lazy { arguments?.getString("ZIP_CODE") }
    /**
     * Set to true by a tap and back to false when the state answers it; while it is false, every
     * state update is ignored.
     */
    private var awaitingAddress = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<TextInputEditText>(R.id.et_zip_code)
        val inputLayout = view.findViewById<TextInputLayout>(R.id.til_zip_code)
        view.findViewById<ItiHeaderView>(R.id.header_accreditation_zip_code).run {
            setTitle(getString(R.string.accreditation_zip_code_header))
            setOnIconLeftClickListener { requireActivity().onBackPressed() }
        }
        view.findViewById<AppCompatTextView>(R.id.tv_zip_code_title).setText(R.string.accreditation_zip_code_title)
        input.setText(zipCode)
        // The flag is raised before fetchAddress, so an answer delivered during that call is still
        // taken as the answer to this search.
        view.findViewById<ItiButton>(R.id.bt_zip_code_continue).setOnClickListener {
            inputLayout.error = null
            awaitingAddress = true
            viewModel.fetchAddress(input.text.toString())
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            // Only the answer to this screen's own search moves on (not the one kept from before).
            if (!awaitingAddress) return@observe
            when (state) {
                is StateSuccess -> {
                    // Lowered first, so a later redelivery of the same success does not save the
                    // address and post the street step a second time.
                    awaitingAddress = false
                    viewModel.setupShippingAddress(state.data)
                    viewModel.postStep(AddressStep.STREET)
                }
                is StateError -> {
                    // Lowered so the user may tap again; the field keeps this error until the next
                    // tap clears it.
                    awaitingAddress = false
                    inputLayout.error = getString(R.string.accreditation_zip_code_error)
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Keeps the arguments in a Bundle so they survive the fragment being recreated; the zip
         * code may be null.
         */
        fun newInstance(zipCode: String?, isCancelFlow: Boolean): AccreditationZipCodeFragment =
            AccreditationZipCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("ZIP_CODE", zipCode)
                    putBoolean("CANCEL_FLOW", isCancelFlow)
                }
            }
    }
}
