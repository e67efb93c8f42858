package br.com.daldadex.iti.mybusinessmanage.presentation.errors

import android.os.Bundle

/**
 * A custom implementation of Kotlin's function type interface `(String, Bundle) -> Unit`
 * designed to listen for fragment results within the Android navigation component.
 *
 * This class handles fragment result events by invoking specific actions based on the
 * result content. It supports two actions: a button click event and a back press event.
 *
 * @property onButtonClick A callback function that is invoked when a result with the key "ACTION_BUTTON" is received.
 * @property onBackPress A callback function that is invoked when a result with the key "ACTION_BACK" is received.
 *
 * @constructor Constructs a new instance of `ErrorResultListener` with the specified callback actions.
 * @param onButtonClick A lambda function to be executed when the button click action is triggered.
 * @param onBackPress A lambda function to be executed when the back press action is triggered.
 *
 * Example usage:
 * ```
 * val errorResultListener = ErrorResultListener(
 *     onButtonClick = { // Handle button click },
 *     onBackPress = { // Handle back press }
 * )
 * setFragmentResultListener(REQUEST_KEY, errorResultListener)
 * ```
 */
internal class ErrorResultListener(
    private val onButtonClick: () -> Unit,
    private val onBackPress: () -> Unit,
) : (String, Bundle) -> Unit {
    /**
     * Being a (String, Bundle) -> Unit lets an instance be passed directly as a fragment result
     * listener; each result is forwarded to onFragmentResult.
     */
    override fun invoke(p1: String, p2: Bundle) {
        onFragmentResult(p1, p2)
    }

    /**
     * Handles the fragment result by invoking the appropriate callback based on the action key.
     *
     * This function retrieves a string value from the `Bundle` using the key `ERROR_FRAGMENT_BUNDLE_KEY`.
     * Depending on the value of this string, it will either invoke the [onButtonClick] callback or the [onBackPress] callback.
     * The possible valid action values are "ACTION_BUTTON" and "ACTION_BACK".
     *
     * @param requestKey A `String` representing the request key associated with the result. This value is not used directly in the function.
     * @param bundle The `Bundle` containing the result data passed from another fragment, which includes the action key.
     */
    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // requestKey is ignored. A missing entry gives null, and any value other than the two
        // below is dropped without running either callback.
        when (bundle.getString(ERROR_FRAGMENT_BUNDLE_KEY)) { // action sent by the error screen
            // This mapping matches the inline listener in navigateToErrorFromException, so both
            // must change together.
            ACTION_BUTTON -> onButtonClick()
            ACTION_BACK -> onBackPress()
        }
    }
}
