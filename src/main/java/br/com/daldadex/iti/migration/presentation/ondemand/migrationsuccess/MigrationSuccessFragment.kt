/*
 * Shows the success screen that follows an on-demand multi-account migration, built entirely from
 * one OnDemandSuccessVO read from the navigation arguments. initialize colours the status bar and
 * hands the VO to setupView. setupView fills the info list first, then animates the icon, button
 * and title and wires the button to the injected navigation. Tapping a list entry copies its value
 * to the clipboard and may show an alert. The binding is cleared in onDestroyView, so every view
 * access goes through null-safe calls and does nothing once the view is gone.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migrationsuccess

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationFragmentSuccessMultiaccountOnDemandBinding
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.migration.extensions.animateIn
import br.com.daldadex.iti.migration.extensions.applyStatusBarColor
import br.com.daldadex.iti.migration.navigation.MigrationSuccessNavigation
import br.com.daldadex.iti.migration.presentation.commons.alert.Alert
import br.com.daldadex.iti.migration.presentation.ondemand.migration.OnDemandMultiAccountAdapter
import br.com.daldadex.iti.migration.utils.BaseFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clipLabel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.prepareForAnimation
import com.daldadex.ids.components.extension.resolveIconAttr
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class MigrationSuccessFragment : BaseFragment<ItiMigrationFragmentSuccessMultiaccountOnDemandBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItiMigrationFragmentSuccessMultiaccountOnDemandBinding {
        return inflateBinding(inflater, container)
    }

    /**
     * Resolved lazily from the fragment arguments through MigrationSuccessFragmentArgs.fromBundle,
     * so a missing or null VO throws on first access in initialize.
     */
    private val args by navArgs<MigrationSuccessFragmentArgs>()
    /**
     * The fragment itself is passed as a Koin parameter, so the navigation instance is built for
     * this screen.
     */
    private val navigation: MigrationSuccessNavigation by inject { parametersOf(this) }
    /**
     * Lazy, so the activity is only asked for the service on the first copy, when the fragment
     * must already be attached.
     */
    private val clipboardManager by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ItiMigrationFragmentSuccessMultiaccountOnDemandBinding.inflate(inflater, container, false)

    override fun initialize() {
        activity?.window?.applyStatusBarColor(
            attr = R.attr.iti_migration_color_gray,
            lightStatusBar = true
        )

        setupView(args.multiaccountsuccess)
    }

    private fun setupView(vo: OnDemandSuccessVO) {
        setupRecyclerViewItems(vo)

        with(binding) {
            // `this` is the nullable binding; if it is null, the icon, button and title setup is
            // skipped without error.
            this?.multiaccountIcon?.apply {
                prepareForAnimation()
                animateIn()
            }

            this?.migrationButton?.apply {
                prepareForAnimation()
                animateIn()
                text = vo.button.title
                // The button's type and action are forwarded unchanged, and the navigation object
                // decides where they lead.
                setOnClickListener { navigation.navigate(vo.button.type, vo.button.action) }
            }

            this?.multiaccountTitle?.run {
                text = vo.title
                prepareForAnimation()
                animateIn()
            }
        }
    }

    private fun setupRecyclerViewItems(vo: OnDemandSuccessVO) {
        // When infoItems is null, no layout manager or adapter is set, yet the card below is still
        // animated.
        vo.infoItems?.let {
            binding?.infoRecyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Copies the tapped value and shows the alert text supplied with it
                adapter = OnDemandMultiAccountAdapter(it) { value, copyAlert ->
                    value?.let {
                        clipboardManager.setPrimaryClip(
                            ClipData.newPlainText(clipLabel(), value)
                        )
                        copyAlert?.let { message ->
                            showCopiedAlert(message)
                        }
                    }
                }
            }
        }

        // Runs whether or not there were info items, so the card always animates in if the binding
        // exists.
        binding?.infoCardView?.apply {
            prepareForAnimation()
            animateIn()
        }
    }

    private fun showCopiedAlert(message: String) {
        Alert(requireView()).apply {
            setType(Alert.AlertType.Neutral)
            setTextStyle(R.style.Ids_Text_Link_Link1_Default_Bold)
            // The alert text from the item is inserted into the string resource's format argument.
            setMessage(getString(R.string.iti_migration_success_copy, message))
            // The icon is set only when the theme attribute resolves to something; otherwise the
            // alert shows without one.
            requireActivity().resolveIconAttr(R.attr.ids_icon_check_base)
                ?.let(this::setIcon)
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment stops holding the destroyed view hierarchy; later
        // calls on binding see null.
        binding = null
    }
}
