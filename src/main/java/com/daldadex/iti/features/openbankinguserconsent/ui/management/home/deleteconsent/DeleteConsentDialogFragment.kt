/*
 * Shows a bottom sheet that asks the user to confirm deleting a consent. After the view is
 * created, the fragment binds its views, then sets up accessibility on the close icon and title,
 * then wires the buttons. Close and No just dismiss the sheet. Yes puts the sheet into a loading
 * state, locks every way out and calls the listener given to setDeleteConsentListener. The sheet
 * does not dismiss itself after Yes, so the caller has to close it once the delete finishes.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.deleteconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.core.extensions.performAccessibilityFocus
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiloadingbutton.ItiLoadingButton

internal class DeleteConsentDialogFragment : BottomSheetDialogFragment() {

    private lateinit var closeIcon: AppCompatTextView
    private lateinit var titleView: AppCompatTextView
    private lateinit var yesButton: ItiLoadingButton
    private lateinit var noButton: ItiButton

    /**
     * Stays null until setDeleteConsentListener is called, so a tap on Yes before that locks the
     * sheet and triggers nothing.
     */
    private var deleteConsentListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_delete_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because the next two calls read lateinit fields it assigns. Without
        // it they would throw UninitializedPropertyAccessException.
        bindViews(view)
        setupAccessibility()
        setupButtons()
    }

    private fun bindViews(view: View) {
        closeIcon = view.findViewById(R.id.iconClose)
        titleView = view.findViewById(R.id.tvTitleDialog)
        yesButton = view.findViewById(R.id.btnYesDialog)
        noButton = view.findViewById(R.id.btnNoDialog)
        // The Yes button starts out of its loading state, since confirmDelete is the only place
        // that turns loading on.
        yesButton.setLoading(false)
    }

    private fun setupAccessibility() {
        closeIcon.apply {
            makeAccessible()
            contentDescription = getString(R.string.close)
            focusAccessibility()

            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                dismissFromClose()
            }
        }
        titleView.performAccessibilityFocus()
    }

    private fun setupButtons() {
        InstrumentationCallbacks.setOnClickListenerCalled(yesButton) {
            confirmDelete()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(noButton) {
            dismissFromNo()
        }
    }

    private fun dismissFromClose() {
        dismiss()
    }

    private fun confirmDelete() {
        yesButton.setLoading(true)
        noButton.isClickable = false
        closeIcon.isClickable = false
        // This blocks back-press and outside-tap dismissal. With the buttons also locked, the
        // sheet can only be closed by code outside this class.
        isCancelable = false
        deleteConsentListener?.invoke()
    }

    private fun dismissFromNo() {
        dismiss()
    }

    /**
     * The listener is kept only in this field and is not saved in a Bundle, so it has to be set
     * again on any recreated instance.
     */
    fun setDeleteConsentListener(deleteConsentListener: () -> Unit) {
        this.deleteConsentListener = deleteConsentListener
    }
}
