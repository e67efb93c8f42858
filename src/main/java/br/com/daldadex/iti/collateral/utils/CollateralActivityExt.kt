/*
 * Opens the collateral error screen with the given ErrorType. With a launcher, the result comes
 * back to that launcher's caller; without one, it is a plain startActivity that returns no result.
 */
package br.com.daldadex.iti.collateral.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.collateral.presentation.error.CollateralErrorActivity
import br.com.daldadex.iti.collateral.presentation.error.ErrorType

fun Activity.navigateToError(
  launcher: ActivityResultLauncher<Intent>? = null,
  error: ErrorType
) {
  val intent = Intent(this, CollateralErrorActivity::class.java).apply {
    putExtra("extra_error", error)
  }
  launcher?.launch(intent) ?: startActivity(intent)
}
