package br.com.daldadex.iti.mybusinessmanage.presentation.errors

/**
 * Constant used to identify a fragment request result.
 * This key is used to retrieve result data from a fragment.
 */
internal const val REQUEST_KEY = "ERROR_FRAGMENT_REQUEST_KEY"

/**
 * Constant used to store the key for error fragment bundle data.
 * This key is used when sending or retrieving data from a fragment bundle.
 */
internal const val ERROR_FRAGMENT_BUNDLE_KEY = "ERROR_FRAGMENT_BUNDLE_KEY"

/**
 * Constant representing an action triggered by a button.
 */
internal const val ACTION_BUTTON = "ACTION_BUTTON"

/**
 * Constant string representing the action to trigger when the back action is invoked.
 */
internal const val ACTION_BACK = "ACTION_BACK"
