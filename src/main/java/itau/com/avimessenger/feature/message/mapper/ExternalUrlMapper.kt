/*
 * Turns a message value into a Uri. Values containing "mailto" have their client-hash, app-version
 * and device placeholders filled in before parsing, values containing "http" are parsed unchanged,
 * and anything else gives null. The mail check runs first, so a mailto value that also holds a
 * link is treated as mail.
 */
package itau.com.avimessenger.feature.message.mapper

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import itau.com.avimessenger.builder.ChatMessenger

class ExternalUrlMapper(
    private val context: Context?
) {
    companion object {
        private const val HTTP = "http"
        private const val HTTPS = "https"
        private const val MAIL_KEY = "mailto"
        private const val APP_VERSION = "<app_version>"
        private const val DEVICE_VERISON = "<device_version>"
        private const val HASH_CLIENT = "<hash_client>"
    }

    /**
     * Both checks match the text anywhere in the value, not only as a leading scheme, and the hash
     * defaults to ChatMessenger.hashId.
     */
    fun parseToUri(nextValue: String, cpf: String = ChatMessenger.hashId): Uri? {
        return if (nextValue.contains(MAIL_KEY)) {
            parseToMail(nextValue, cpf)

        } else if (nextValue.contains(HTTP) || nextValue.contains(HTTPS)) {
            parseToUrl(nextValue)
        } else null

    }

    private fun parseToUrl(nextValue: String): Uri {
        return Uri.parse(nextValue)
    }

    private fun parseToMail(nextValue: String, cpf: String): Uri? {
        return Uri.parse(fetch(nextValue, cpf))
    }

    // Fills the client, app version and device placeholders of a mail template.
    private fun fetch(nextValue: String, cpf: String): String {
        // Every occurrence of each placeholder is replaced, and the version and device lookups run
        // even when their placeholder is absent.
        return nextValue
            .replace(HASH_CLIENT, "CPF: " + cpf)
            .replace(APP_VERSION, getAppVersion())
            .replace(DEVICE_VERISON, getDeviceInfo())
    }

    private fun getDeviceInfo(): String {
        // Missing build fields become empty text beside their labels, and any exception is turned
        // into text so the mail still gets a value.
        return try {
            " Android " + (Build.VERSION.RELEASE ?: "") + " API " + Build.VERSION.SDK_INT +
                    " Modelo: " + (Build.MODEL ?: "") +
                    " Fabricante: " + (Build.MANUFACTURER ?: "")
        } catch (e: Exception) {
            ("deviceInfo $e")
        }
    }

    private fun getAppVersion(): String {
        var appVersion: String = ""
        return try {
            // appVersion stays empty when the context, package manager, package info or
            // versionName is null, which leaves the label with nothing after it.
            context?.let { currentContext ->
                val packageManager: PackageManager? = currentContext.packageManager
                packageManager?.let {
                    val packageName: String =
                        currentContext.packageName
                    val packageInfo: PackageInfo? =
                        packageManager.getPackageInfo(packageName, 0)

                    packageInfo?.versionName?.let { versionName ->
                        appVersion = versionName
                    }
                }
            }

            (" Versão do App: $appVersion")
        } catch (e: java.lang.Exception) {
            (" appVersion $e")
        }

    }

}
