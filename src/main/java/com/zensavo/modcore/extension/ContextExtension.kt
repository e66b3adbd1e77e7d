/*
 * Extension helpers on Context: one builds a context whose configuration uses a given language and
 * region, and two read this app's own package info, falling back to 0 or "Unknown" when the
 * package lookup fails.
 */
package com.zensavo.modcore.extension

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import android.util.Log
import java.util.Locale

fun Context.wrap(lang: String, region: String): ContextWrapper {
    val locale = Locale(lang, region)

    val resources = resources
    val configuration = resources.configuration
    // API 24+ sets a locale list, also as the process default, and returns a new configuration
    // context; older versions mutate the shared resources in place and keep this context.
    val wrappedContext: Context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        this.createConfigurationContext(configuration)
    } else {
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        this
    }

    return ContextWrapper(wrappedContext)
}

/**
 * Returns 0 if the package manager cannot find this package.
 */
val Context.versionCode: Int
    get() {
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Core", "")
        }

        return versionCode
    }

fun Context.getVersionName(): String {
        val versionName: String
        versionName = try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName ?: "Unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }

        return versionName
    }
