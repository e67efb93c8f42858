/*
 * Builds the action sheet for an expired-consent warning. It fills in the title, the description
 * with a spoken summary of the accounts, a row of bank avatars, and two buttons. The object is a
 * singleton: createSheet stores the tracker, the listener and the first reference id in shared
 * fields, and onClose and the button handlers read them. So createSheet must run before any close,
 * and each new sheet overwrites the values of the one before. Each close or button tap tracks an
 * event and reports the reference id to the listener.
 */
package br.com.daldadex.iti.financiallife.ui.components.warningmodals

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.WarningModalsConsentExpiredTracker
import br.com.daldadex.iti.financiallife.domain.interfaces.WarningModalsListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.MessageEntryVO
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO
import br.com.daldadex.iti.financiallife.utils.extensions.toAccessibilityText
import br.com.daldadex.iti.financiallife.utils.extensions.toAccountsDescription
import br.com.daldadex.iti.financiallife.utils.extensions.toFirstAccountsDescription
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.toBitmap
import com.elrerix.itilogotypeinstitutions.BankType

internal object WarningModalsConsentExpired : IdsActionSheet.OnCloseButtonListener {
    /**
     * Lateinit: if onClose runs before any createSheet, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trackerAnalytics: ItauAnalytics
    private lateinit var referenceId: String
    private var listeners: WarningModalsListeners? = null

    fun createSheet(
        context: Context,
        tracker: ItauAnalytics,
        warningVO: WarningVO,
        warningModalsListeners: WarningModalsListeners?
    ): IdsActionSheet {
        trackerAnalytics = tracker
        listeners = warningModalsListeners
        // Only the first reference id is kept. It falls back to "" when the list is null or empty.
        referenceId = warningVO.referenceIds?.getOrNull(0) ?: ""

        // The state event is tracked when the sheet is built, even if the caller never shows it.
        tracker.track(WarningModalsConsentExpiredTracker.state)
        return IdsActionSheet(context, R.layout.fl_component_warning_modals_consent_expired).apply {
            setDraggable(false)
            showHeader(true)
            setFooterVisible(true)
            setShowCloseButton(true)
            // The object itself is the close listener, so onClose reads the fields set by the
            // latest createSheet.
            setOnCloseButtonListener(WarningModalsConsentExpired)
            setFooterStyle(IdsActionSheet.FooterStyle.Sided)
            // If the holder view is absent, avatar views are still inflated, but the null-safe
            // addView drops them.
            addBrandAvatars(context, warningVO.entries, findViewById(R.id.fl_ll_holder_brands))
            findViewById<IdsText>(R.id.fl_warning_modals_title)?.run {
                text = warningVO.title
            }

            findViewById<IdsText>(R.id.fl_warning_modals_description)?.run {
                text = warningVO.description
                contentDescription =
                    buildAccountsDescription(context, warningVO)
            }

            getFixedButtonLayout()?.run {
                setPrimaryText(context.getString(R.string.fl_warning_modals_button_renew))
                // The handler reads the tracker and reference id from the shared fields but the
                // listener from the captured parameter. It dismisses the sheet and notifies the
                // listener before leaving for the URL.
                setPrimaryButtonOnClickListener { _ ->
                    trackerAnalytics.track(WarningModalsConsentExpiredTracker.renewAction)
                    this@apply.dismiss()
                    warningModalsListeners?.showWarningModal(referenceId)
                    this@WarningModalsConsentExpired.openUrl(context, warningVO.deeplink.href)
                }
                primaryButton.contentDescription =
                    context.getString(R.string.fl_warning_modals_button_renew_accessible)


                setSecondaryText(context.getString(R.string.fl_warning_modals_button_not_now))
                // Here the listener is notified before dismiss, the opposite of the primary
                // button's order.
                setSecondaryButtonOnClickListener { _ ->
                    trackerAnalytics.track(WarningModalsConsentExpiredTracker.laterAction)
                    warningModalsListeners?.showWarningModal(referenceId)
                    this@apply.dismiss()
                }
            }
        }
    }

    /**
     * Tracks the close event and reports the stored reference id. Only the shared fields are used,
     * so a later createSheet changes what an earlier sheet reports.
     */
    override fun onClose() {
        trackerAnalytics.track(WarningModalsConsentExpiredTracker.closeAction)
        listeners?.showWarningModal(referenceId)
    }

    private fun openUrl(context: Context, url: String?) {
        // When no app handles ACTION_VIEW for this URI (a missing href arrives as ""), the tap
        // opens nothing.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    // Shows at most five bank avatars; with more than five accounts the fifth slot
    // holds a label with the count of the remaining accounts instead.
    private fun addBrandAvatars(
        context: Context,
        accounts: List<MessageEntryVO>,
        llHolderBrands: LinearLayoutCompat?
    ) {
        // The return exits addBrandAvatars itself, because forEachIndexed is inline. With 7
        // accounts, indices 0-3 get avatars, index 4 gets a label with 7-4=3, and index 5 returns.
        // With exactly 5 accounts, all five get avatars.
        accounts.forEachIndexed { index, _ ->
            when {
                index > 4 -> return
                else ->
                    when {
                        index != 4 || accounts.size <= 5 -> {
                            val view = createBrandAvatarView(
                                context,
                                accounts[index].financialInstitution.internalId,
                                llHolderBrands
                            )
                            llHolderBrands?.addView(view)
                        }
                        else ->
                            llHolderBrands?.addView(
                                createMoreLabelView(
                                    context, accounts.size - 4, llHolderBrands
                                )
                            )
                    }
            }
        }
    }

    private fun bindBrandIcon(view: View, bankCode: String) {
        view.findViewById<IdsBrandAvatar>(R.id.fl_ids_brand_avatar).apply {
            val bankIcon =
                BankType.fromCode(bankCode)?.bankIcon?.let {
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                }
            val drawable = bankIcon?.toBitmap()
            setImageBitmap(drawable)
        }
    }

    private fun createBrandAvatarView(
        context: Context,
        bankCode: String,
        llHolderBrands: LinearLayoutCompat?
    ): View {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view itself.
        return LayoutInflater.from(context).inflate(
            R.layout.fl_component_warning_modals_brand_avatar_item,
            llHolderBrands,
            false
        ).also { bindBrandIcon(it, bankCode) }
    }

    private fun createMoreLabelView(
        context: Context,
        accountsMoreCount: Int,
        llHolderBrands: LinearLayoutCompat?
    ): View {
        return LayoutInflater.from(context).inflate(
            R.layout.fl_component_warning_modals_label_more,
            llHolderBrands,
            false
        ).also {
            // The count fills the format argument of the label string.
            it.findViewById<IdsText>(R.id.fl_warning_modals_label_more).text =
                context.getString(R.string.fl_warning_modals_label_more, accountsMoreCount)
        }
    }

    private fun buildAccountsDescription(context: Context, warningVO: WarningVO): String {
        return when {
            // The threshold of more than 5 matches addBrandAvatars. For example, 8 entries give
            // 8-4=4, used both as the plural quantity and as the accessible count of the accounts
            // not shown.
            warningVO.entries.size > 5 -> context.resources.getQuantityString(
                R.plurals.fl_warning_modals_accounts_description_more,
                warningVO.entries.size - 4,
                warningVO.description,
                warningVO.entries.toFirstAccountsDescription(),
                (warningVO.entries.size - 4).toAccessibilityText(context)
            )
            else -> context.getString(
                R.string.fl_warning_modals_accounts_description,
                warningVO.description,
                warningVO.entries.toAccountsDescription()
            )
        }
    }
}
