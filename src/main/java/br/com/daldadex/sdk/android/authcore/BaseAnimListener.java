package br.com.daldadex.sdk.android.authcore;

import android.animation.AnimatorListenerAdapter;

/** An animator listener whose callbacks do nothing unless overridden. */
public abstract class BaseAnimListener extends AnimatorListenerAdapter {
}
