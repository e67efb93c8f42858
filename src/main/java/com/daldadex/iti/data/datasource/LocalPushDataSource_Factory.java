/*
 * Supplies LocalPushDataSource to Dagger's object graph: each get pulls a Context from the held
 * provider and hands it to newInstance, returning a new instance per call.
 */
package com.daldadex.iti.data.datasource;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalPushDataSource_Factory implements Factory<LocalPushDataSource> {
  private final Provider<Context> contextProvider;

  public LocalPushDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalPushDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static LocalPushDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocalPushDataSource_Factory(contextProvider);
  }

  /**
   * Builds the data source directly when a Context is already at hand.
   */
  public static LocalPushDataSource newInstance(Context context) {
    return new LocalPushDataSource(context);
  }
}
