package br.com.daldadex.iti.sdk.customviews.qrcode.permission

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDefaultPreferences
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasPermission
import java.util.Locale

object PermissionUtil {

  fun requestPermission(activity: Activity, requestCode: Int, permissionName: String) {
    ActivityCompat.requestPermissions(activity, arrayOf(permissionName), requestCode)
  }

  fun requestFragmentPermission(fragment: Fragment, requestCode: Int, permissionName: String) {
    fragment.requestPermissions(arrayOf(permissionName), requestCode)
  }

  /**
   * Unlike handlePermissionResult, a denial is not recorded here.
   */
  fun notifyPermissionGranted(requestCode: Int, grantResults: IntArray, activity: Activity, expectedRequestCode: Int) {

    if (requestCode == expectedRequestCode && grantResults.isNotEmpty()) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        (activity as? PermissionListener)?.onPermissionGranted(requestCode)
      }
    }
  }

  /**
   * Descobre o resto da mágica da permissão. Deverá ser chamado no onRequestPermissionResult do [Activity].
   * <pre>`
   * @Override
   * public void onRequestPermissionsResult(
   * @NonNull int requestCode,
   * @NonNull String[] permissions,
   * @NonNull int[] grantResults) {
   *
   * PermissionUtil.handlePermissionResult(requestCode, permissions, grantResults, this, REQUEST_PERMISSION_CAMERA);
   *
   * }
    `</pre> *
   *
   * @param requestCode           Código para que seja possível identificar a requisição de permissão
   * @param permissions           Permissões (Snm1, Snm2, ...)
   * @param grantResults          Resultado de (PackageManager.PERMISSION_GRANTED ou PackageManager.PERMISSION_DENIED)
   * @param activity              [Activity] pai
   * @param expectedRequestCode   Código esperado para requisição da permissão em questão
   */
  fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: Activity, expectedRequestCode: Int) {

    // Results for other request codes are ignored, so each caller must pass the code it used when
    // requesting.
    if (requestCode != expectedRequestCode) {
      return
    }

    // Android delivers an empty result array when the request is cancelled, so there is no
    // decision to record.
    if (grantResults.isEmpty()) {
      return
    }

    // Only the first entry is read; the request helpers here always ask for a single permission.
    when (grantResults[0]) {
      PackageManager.PERMISSION_DENIED -> {
        val permissionName = permissions[0]

        val sp = activity.getDefaultPreferences()
        // O usuário já marcou a opção "never again" e clicou no botão "Deny"?
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)) {
          // After a denial, a false rationale means the user chose not to be asked again, so the
          // stored flags decide the next step.
          handleDeniedPermission(sp, permissionName, activity)

        } else {
          // A true rationale means an ordinary denial, recorded under the "ONLY" key for this
          // permission.
          val editor = sp.edit()
          editor.putBoolean(getPreferenceKey(permissionName, false), true)
          editor.apply()
        }
      }

      PackageManager.PERMISSION_GRANTED -> {
        (activity as? PermissionListener)?.onPermissionGranted(requestCode)
      }

      else -> {
      }
    }
  }

  /**
   * Quando o usuário selecionar a opção "never again" e clicar no botão "Deny" por duas vezes,
   * o Android neutraliza a própria ação de exibir a tela de solicitação de permissão.
   *
   * Usamos essa flag para saber se devemos direcionar o usuário para a página de config ou não.
   *
   * @param sp            Para guardar 2 flags por permissão
   * @param permissionName     Permissão que foi recusada
   * @param activity             [Activity]
   */
  private fun handleDeniedPermission(sp: SharedPreferences,
                                     permissionName: String,
                                     activity: Activity) {

    //Se o usuário já tinha recusado a permissão por duas vezes...
    if (sp.getBoolean(getPreferenceKey(permissionName, true), false)) {
      // The settings screen opens only when the "FOREVER" flag is already set; otherwise this call
      // just records a flag.
      openAppSettings(activity)
    } else {
      // Mantendo por padrão, a sha de negação de permissão por 2ª vez.
      val editor = sp.edit()
      editor.putBoolean(permissionName, true)
      editor.apply()
    }
  }

  /**
   * Direciona o usuário para as configurações do app
   *
   * @param activity [Activity]
   */
  fun openAppSettings(activity: Activity) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // Builds "package:<name>" so the settings screen opens for this app rather than the app list.
    val uri = Uri.fromParts("package", activity.packageName, null)
    intent.data = uri
    activity.startActivity(intent)
  }

  /**
   * Chama o popup de solicitação de permissão, caso a permissão ainda não tenha sido concedida
   * e não seja necessário exibir uma justificativa.
   *
   * @param activity      [Activity]
   * @param requestCode   Código da requisição
   * @param permission    Permissão requisitada
   */
  fun requestPermissionIfNotGranted(activity: Activity, requestCode: Int, permission: String) {
    // When a rationale should be shown, no dialog is started; the caller is left to explain first.
    if (!activity.hasPermission(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
      PermissionUtil.requestPermission(activity, requestCode, permission)
    }
  }

  /**
   * For "android.permission.CAMERA" and rejectedForever=false, this returns
   * "PERMISSION_DENIED_ONLY_ANDROID.PERMISSION.CAMERA".
   */
  fun getPreferenceKey(permission: String, rejectedForever: Boolean): String {

    return if (rejectedForever) {
      "PERMISSION_DENIED_FOREVER_" + permission.uppercase(Locale.getDefault())
    } else {
      "PERMISSION_DENIED_ONLY_" + permission.uppercase(Locale.getDefault())
    }
  }
}
