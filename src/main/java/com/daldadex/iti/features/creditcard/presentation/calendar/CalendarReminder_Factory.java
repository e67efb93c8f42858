/*
 * Creates CalendarReminder instances for the graph. get() takes a Context from the provider on
 * every call and builds a new reminder, while newInstance serves callers that already hold the
 * Context.
 */
package com.daldadex.iti.features.creditcard.presentation.calendar;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarReminder_Factory implements Factory<CalendarReminder> {
  private final Provider<Context> contextProvider;

  public CalendarReminder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarReminder get() {
    return newInstance(contextProvider.get());
  }

  public static CalendarReminder_Factory create(Provider<Context> contextProvider) {
    return new CalendarReminder_Factory(contextProvider);
  }

  public static CalendarReminder newInstance(Context context) {
    return new CalendarReminder(context);
  }
}
