/*
 * Shows the no-key screen, filling its title, subtitle, button labels and illustration from the
 * noKeyPage part of the ValidationBO in the navigation arguments. onViewCreated calls bindViews
 * before the other setup steps. Those steps use the lateinit view fields and would throw
 * UninitializedPropertyAccessException if they ran first. Close and the primary button navigate
 * back. The secondary button passes the same ValidationBO and account id on to the input-document
 * screen.
 */
package br.com.daldadex.iti.safelist.presentation.inputDocument

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.extensions.navigateBack
import br.com.daldadex.iti.safelist.extensions.navigateTo
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibilityFocus
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

class NoKeyFragment : SafeListFragment(R.layout.safelist_fragment_no_pixkey), SafeListComponents {

    /**
     * navArgs resolves lazily, so the Bundle is first parsed inside onViewCreated. If validationBO
     * or accountId is missing there, NoKeyFragmentArgs.fromBundle throws and the screen fails to
     * set up.
     */
    private val args by navArgs<NoKeyFragmentArgs>()

    private lateinit var btnClose: IdsIconButton
    private lateinit var tvTitle: IdsText
    private lateinit var tvDescription: IdsText
    private lateinit var image: ImageView
    private lateinit var btnPrimary: IdsMainButton
    private lateinit var btnSecondary: IdsMainButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupListeners()
        bindTexts()
        bindImage()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        btnClose.applyAccessibilityFocus()
    }

    private fun bindImage() {
        val iconsBOMap = args.validationBO.noKeyPage.ilustra
        // requireActivity throws if the fragment is not attached. It is called only from
        // onViewCreated, where the fragment is attached.
        image.setImageDrawable(iconsBOMap.loadIcon(requireActivity()))
    }

    private fun bindTexts() {
        // All four texts come straight from the page data, so an empty value there leaves the
        // matching view or button label empty.
        with(args.validationBO.noKeyPage) {
            tvTitle.text = this.title
            tvDescription.text = this.subtitle
            btnPrimary.text = this.tryAgainButtonLabel
            btnSecondary.text = this.cpfCnpjButtonLabel
        }
    }

    private fun setupListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnClose) {
            navigateBack()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnPrimary) {
            onPrimaryAction()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnSecondary) {
            // InputDocumentFragmentArgs reads these values back under the same keys. The next
            // screen therefore starts with the validation data this screen was opened with.
            val action =
                NoKeyFragmentDirections.toInputDocument(args.validationBO, args.accountId)
            navigateTo(action)
        }
    }

    // Trying again goes back to typing the key.
    private fun onPrimaryAction() {
        navigateBack()
    }

    private fun bindViews(view: View) {
        with(view) {
            btnClose = findViewById(R.id.ic_safe_list_no_pix_key_close)
            tvTitle = findViewById(R.id.tv_safe_list_no_pix_key_title)
            tvDescription = findViewById(R.id.tv_safe_list_no_pix_key_subtitle)
            image = findViewById(R.id.img_safe_list_no_pix_key)
            btnPrimary = findViewById(R.id.btn_safe_list_no_pix_key_primary)
            btnSecondary = findViewById(R.id.btn_safe_list_no_pix_key_secondary)
        }
    }
}
