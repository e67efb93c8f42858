/*
 * Supplies what the retry extensions need: a result launcher, the host activity, an optional
 * NavController, and a mutable slot for the result callback.
 */
package br.com.daldadex.iti.collateral.retry

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ResultLauncherDelegate {
  val launcher: ActivityResultLauncher<Intent>?
  val hostActivity: FragmentActivity
  var resultCallback: ((ActivityResult) -> Unit)?
  val navController: NavController?
}
