/*
 * Shows the screen for a user with no Pix keys: a header with a back action and a single button
 * that starts key registration. Each user action is first reported through the view model's
 * tracker calls, and only then does navigation happen. The screen view is reported once the view
 * has been created.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys.hasnokeys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysFragmentPixEmptyKeysBinding
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class PixEmptyKeysFragment : Fragment(), PixMyKeysComponent {

    /**
     * Scoped to the host activity, so other fragments of the same activity receive this same
     * instance.
     */
    private val viewModel: PixHasNoKeysViewModel by sharedViewModel()
    private val routes: PixMyKeysRoutes by inject()

    /**
     * Binds lazily to the inflated view, so it may only be used from onViewCreated onward. The
     * first access caches the binding for that view.
     */
    private val binding by lazy {
        PixMyKeysFragmentPixEmptyKeysBinding.bind(requireView())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.pix_my_keys_fragment_pix_empty_keys, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        viewModel.trackScreenView()
    }

    /**
     * The return type is the button layout only because with yields the value of the apply block.
     */
    private fun setupButtons(): IdsFixedButtonLayout = with(binding) {
        header.setOnBackClick(::onBackClick)
        header.setTitleLarge(getString(R.string.pix_my_keys_pix_has_no_keys_title))

        button.apply {
            setPrimaryText(getString(R.string.pix_my_keys_pix_button_register_key))
            setPrimaryIcon(null)
            setPrimaryButtonOnClickListener(::onRegisterClick)
        }
    }

    private fun onRegisterClick(view: View) {
        viewModel.trackRegisterClick()
        startActivity(routes.selectKeyCategoryIntent(requireContext()))
    }

    /**
     * Back closes the whole host activity instead of popping a fragment.
     */
    private fun onBackClick(view: View?) {
        viewModel.trackBackClick()
        requireActivity().finish()
    }
}
