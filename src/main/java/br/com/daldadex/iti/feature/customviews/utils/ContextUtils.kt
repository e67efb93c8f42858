package br.com.daldadex.iti.feature.customviews.utils

import android.content.Context
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import br.com.daldadex.iti.loanAftersales.R

/** This context under the IDS theme, so that the ids_* theme attributes resolve. */
fun Context.idsThemedContext(): Context = ContextThemeWrapper(this, R.style.Ids_Theme_Iti)

/** Whether an app with this package name is installed. */
fun PackageManager.isPackageInstalled(packageName: String): Boolean =
    try {
        getPackageInfo(packageName, 0)
        true
    } catch (exception: PackageManager.NameNotFoundException) {
        false
    }
