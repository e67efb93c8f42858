/*
 * Builds a BottomMessageDialog from two config objects. Text resource ids and flow flags are
 * copied into an arguments Bundle under string keys, and the listener is attached directly on the
 * dialog instead of through the Bundle. The dialog is then shown with the activity's class name as
 * its fragment tag.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.error.MessageDialogListener

fun Activity.showBottomMessageDialog(
    listener: MessageDialogListener,
    supportFragmentManager: FragmentManager,
    bottomMessageTextsDTO: BottomMessageDialogConfigTextsDTO,
    bottomMessageFluxDTO: BottomMessageDialogConfigFluxControllerDTO
) {
    val dialogMessageError = BottomMessageDialog()
    val bundle = Bundle()
    bundle.putInt("keyMessageDialogTitle", bottomMessageTextsDTO.title)
    bundle.putInt("keyMessageDialogSubtitle", bottomMessageTextsDTO.subtitle)



    // Optional button titles are written only when set, so an absent key, rather than a zero id,
    // marks a title that was not given.
    bottomMessageTextsDTO.primaryButtonTitle?.let {
        bundle.putInt("keyMessagePrimaryButtonTitle", it)
    }

    bottomMessageTextsDTO.secondaryButtonTitle?.let{
        bundle.putInt("keyMessageSecondaryButtonTitle", it)
    }

    bundle.putBoolean("keyShouldDismissOnPrimary", bottomMessageFluxDTO.shouldDismissOnPrimary)
    bundle.putBoolean("keyShouldDismissOnSecondary", bottomMessageFluxDTO.shouldDismissOnSecondary)
    bundle.putBoolean("keyShowCloseButton", bottomMessageFluxDTO.showCloseButton)

    // These two flags are likewise put only when non-null; each value goes under the matching
    // keyShow… key exactly as received.
    bottomMessageFluxDTO.notShowPrimaryButton?.let {
        bundle.putBoolean("keyShowPrimaryButton", it)
    }
    bottomMessageFluxDTO.notShowSecondaryButton?.let{
        bundle.putBoolean("keyShowSecondaryButton", it)
    }


    dialogMessageError.arguments = bundle
    dialogMessageError.setMessageDialogListener(listener)
    dialogMessageError.show(supportFragmentManager, localClassName)
}
