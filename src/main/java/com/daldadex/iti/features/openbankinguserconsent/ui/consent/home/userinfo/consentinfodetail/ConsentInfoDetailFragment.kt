/*
 * Shows the details of one selected user-info entry. The lazy userInfoData reads a parcelable from
 * the arguments bundle that createArguments builds. onViewCreated then fills the header with the
 * entry's name and fills the RecyclerView with its content strings through UserInfoDataAdapter. It
 * also wires the back and OK buttons to leave the screen and styles an HTML link, then records
 * analytics last. The view getters search the host activity's hierarchy, not the fragment's own
 * view, and they look the view up again on each access.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.consentinfodetail

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.makeAccessibleButton
import com.daldadex.iti.core.extensions.setAccessibility
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingUserInfoAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.popBackStackOrFinishActivity
import com.daldadex.iti.features.openbankinguserconsent.extensions.showMessageInActivity
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.adapter.UserInfoDataAdapter
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.UserInfoDataNavArgs
import com.elrerix.itibutton.ItiButton

class ConsentInfoDetailFragment : BaseCoreFragment(
    R.layout.fragment_consent_info_detail,
    false
), OpenBankingUserInfoAnalytics {

    /**
     * requireActivity throws if the fragment is detached, so these getters can only be used while
     * it is attached, as during onViewCreated.
     */
    private val headerTitle get() = requireActivity().findViewById<AppCompatTextView>(R.id.headerDetails)

    private val tvInfoDetailTitle get() = requireActivity().findViewById<AppCompatTextView>(R.id.tvInfoDetailTitle)

    private val btOk get() = requireActivity().findViewById<ItiButton>(R.id.btOk)

    private val headerBtBack get() = requireActivity().findViewById<AppCompatTextView>(R.id.arrowBackDetails)

    private val userDataRecyclerView get() = requireActivity().findViewById<RecyclerView>(R.id.rvUserInfoData)

    private val tvDescription get() = requireActivity().findViewById<AppCompatTextView>(R.id.tvDescription)

    private val link get() = requireActivity().findViewById<AppCompatTextView>(R.id.tvLink)

    /**
     * This is computed once, on first access. It is null when there are no arguments or when the
     * stored value is not a UserInfoDataNavArgs. The key must be the same string resource that
     * createArguments uses.
     */
    private val userInfoData: UserInfoDataNavArgs? by lazy {
        val bundle = arguments
        var selectedUserInfo: Parcelable? = null
        if (bundle != null) {
            selectedUserInfo = bundle.getParcelable(
                getString(R.string.navigation_component_args_selected_user_info)
            )
        }
        return@lazy selectedUserInfo as? UserInfoDataNavArgs
    }

    /**
     * Each setup step reads views through the activity, so all of them run after
     * super.onViewCreated. Analytics tracking comes after the screen is configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupInfoDetailTitle()
        setupRecyclerView()
        setupFocusOrder()
        setupBackButton()
        setupOkButton()
        setupLink()
        trackDataSelection()
    }

    private fun setupHeader() {
        headerTitle.apply {
            // A null entry leaves the header text empty, and orEmpty gives the accessibility label
            // an empty string instead of null.
            text = userInfoData?.name
            setAccessibilityLabel(userInfoData?.name.orEmpty())
            setAccessibility(isHeader = true)
        }
    }

    private fun setupInfoDetailTitle() {
        tvInfoDetailTitle.apply {
            setAccessibility(isHeader = true)
        }
    }

    private fun setupRecyclerView() {
        userDataRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
            // When there is no entry or it has no content, the adapter stays null and the list
            // shows no rows.
            adapter = userInfoData?.content?.let { itemList ->
                UserInfoDataAdapter(itemList)
            }
        }
    }

    private fun setupFocusOrder() {
        // tvItemName is the text view in each adapter row, so focus moving right from the
        // description goes into the list.
        tvDescription.nextFocusRightId = R.id.tvItemName
    }

    private fun setupBackButton() {
        headerBtBack.apply {
            setHeading()
            makeAccessibleButton()
            setOnClickListener { navigateBack() }
        }
    }

    private fun setupOkButton() {
        btOk.setOnClickListener { navigateBack() }
    }

    private fun setupLink() {
        link.apply {
            // The text already in the view, from the layout, is read back and set again as HTML so
            // that its link markup becomes clickable through LinkMovementMethod.
            setHtmlText(text.toString())
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(context.getColorCompat(R.color.pink_california_FF5592))
            setAccessibility(description = getString(R.string.access_portal_description))
            // A click also shows a message in the activity that contains the portal URL string.
            setOnClickListener {
                showMessageInActivity(
                    getString(R.string.url_open_banking_brasil)
                )
            }
        }
    }

    private fun navigateBack() {
        popBackStackOrFinishActivity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys come from string resources, so the receiving fragment's lazy userInfoData reads
         * the entry under the same key. The entry is converted with toNavArgs so it can be stored
         * as a parcelable.
         */
        fun createArguments(userInfoData: UserInfoData, opbLink: String, context: Context) =
            bundleOf(
                context.getString(R.string.navigation_component_args_opb_link) to opbLink,
                context.getString(R.string.navigation_component_args_selected_user_info) to userInfoData.toNavArgs()
            )
    }
}
