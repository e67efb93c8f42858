/*
 * Builds the screen that lists the user's keys and hands user actions back to a view model shared
 * with the host activity. onCreateView inflates the layout. onViewCreated then configures the
 * template view through setup with a header, a list and a main button, and only afterwards asks
 * the view model to load keys. Clicking the register button first notifies the view model and then
 * starts the category selection screen from the injected routes.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.params.Header
import br.com.daldadex.iti.pix.keys.customviews.params.ListConfig
import br.com.daldadex.iti.pix.keys.customviews.params.MainButton
import br.com.daldadex.iti.pix.keys.customviews.params.PixMyKeysTemplateListScreenParams
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysFragmentUserKeysBinding
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.extensions.toInfoTag
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.presentation.extensions.toDisplayName
import br.com.daldadex.iti.pix.keys.presentation.extensions.toIcon
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import com.daldadex.ids.components.model.Icon
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class PixUserKeysFragment : Fragment(), PixMyKeysComponent {

    /**
     * The owner is the activity, so every fragment of that activity that asks this way gets the
     * same instance and state.
     */
    private val viewModel: PixUserKeysViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity()) }
    )

    private val routes: PixMyKeysRoutes by inject()

    /**
     * Resolved once, on first use, from requireView, so it can only be read after onCreateView has
     * returned a view.
     */
    private val binding by lazy {
        PixMyKeysFragmentUserKeysBinding.bind(
            requireView()
        ).root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pix_my_keys_fragment_user_keys, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        // Loading starts only after setupUI has given the list viewModel.keys as its item source.
        viewModel.loadUserKeys()
    }

    private fun setupUI() {
        // The button's disable flag is read once here from canRegisterNewKey, so it reflects the
        // view model's answer at setup time.
        binding.setup(
            PixMyKeysTemplateListScreenParams(
                Header(
                    getString(R.string.pix_my_keys_user_keys_title),
                    getString(R.string.pix_my_keys_tip_max_registered_keys),
                    onBackClick = { requireActivity().onBackPressed() }
                ),
                ListConfig(
                    onItemClick = { key, _ -> viewModel.onKeyClicked(key) },
                    itemList = viewModel.keys,
                    stackFromEnd = false,
                    itemLayoutBuilder = { key, _ ->
                        Icon(
                            label = key.key.type.toDisplayName(
                                contextRef = requireActivity(), simpleName = when (key.key.type) {
                                    // Only RANDOM keys get the pix_my_keys_pix_key string as
                                    // simpleName for toDisplayName.
                                    PixKey.PixKeyType.RANDOM -> getString(R.string.pix_my_keys_pix_key)
                                    else -> ""
                                }
                            ),
                            subText = key.key.value,
                            enabled = true,
                            right = key.claimInfo?.let {
                                // A tag is built only when claimInfo is present; without it, right
                                // stays null.
                                requireContext().toInfoTag(
                                    it
                                )
                            },
                            onBinding = {
                                it.setIcon(key.key.type.toIcon(requireActivity()))
                            }
                        )
                    }
                ),
                MainButton(
                    primaryDesc = getString(R.string.pix_my_keys_register_new_key),
                    disable = !viewModel.canRegisterNewKey(),
                    clickListener = { openKeyRegistration() }
                )
            )
        )
    }

    /**
     * The view model is notified before the category selection activity from routes is started.
     */
    private fun openKeyRegistration() {
        viewModel.onRegisterNewKeyClicked()
        startActivity(routes.selectKeyCategoryIntent(requireContext()))
    }
}
