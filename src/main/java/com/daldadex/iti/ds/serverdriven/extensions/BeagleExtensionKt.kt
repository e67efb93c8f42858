/*
 * Starts server-driven screens and reaches Android objects behind a root view. Each
 * loadCharonBeagleView overload builds a RequestData whose headers carry the operation name. It
 * then either renders that request into a ViewGroup through loadView or hands it to
 * ServerDrivenActivity in an Intent. The RootView helpers branch on whether the root wraps a
 * fragment or an activity.
 */
package com.daldadex.iti.ds.serverdriven.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import br.com.zup.beagle.android.networking.HttpAdditionalData
import br.com.zup.beagle.android.networking.HttpMethod
import br.com.zup.beagle.android.networking.RequestData
import br.com.zup.beagle.android.utils.loadView
import br.com.zup.beagle.android.view.BeagleActivity
import br.com.zup.beagle.android.view.ServerDrivenActivity
import br.com.zup.beagle.android.view.ServerDrivenState
import br.com.zup.beagle.android.widget.ActivityRootView
import br.com.zup.beagle.android.widget.FragmentRootView
import br.com.zup.beagle.android.widget.RootView

/**
 * Renders with this fragment as owner; the operationName pair is added last, so it overrides that
 * key in extraHeaders, e.g. extras {operationName=a} with operationName b sends b.
 */
fun Fragment.loadCharonBeagleView(
    viewGroup: ViewGroup,
    menuEntryPoint: String,
    operationName: String,
    method: HttpMethod,
    body: String,
    listener: (ServerDrivenState.() -> Unit)? = null,
    extraHeaders: Map<String, String> = emptyMap()
) = viewGroup.loadView(
        this,
        RequestData(
            menuEntryPoint,
            HttpAdditionalData(
                method = method,
                headers = extraHeaders + ("operationName" to operationName),
                body = body
            )
        ),
        listener
    )

/**
 * Opens a new ServerDrivenActivity instead of rendering in place; only the operationName header is
 * sent, and no listener can be attached.
 */
fun Context.loadCharonBeagleView(
    menuEntryPoint: String,
    operationName: String,
    method: HttpMethod,
    body: String
) {
    val intent = Intent(this, ServerDrivenActivity::class.java)
    // The request travels as Intent extras built by BeagleActivity.bundleOf, with null passed for
    // its second argument.
    intent.putExtras(
        BeagleActivity.bundleOf(
            RequestData(
                menuEntryPoint,
                HttpAdditionalData(
                    method,
                    headers = mapOf("operationName" to operationName),
                    body
                )
            ),
            null
        )
    )
    startActivity(intent)
}

/**
 * Builds the same request as the fragment overload, with the activity as owner.
 */
fun AppCompatActivity.loadCharonBeagleView(
    viewGroup: ViewGroup,
    menuEntryPoint: String,
    operationName: String,
    method: HttpMethod,
    body: String,
    listener: (ServerDrivenState.() -> Unit)? = null,
    extraHeaders: Map<String, String> = emptyMap()
) = viewGroup.loadView(
        this,
        RequestData(
            menuEntryPoint,
            HttpAdditionalData(
                method = method,
                headers = extraHeaders + ("operationName" to operationName),
                body = body
            )
        ),
        listener
    )

/**
 * Returns null only for root types other than fragment or activity; for a fragment root,
 * requireActivity throws if the fragment is not attached rather than returning null.
 */
fun RootView.getActivity(): Activity? =
    when (this) {
        is FragmentRootView -> this.fragment.requireActivity()
        is ActivityRootView -> this.activity
        else -> null
    }

/**
 * Uses the same branching as getActivity, so a detached fragment also throws here.
 */
fun RootView.getSupportFragmentManager(): FragmentManager? =
    when (this) {
        is FragmentRootView -> this.fragment.requireActivity().supportFragmentManager
        is ActivityRootView -> this.activity.supportFragmentManager
        else -> null
    }

fun RootView.getLayoutInflater(): LayoutInflater? =
    when (this) {
        is FragmentRootView -> this.fragment.requireActivity().layoutInflater
        is ActivityRootView -> this.activity.layoutInflater
        else -> null
    }
