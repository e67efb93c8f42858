package br.com.daldadex.iti.sdk.itiktxcore.base

import androidx.lifecycle.DefaultLifecycleObserver

/** A part of a screen with its own logic, following the lifecycle of the screen it is added to. */
abstract class ViewSliceBase : DefaultLifecycleObserver
