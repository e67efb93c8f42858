/*
 * Provides CommunicationPreferencesMapper instances built from an Android Context supplied by a
 * provider. get() fetches the Context and newInstance passes it to the mapper constructor.
 */
package com.daldadex.iti.features.consent.domain.preferences.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunicationPreferencesMapper_Factory implements Factory<CommunicationPreferencesMapper> {
  private Provider<Context> contextProvider;

  public CommunicationPreferencesMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommunicationPreferencesMapper get() {
    // The Context is requested again on every call, and a new mapper is constructed each time.
    return newInstance(contextProvider.get());
  }

  public static CommunicationPreferencesMapper newInstance(Context context) {
    return new CommunicationPreferencesMapper(context);
  }
}
