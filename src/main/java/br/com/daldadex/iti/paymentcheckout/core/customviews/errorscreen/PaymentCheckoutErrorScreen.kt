/*
 * Shows an error screen as a full-height bottom sheet, filled from a model that holds the title,
 * subtitle, image, up to two buttons and a notification banner. After inflation, onViewCreated
 * binds the views and then fills each section from the model. onResume then keeps the sheet
 * expanded, stops it from being swiped away and stretches it to full height. Header-icon and
 * button clicks pass the screen, typed as DismissibleErrorScreen, to the model's callbacks, and
 * call dismiss when a callback is null. Cancelling the dialog runs the model's onCancel callback.
 */
package br.com.daldadex.iti.paymentcheckout.core.customviews.errorscreen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager

import br.com.daldadex.iti.paymentcheckout.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.IdsNotificationBanner
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.utils.hasDrawable
import com.daldadex.ids.components.utils.getDrawableCompat
import com.daldadex.ids.components.extension.resolveIcon

/**
 * The model is taken as a constructor property, and every setup step reads from it.
 */
class PaymentCheckoutErrorScreen(
    private val errorModel: PaymentCheckoutErrorScreenModel
) : BottomSheetDialogFragment(), DismissibleErrorScreen {

    /**
     * These are lateinit and assigned only in bindViews, so reading one before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var navigationHeader: IdsNavigationHeader
    private lateinit var subtitleView: IdsText
    private lateinit var imageView: AppCompatImageView
    private lateinit var notificationBanner: IdsNotificationBanner
    private lateinit var buttonLayout: IdsFixedButtonLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payment_checkout_error_screen_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews has to come first, because each setup method below reads the lateinit view
        // fields it assigns.
        bindViews(view)
        setupHeader()
        setupSubtitle()
        setupImage()
        setupButtons()
        setupNotification()
    }

    override fun onResume() {
        super.onResume()
        // Finds the sheet's container by the Material design_bottom_sheet id, and the non-null
        // assertions throw if the dialog or that view is absent. Turning off isHideable stops a
        // swipe down from hiding the sheet, STATE_EXPANDED opens it fully and MATCH_PARENT makes
        // it fill the screen height.
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Another fragment under the same tag means the screen is already showing, so a second
        // copy is not stacked on top. Pending transactions run first, so one just shown is found.
        manager.executePendingTransactions()
        if (manager.findFragmentByTag(tag) != null) return
        // Even when no fragment holds this tag, this same instance may already be added under
        // another tag, and showing it again would fail.
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs only when the dialog is cancelled, for example with back or a tap outside. A
        // plain dismiss() call does not reach it.
        errorModel.callbacks.onCancel?.invoke()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun bindViews(view: View) {
        navigationHeader =
            view.findViewById(R.id.payment_checkout_error_header)
        subtitleView =
            view.findViewById(R.id.payment_checkout_error_subtitle)
        imageView = view.findViewById(R.id.payment_checkout_error_image)
        notificationBanner =
            view.findViewById(R.id.payment_checkout_error_notification)
        buttonLayout =
            view.findViewById(R.id.payment_checkout_error_button_layout)
    }

    private fun setupHeader() {
        navigationHeader.apply {
            setTitleLarge(errorModel.title)
            setFirstIconClick {
                // The callback returns Unit, which is never null, so dismiss runs only when no
                // onFirstIconClick is set. With a callback set, the callback decides whether to
                // close the screen.
                errorModel.callbacks.onFirstIconClick?.invoke(this@PaymentCheckoutErrorScreen) ?: dismiss()
            }
            setFirstIconContentDescription(
                requireContext().getString(R.string.payment_checkout_error_screen_close_button_content_description)
            )
        }
    }

    private fun setupSubtitle() {
        subtitleView.text = errorModel.subtitle
    }

    private fun setupImage() {
        // When the model's drawable id does not resolve, the image is hidden instead of failing.
        // The drawable is set as the background, not as the image source.
        if (requireContext().hasDrawable(errorModel.drawable)) {
            val backgroundDrawable = requireContext().getDrawableCompat(errorModel.drawable)
            imageView.background = backgroundDrawable
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    private fun setupButtons() {
        // A button counts only when both its callback and its label are non-null. For example, a
        // primary label with a null onPrimaryClick and no secondary pair hides the whole layout.
        val hasPrimaryButton = errorModel.callbacks.onPrimaryClick != null
                && errorModel.primaryButtonLabel != null
        val hasSecondaryButton = errorModel.callbacks.onSecondaryClick != null
                && errorModel.secondaryButtonLabel != null

        if (!hasPrimaryButton && !hasSecondaryButton) {
            buttonLayout.visibility = View.GONE
            return
        }

        // Primary only uses the primary style, secondary only uses the secondary style, and both
        // together use the piled style.
        val buttonLayoutStyle = when {
            hasPrimaryButton && !hasSecondaryButton -> {
                R.style.Ids_FixedButtonLayout_Default_Primary_Empty
            }
            !hasPrimaryButton && hasSecondaryButton -> {
                R.style.Ids_FixedButtonLayout_Default_Secondary_Empty
            }
            else -> {
                R.style.Ids_FixedButtonLayout_Piled_Default_Empty
            }
        }

        buttonLayout.setIdsStyle(buttonLayoutStyle)

        // Icons are resolved only for non-null ids, and null is passed on otherwise.
        val primaryButtonIcon = errorModel.primaryButtonIcon?.let { iconRes ->
            requireContext().resolveIcon(iconRes)
        }

        val secondaryButtonIcon = errorModel.secondaryButtonIcon?.let { iconRes ->
            requireContext().resolveIcon(iconRes)
        }

        buttonLayout.setPrimaryText(errorModel.primaryButtonLabel)
        buttonLayout.setSecondaryText(errorModel.secondaryButtonLabel)
        buttonLayout.setPrimaryIcon(primaryButtonIcon)
        buttonLayout.setSecondaryIcon(secondaryButtonIcon)

        setupButtonListeners(errorModel.callbacks)
    }

    private fun setupButtonListeners(
        callbacks: PaymentCheckoutErrorScreenModel.PaymentCheckoutErrorScreenCallbacks
    ) {
        // let does not filter out null here, so both buttons always get a listener, and a missing
        // callback falls back to dismiss.
        callbacks.onPrimaryClick.let{ listener ->
            buttonLayout.setPrimaryButtonOnClickListener {
                listener?.invoke(this) ?: dismiss()
            }
        }

        callbacks.onSecondaryClick.let{ listener ->
            buttonLayout.setSecondaryButtonOnClickListener {
                listener?.invoke(this) ?: dismiss()
            }
        }
    }

    private fun setupNotification(): Unit = with(notificationBanner) {
        // A null or blank notification hides the banner, but its description is still set.
        visibility = if (errorModel.notification.isNullOrBlank())
            View.GONE else View.VISIBLE

        setDescription(errorModel.notification)
        errorModel.notificationIcon?.let {
            setIconLeft(requireContext().resolveIcon(it))
        }
    }

    data class PaymentCheckoutErrorScreenModel(
        val title: String,
        val subtitle: String,
        @DrawableRes
        val drawable: Int,
        val primaryButtonLabel: String?,
        val primaryButtonIcon: Int?,
        val secondaryButtonLabel: String?,
        val secondaryButtonIcon: Int?,
        val notification: String?,
        val notificationIcon: Int?
    ) {
        /**
         * A null-filled default means each click falls back to dismiss and cancel does nothing.
         * Because callbacks is declared in the class body, equals, hashCode, toString and copy
         * leave it out, so a copied model returns to these defaults.
         */
        var callbacks: PaymentCheckoutErrorScreenCallbacks = object : PaymentCheckoutErrorScreenCallbacks {
            override val onFirstIconClick: ((DismissibleErrorScreen) -> Unit)? = null
            override val onPrimaryClick: ((DismissibleErrorScreen) -> Unit)? = null
            override val onCancel: (() -> Unit)? = null
            override val onSecondaryClick: ((DismissibleErrorScreen) -> Unit)? = null
        }

        /**
         * onCancel takes no screen argument because by that point the dialog is already being
         * cancelled.
         */
        interface PaymentCheckoutErrorScreenCallbacks {
            val onFirstIconClick: ((DismissibleErrorScreen) -> Unit)?
            val onPrimaryClick: ((DismissibleErrorScreen) -> Unit)?
            val onCancel: (() -> Unit)?
            val onSecondaryClick: ((DismissibleErrorScreen) -> Unit)?
        }
    }
}
