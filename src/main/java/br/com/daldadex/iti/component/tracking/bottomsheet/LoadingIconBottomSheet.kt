/*
 * Shows a bottom sheet dialog with a loading circle and title, then switches to a success icon and
 * title before closing itself. The title and icon setters keep their values in fields and touch
 * the views only after onCreateView has looked them up; updateViews then copies the stored values
 * in. show records when the sheet appeared. setSuccessState uses that time so loading stays up for
 * at least the full delay, then shows success for the same delay, dismisses and runs the callback.
 */
package br.com.daldadex.iti.component.tracking.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.multiplecard.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.IdsLoadingCircle
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveStringAttr
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Used twice: as the minimum time the loading state stays up, and as how long the success state
 * stays up before dismissal.
 */
private const val SUCCESS_LOADING_DELAY = 3000L

/**
 * LoadingIconBottomSheet é o componente usado para apresentar o loading padrão
 * e também para mostrar o estado de sucesso.
 */
open class LoadingIconBottomSheet : BottomSheetDialogFragment() {
    private lateinit var titleView: IdsText
    private var titleText: String = ""
    private lateinit var subtitleView: IdsText
    private var subtitleText: String = ""
    private lateinit var loadingCircle: IdsLoadingCircle
    private var iconName: String = ""
    private var subtitleShown = false

    /**
     * Set on every show call. It stays 0 if show was never called, which makes the success wait
     * zero.
     */
    private var shownAtMillis: Long = 0L

    fun setTitle(text: String) {
        applyTitle(text)
    }

    // A view só é atualizada se já tiver sido criada; o valor fica guardado para updateViews().
    private fun applyTitle(title: String) {
        if (::titleView.isInitialized) {
            titleView.text = title
        }
        titleText = title
    }

    fun setIcon(icon: String) {
        applyIcon(icon)
    }

    private fun applyIcon(icon: String) {
        if (::loadingCircle.isInitialized) {
            loadingCircle.setIcon(icon)
        }
        iconName = icon
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Repeat calls do not add the fragment a second time, but the timestamp below is still
        // reset.
        if (!isVisible && !isAdded) {
            super.show(manager, tag)
        }
        shownAtMillis = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.multiple_bottom_sheet_loading_icon, container, false)

        titleView = root.findViewById(R.id.view_title)
        subtitleView = root.findViewById(R.id.view_subtitle)
        loadingCircle = root.findViewById(R.id.view_loading)

        // Aplica os valores definidos antes da criação da view.
        updateViews()
        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext())
    }

    private fun updateViews() {
        titleView.text = titleText
        subtitleView.text = subtitleText
        loadingCircle.setIcon(iconName)
        subtitleView.visibility = if (subtitleShown) View.VISIBLE else View.GONE
    }

    fun setSuccessState(onSuccessFinished: () -> Unit = {}) {
        // Waits only for what is left of the minimum. Shown 1200 ms ago gives 3000 - 1200 = 1800
        // ms; shown 5000 ms ago gives -2000, clamped to 0.
        val delayMillis = (SUCCESS_LOADING_DELAY - (System.currentTimeMillis() - shownAtMillis)).coerceAtLeast(0)
        // Runs in the fragment's lifecycleScope, so if the fragment is destroyed during either
        // delay, the coroutine is cancelled and neither dismiss nor the callback runs.
        lifecycleScope.launch {
            delay(delayMillis)
            setSuccessLayout()
            delay(SUCCESS_LOADING_DELAY)
            dismiss()
            onSuccessFinished()
        }
    }

    private fun setSuccessLayout() {
        loadingCircle.setIcon(
            with(requireActivity()) {
                // Uses the theme's check icon attribute and falls back to the default success icon
                // string when that resolves to null.
                resolveStringAttr(this, R.attr.ids_icon_check_base) ?:
                getString(R.string.loading_bottom_sheet_success_default_icon)
            }
        )
        titleView.text = getString(R.string.loading_bottom_sheet_success_title)
        sendAccessibilityEvents()
    }

    private fun sendAccessibilityEvents() {
        // Sent after the title changes so that accessibility services are notified of the new
        // success text.
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
    }
}
