package br.com.daldadex.iti.sdk.customviews.qrcode.permission

/**
 * Interface para receber callback da permissão que acabou de ser concedida.
 *
 *
 * Sempre implementado pela classe Activity que requisitou a permissão
 */
interface PermissionListener {
  /**
   * Chamado quando a permissão é concedida
   *
   * @param requestCode Código para que seja possível identificar se é a mesma permissão solicitada
   */
  fun onPermissionGranted(requestCode: Int)
}
