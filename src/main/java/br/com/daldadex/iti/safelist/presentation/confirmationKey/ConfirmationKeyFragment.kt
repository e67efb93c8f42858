/*
 * Shows a confirmation screen for a key before it is added. On view creation it binds three views
 * and asks the view model for a view object built from the keyPage navigation argument. It then
 * fills a vertical list, the header and a fixed button layout from that object. The optional
 * editButtonLabel argument drives three things together: the button layout style, whether the
 * secondary button is configured, and the label sent with the analytics events. View references
 * and the analytics tracker sit in nullable fields that onDestroyView clears.
 */
package br.com.daldadex.iti.safelist.presentation.confirmationKey

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.analytics.SafeListConfirmContactAnalytics
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.extensions.navigate
import br.com.daldadex.iti.safelist.internal.banner.BannerAdapter
import br.com.daldadex.iti.safelist.internal.banner.BannerVO
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ConfirmationKeyFragment : SafeListFragment(R.layout.safelist_fragment_confirmation_key), SafeListComponents {

    /**
     * Nullable so they can be released in onDestroyView; every use goes through a safe call or a
     * null check, so a setup step run without its view does nothing instead of throwing.
     */
    private var recyclerView: RecyclerView? = null
    private var navHeader: IdsNavigationHeader? = null
    private var buttonLayout: IdsFixedButtonLayout? = null
    /**
     * Stays null when there is no activity or the lookup returns null; every track call is a safe
     * call, so events are then dropped.
     */
    private var analytics: ItauAnalytics? = null
    /**
     * Read lazily from the fragment arguments on first access through
     * ConfirmationKeyFragmentArgs.fromBundle, which throws if keyPage or accountId is missing.
     */
    private val args : ConfirmationKeyFragmentArgs by navArgs()
    private val viewModel: ConfirmationKeyViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: every setup call below reads the view fields assigned here, and with
        // them still null each setup would silently do nothing.
        bindViews(view)
        initAnalytics()
        val info = viewModel.buildViewObject(args.keyPage)
        // The style is applied before setupButtons sets texts and listeners, and it comes from the
        // same editButtonLabel that decides whether the secondary button is configured.
        updateButtonStyle(args.editButtonLabel)
        setupList(info.pixInfoDataItemList, info.bannerList)
        setupHeader(info.headerTitle, info.headerSubtitle)
        setupButtons(info.buttonText, args.editButtonLabel)
        // Relies on initAnalytics having run above; otherwise the screen-state event is dropped.
        analytics?.track(SafeListConfirmContactAnalytics.confirmState(args.editButtonLabel))
        setupAccessibility()
    }

    private fun initAnalytics() {
        activity?.let {
            // If there is no activity the field keeps its previous value; if the lookup returns
            // null, the elvis return skips the assignment and also leaves it unchanged.
            analytics = getItauAnalytics(it) ?: return
        }
    }

    private fun setupAccessibility() {
        setFocusAction {
            navHeader?.updateAccessibilityOrder()
        }
    }

    private fun updateButtonStyle(label: String?) {
        // buttonLayout is a nullable var, so each branch rechecks btnLay, and with a null layout
        // neither branch matches. Example: the label "Edit" selects the piled style, and a null
        // label selects the single primary style.
        buttonLayout.let { btnLay ->
            when {
                label != null && btnLay != null ->
                    btnLay.setIdsStyle(R.style.Ids_FixedButtonLayout_Piled_Default_Filled)
                btnLay != null ->
                    btnLay.setIdsStyle(R.style.Ids_FixedButtonLayout_Default_Primary_Filled)
            }
        }
    }

    private fun setupButtons(addTxt: String?, cancelTxt: String?) {
        buttonLayout?.run {
            primaryButton.text = addTxt
            primaryButton.setOnClickListener {
                analytics?.track(SafeListConfirmContactAnalytics.confirmAddAction(args.editButtonLabel))
                // Arguments are positional: keyPage.accountId fills the accountId slot, and this
                // screen's own accountId argument fills contactId. The document type is sent as
                // its name string.
                navigate(
                    ConfirmationKeyFragmentDirections.callSafeListLoadingFragment(
                        ChangeTypeBO.ADD,
                        args.keyPage.accountId,
                        args.accountId,
                        args.keyPage.name,
                        args.keyPage.document.type.name,
                        args.keyPage.document.value)
                )
            }
            // Without an editButtonLabel the secondary button gets no text or click listener here.
            if (cancelTxt != null) {
                secondaryButton.run {
                    text = cancelTxt
                    setOnClickListener {
                        analytics?.track(SafeListConfirmContactAnalytics.editWithoutKeyAction())
                        navigateBack()
                    }
                }
            }
        }
    }

    private fun setupHeader(title: String, subtitle: String) {
        navHeader?.run {
            // The subtitle goes to the large title slot and the title to the small one.
            setTitleLarge(subtitle)
            setTitleSmall(title)
            setOnBackClick {
                // The back event carries the same optional label as the other events before the
                // screen navigates back.
                analytics?.track(SafeListConfirmContactAnalytics.confirmBackAction(args.editButtonLabel))
                navigateBack()
            }
        }
    }

    private fun setupList(pixInfoDataItemList: List<DataItemView>, bannerList: List<BannerVO>) {
        recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Data items come first and banners after them, both in one scrolling list.
            adapter = ConcatAdapter(
                IdsSimpleListAdapter(pixInfoDataItemList),
                BannerAdapter(bannerList)
            )
        }
    }

    private fun bindViews(view: View) : View {
        recyclerView = view.findViewById(R.id.safe_list_confirmation_key_recyclerView)
        navHeader = view.findViewById(R.id.safe_list_confirmation_key_NavHeader)
        buttonLayout = view.findViewById(R.id.safe_list_confirmation_key_fixed_button_layout)

        return view
    }

    private fun clearViews() {
        recyclerView = null
        navHeader = null
        buttonLayout = null
        // The tracker is cleared along with the views, so a re-created view gets it again through
        // initAnalytics in onViewCreated.
        analytics = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
