/*
 * Drives the retry-or-leave flow around the collateral error screen. retryFlow stores a result
 * callback built by defaultActionResultLaunch, then launches the error screen with an error type
 * from toErrorType. That callback either counts a retry and reruns onSuccess, or resets the
 * counter and navigates away according to RetryNavigationState.
 */
package br.com.daldadex.iti.collateral.retry

import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.collateral.data.source.remote.CollateralFailure
import br.com.daldadex.iti.collateral.presentation.error.CollateralErrorActivity
import br.com.daldadex.iti.collateral.presentation.error.ErrorType

fun ResultLauncherDelegate.retryFlow(
  delegate: RetryDelegate,
  error: CollateralFailure,
  onSuccess: (() -> Unit)?,
  backNavigation: RetryNavigationState
) {
  resultCallback = (
    defaultActionResultLaunch(
      retryDelegate = delegate,
      onSuccess = onSuccess,
      navigationState = backNavigation
    )
  )
  launcher?.launch(
    Intent(hostActivity, CollateralErrorActivity::class.java)
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      .putExtra("extra_error", toErrorType(error, delegate.canRetry()))
  )
}

fun ResultLauncherDelegate.defaultActionResultLaunch(
  retryDelegate: RetryDelegate? = null,
  onSuccess: (() -> Unit)? = null,
  navigationState: RetryNavigationState? = null
): (ActivityResult) -> Unit = {
  // result code 10 asks for another attempt
  val shouldRetry = it.resultCode == 10
  when {
    // Counting first means canRetry already sees this attempt on the next failure; onSuccess, if
    // given, then reruns the work.
    shouldRetry -> {
      retryDelegate?.retry()
      if (onSuccess != null) onSuccess()
    }

    else -> {

      // Leaving resets the counter, so a later failure starts again with every retry available.
      retryDelegate?.clear()

      when (navigationState) {
        is RetryNavigationState.FinishActivity -> {
          hostActivity.setResult(navigationState.resultCode)
          hostActivity.finish()
        }

        is RetryNavigationState.BackAction -> {

          // When navigationPop is true but navController is null, no navigation happens.
          if (navigationState.navigationPop) navController?.popBackStack()
          else hostActivity.onBackPressed()

        }

        else -> hostActivity.finish()
      }

    }
  }
}

/**
 * Once retries run out the specific cause is dropped: with RetryDelegateImpl, after three retry()
 * calls canRetry is false and any failure maps to UNEXPECTED.
 */
fun toErrorType(error: CollateralFailure, canRetry: Boolean): ErrorType {
  return if (canRetry) mapToErrorType(error) else ErrorType.UNEXPECTED
}

private fun mapToErrorType(failure: CollateralFailure): ErrorType {
  return when (failure) {
    CollateralFailure.NoInternetConnection -> ErrorType.NO_CONNECTION
    else -> ErrorType.FAILED_LOAD
  }
}
