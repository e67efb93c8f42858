/*
 * Shows a full-screen DialogFragment whose content is a notify-user screen. That screen is placed
 * into the dialog's root view through showNotifyUser and the child fragment manager. Resource ids
 * and flags from NotifyUserDialogParams are mapped to a NotifyUserFragmentConfig in onViewCreated.
 * In onStart the window gets its status bar colour, full-screen size and animations. Each button
 * of the embedded screen leads to a handler that dismisses the dialog and then runs the matching
 * constructor lambda.
 */
package br.com.daldadex.iti.managecards.ui.customviews.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragmentConfig
import br.com.daldadex.iti.managecards.ui.customviews.showNotifyUser

class NotifyUserDialog(
    private val params: NotifyUserDialogParams,
    private val primaryButtonClick: (() -> Unit)? = null,
    private val secondaryButtonClick: (() -> Unit)? = null,
    private val closeButtonClick: (() -> Unit)? = null,
    private val backButtonClick: (() -> Unit)? = null
) : DialogFragment(R.layout.managecards_view_notify_user_dialog) {

    /*
            We need to show the fragment in a dialog. We already have the
            NotifyUserFragment, and, because a dialog is also a container
            and still be a Fragment, we can put it in this class content.
         */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so that the untitled light theme applies to its
        // window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar)
    }

    override fun onStart() {
        super.onStart()

        /*
        Sets the status bar color and makes the window fill the screen.
         */
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // statusBarColorRes is resolved as a colour resource; the
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag added just above is required for this
                // colour to take effect.
                window.statusBarColor = ContextCompat.getColor(requireContext(), params.statusBarColorRes)
                // The light status bar flag exists only from API 23 (M), hence the version check;
                // assigning systemUiVisibility replaces any flags already set on the decor view.
                if (!params.lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.setWindowAnimations(R.style.ManageCardsNotifyUserDialogAnim)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps the params field by field; closeRes and showBack become the close and back
        // visibility settings.
        val config = NotifyUserFragmentConfig(
            imageView = params.imageRes,
            title = params.titleRes,
            description = params.messageRes,
            primaryButtonText = params.primaryButtonRes,
            secondaryButtonText = params.secondaryButtonRes,
            closeButtonVisible = params.closeRes,
            backButtonVisible = params.showBack
        )
        // The dialog's own root view id is the container, and childFragmentManager ties the
        // embedded fragment's lifecycle to this dialog.
        showNotifyUser(
            containerId = view.id,
            configParams = config,
            onPrimaryClick = ::handlePrimaryClick,
            onSecondaryClick = ::handleSecondaryClick,
            onBackClick = ::back,
            onCloseClick = ::close,
            manager = childFragmentManager
        )
    }

    /**
     * Each handler dismisses the dialog before invoking its callback.
     */
    private fun handlePrimaryClick() {
        this.dismiss()
        primaryButtonClick?.invoke()
    }

    private fun handleSecondaryClick() {
        this.dismiss()
        secondaryButtonClick?.invoke()
    }

    private fun back() {
        this.dismiss()
        backButtonClick?.invoke()
    }

    private fun close() {
        this.dismiss()
        closeButtonClick?.invoke()
    }

    /**
     * Returns this so the caller can keep the shown instance, for example to dismiss it later.
     */
    fun showIn(supportFragmentManager: FragmentManager): NotifyUserDialog {
        show(supportFragmentManager, NOTIFY_USER_DIALOG_TAG)
        return this
    }

    companion object {
        const val NOTIFY_USER_DIALOG_TAG = "NOTIFY_USER_DIALOG_TAG"
    }
}
