/*
 * Gives the androidx Observer a named subtype, adding no members of its own.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.salesforce.segments

import androidx.lifecycle.Observer

interface SegmentsObserver<T> : Observer<T>
