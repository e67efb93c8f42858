package br.com.daldadex.iti.mybusinessmanage.presentation.errors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusinessmanage.MyBusinessManageNavGraphDirections
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorVO
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.ServiceUnavailableException
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.hasErrorCode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnectionError
import com.elrerix.core.extensions.orDefault

/**
 * Handles and navigates to the error screen based on the provided exception and parameters.
 *
 * This function is meant to map certain exceptions (such as service unavailability and connection errors)
 * to specific error messages or actions, as well as to react to back press or button click events
 * within the error screen.
 *
 * @param fromPageTag A tag that identifies the originating page of the error.
 * @param buttonName A name passed to the error screen's action.
 * @param actionTag A tag that identifies the action associated with the button click.
 * @param exception The exception that triggered the error handling process.
 * @param hasCloseButton Determines whether the error screen should include a close button.
 * @param error The error information to be displayed. Defaults to a constructed [ErrorVO] object containing details based on the provided `fromPageTag`, `buttonName`, and `actionTag`.
 * @param onBackPress A lambda function invoked when the back button is pressed within the error screen.
 * @param onButtonClick A lambda function invoked when the user clicks the button displayed on the error screen.
 */
fun Fragment.navigateToErrorFromException(
    fromPageTag: String,
    buttonName: String? = null,
    actionTag: String? = null,
    exception: Exception,
    hasCloseButton: Boolean = false,
    error: ErrorVO = ErrorVO(
        tagPageError = fromPageTag,
        action = ErrorActionVO(
            actionTag = actionTag,
            backButtonTag = buttonName
        ),
        hasCloseButton = hasCloseButton
    ),
    onBackPress: () -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    // Initialize mutable variables to hold the error to display and the callback action to be executed.
    var errorVo: ErrorVO = error
    // Starts as onButtonClick. Only the service-unavailable branch below replaces it, and then the
    // error screen's action button runs onBackPress instead.
    var callback: () -> Unit = onButtonClick


    // Order matters: ServiceUnavailableException is tested first, so it never reaches the
    // connectivity checks even if it is also a connection error.
    when {
        exception is ServiceUnavailableException -> {
            // A null result from hasErrorCode counts as not 406. With 406 the caller's error is
            // shown unchanged, and only the button callback changes.
            if (exception.hasErrorCode(406).orDefault(false)) {
                callback = onBackPress
            } else {
                // Any other code replaces the caller's error with the maintenance screen, keeping
                // the caller's tags and close-button flag.
                errorVo = createMaintenanceError(
                    fromPageTag = fromPageTag,
                    buttonName = buttonName,
                    actionTag = actionTag,
                    hasCloseButton = hasCloseButton
                )
                callback = onBackPress
            }
        }

        // Not a connection error: show "no network" only if the device is actually offline
        exception.isConnectionError().not() -> {
            // Check if the device is truly offline
            if (isNetworkUnavailable(requireContext())) {
                // Assign a "no network" error
                errorVo = createNoNetworkError()
            }
        }

        // In case of connection error, assign a "no network" error
        else -> {
            // A connection error always shows the no-network screen, whatever the device's current
            // connectivity.
            errorVo = createNoNetworkError()
        }
    }

    // Registered before navigating so the error screen's result reaches this fragment. The lambda
    // runs callback as set above. A missing value, or one other than ACTION_BUTTON or ACTION_BACK,
    // is ignored.
    setFragmentResultListener(requestKey = REQUEST_KEY) { _, bundle ->
        when (bundle.getString(ERROR_FRAGMENT_BUNDLE_KEY)) {
            ACTION_BUTTON -> callback()
            ACTION_BACK -> onBackPress()
        }
    }

    findNavController().navigate(
        MyBusinessManageNavGraphDirections.moveToError(
            fromPageTag = errorVo.tagPageError,
            title = errorVo.title,
            text = errorVo.subtitle,
            image = errorVo.image,
            actionName = errorVo.action.name,
            actionTag = errorVo.action.actionTag
        )
    )
}

/**
 * Creates an [ErrorVO] instance representing a "no network" error state.
 *
 * This function sets up an error screen with predefined texts, drawable resources,
 * and action tags to inform the user that the device is not connected to the network.
 *
 * @return An [ErrorVO] instance configured with the necessary resources and tags
 *         to display an error screen when there is no network connection.
 */
private fun createNoNetworkError(): ErrorVO {
    // The tags are fixed and independent of the calling page. fromPageTag, buttonName, actionTag
    // and hasCloseButton are not passed here.
    return ErrorVO(
        tagPageError = "SemConexaoInternet",
        title = R.string.my_business_manage_error_without_network_title,
        subtitle = R.string.my_business_manage_error_without_network_content,
        image = R.drawable.my_business_manage_img_paper_airplane,
        action = ErrorActionVO(
            actionTag = "SemConexaoTentar",
            backButtonTag = "SemConexaoFechar"
        )
    )
}

/**
 * Creates an [ErrorVO] instance representing a "system in maintenance" error state.
 *
 * @param fromPageTag A tag that identifies the originating page of the error.
 * @param buttonName A name passed to the error screen's action.
 * @param actionTag A nullable [String] that represents the tag associated with the error action.
 * @param hasCloseButton Determines whether the error screen should include a close button.
 *
 * @return An [ErrorVO] instance configured with title, subtitle, image, and action details
 *         to represent a "system in maintenance" error.
 */
private fun createMaintenanceError(
    fromPageTag: String,
    buttonName: String?,
    actionTag: String?,
    hasCloseButton: Boolean
): ErrorVO {
    // Unlike the no-network error, the page and button tags come from the caller. Only the texts,
    // image and button label are fixed.
    return ErrorVO(
        tagPageError = fromPageTag,
        title = R.string.my_business_manage_error_maintenance_title,
        subtitle = R.string.my_business_manage_error_maintenance_content,
        image = R.drawable.my_business_manage_img_in_maintenance,
        action = ErrorActionVO(
            actionTag = actionTag,
            name = R.string.my_business_manage_button_understood,
            backButtonTag = buttonName
        ),
        hasCloseButton = hasCloseButton
    )
}


/**
 * A missing ConnectivityManager counts as no network.
 */
private fun isNetworkUnavailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return if (connectivityManager != null) {
        hasNoActiveTransport(connectivityManager)
    } else true
}

// True when the active network has no Wi-Fi, cellular or Ethernet transport; always false before API 23.
private fun hasNoActiveTransport(manager: ConnectivityManager): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // so every check below yields true.
        val activeNetwork = manager.getNetworkCapabilities(manager.activeNetwork)

        // A network that offers only some other transport, such as Bluetooth, counts as
        // unavailable.
        activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true &&
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) != true &&
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) != true
    } else {
        // Pre-M devices are treated as online, so a non-connection error keeps the caller's error
        // there.
        false
    }
}
