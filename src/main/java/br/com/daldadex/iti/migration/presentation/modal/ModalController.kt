/*
 * Shows a bottom action sheet built from a loosely typed map, at most once in a row for each modal
 * type within one flow. The map is converted to a ContextModalVO, and its type is compared with
 * the last type stored in SharedPreferences under flowKey. If the type differs, the sheet is
 * filled with title, text, illustration and one primary button, then shown, and the type is
 * stored. Pressing the button passes the modal's deeplink to the caller and closes the sheet.
 */
package br.com.daldadex.iti.migration.presentation.modal

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.edit
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.analytics.ModalAnalytics
import br.com.daldadex.iti.migration.domain.vo.ContextModalVO
import br.com.daldadex.iti.migration.domain.vo.ModalButtonVO
import br.com.daldadex.iti.migration.extensions.resolveIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultValue
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

/**
 * Each flowKey keeps its own remembered modal type, so separate controllers with different keys do
 * not suppress each other's modals.
 */
class ModalController(
    private val preferences: SharedPreferences,
    private val flowKey: String
) {
    private val analytics by lazy { ModalAnalytics() }

    fun showModal(
        context: Context,
        hashMap: HashMap<String, Any>,
        deeplinkEvent: ((String?) -> Unit)?
    ) {
        // If the map cannot be parsed, nothing is shown and nothing is stored.
        parseModal(hashMap)?.also { modal ->
            if (hasChanged(modal.type)) {
                val ttl   = modal.title
                val desc  = modal.subtitle
                val img   = modal.image
                val btnVO = modal.button

                IdsActionSheet(context, R.layout.iti_migration_modal_view).apply {
                    configureSheet(ttl)
                    applyDefaultStyle()
                    trackModalView(modal)

                    findViewById<IdsText>(R.id.iti_migration_modal_idsText_title)
                        ?.setText(desc)

                    showIllustration(img)
                    // Forwards the deeplink and closes the sheet
                    getFixedButtonLayout()?.primaryButton?.bindButton(context, btnVO) { deeplink ->
                        deeplinkEvent?.invoke(deeplink)
                        dismiss()
                    }

                    show()
                    // The type is stored as soon as the sheet is shown, not when it is closed, so
                    // a modal counts as seen even if it is swiped away.
                    saveValue(modal.type)
                }
            }
        }
    }

    private fun trackModalView(modal: ContextModalVO) {
        modal.tag?.let { analytics.trackModalView(it) }
    }

    /**
     * The map is turned into JSON and read back into the value object, and any failure along the
     * way yields null.
     */
    private fun parseModal(data: HashMap<String, Any>): ContextModalVO? = try {
        Gson().run { fromJson(toJson(data), ContextModalVO::class.java) }
    } catch (e: Exception) {
        null
    }

    private fun IdsActionSheet.configureSheet(title: String) {
        setTitle(title)
        setNoDivider(false)
    }

    private fun IdsActionSheet.applyDefaultStyle() {
        setShowHeaderSwipe(true)
        setCancelable(true)
        setFooterStyle(IdsActionSheet.FooterStyle.Primary)
    }

    private fun IdsActionSheet.showIllustration(key: String) {
        val illustration = ModalIllustrationEnum.from(key)
        // Only "IMAGE" and "LOTTIE" reveal a view; any other type leaves both illustration views
        // as the layout defines them.
        when (illustration.type) {
            "IMAGE" -> findViewById<AppCompatImageView>(
                R.id.iti_migration_modal_imageView_illustration
            )?.apply {
                visibility = View.VISIBLE
                setImageResource(illustration.resId)
            }

            "LOTTIE" -> {
                // The background view is revealed together with the animation and only in the
                // Lottie case.
                findViewById<View>(R.id.iti_migration_modal_lottie_background)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.payment_checkout_modal_lottieAnimationView)
                    ?.apply {
                        visibility = View.VISIBLE
                        setAnimation(illustration.resId)
                        playAnimation()
                    }
            }
        }
    }

    private fun IdsMainButton.bindButton(
        context: Context,
        btnVO: ModalButtonVO?,
        deeplinkEvent: ((String) -> Unit)?
    ) {
        // A missing button or icon name falls back to an empty string before the icon is resolved.
        setIcon(resolveIcon(context, btnVO?.icon.orEmpty()))
        setText(btnVO?.text.orEmpty())

        setOnClickListener {
            onButtonClick(deeplinkEvent, btnVO, it)
        }
    }

    private fun onButtonClick(
        deeplinkEvent: ((String) -> Unit)?,
        btnVO: ModalButtonVO?,
        it: View?
    ) {
        if (deeplinkEvent == null) return
        // An absent button or deeplink is passed on as an empty string, so the callback still runs
        // and the sheet still closes.
        deeplinkEvent.invoke(btnVO?.deeplink.orEmpty())
    }

    private fun hasChanged(newValue: String?): Boolean {
        val currentValue = loadStoredValue()
        return currentValue != newValue
    }

    /**
     * With a null value, putString drops the key, so later loads fall back to defaultValue().
     */
    private fun saveValue(value: String?) =
        preferences.edit {
            putString(flowKey, value)
        }

    /**
     * The result is never null, so a null incoming type always compares as changed.
     */
    private fun loadStoredValue(): String =
        preferences.getString(flowKey, defaultValue()) ?: defaultValue()

    companion object
}
