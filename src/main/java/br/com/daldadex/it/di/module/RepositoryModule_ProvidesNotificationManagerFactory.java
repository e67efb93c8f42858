/*
 * Supplies ItiNotificationManager from RepositoryModule using a Context and a CalendarReminder.
 * create stores the module and both providers, and each get resolves the Context, then the
 * reminder, then calls the module method. The result is null-checked, so a module that returns
 * null fails here with NullPointerException rather than at the injection site.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager;

import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesNotificationManagerFactory implements Factory<ItiNotificationManager> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * The reminder is held as a provider, so it is fetched only when a manager is built and not when
   * this factory is created.
   */
  private final Provider<CalendarReminder> reminderProvider;

  public RepositoryModule_ProvidesNotificationManagerFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CalendarReminder> reminderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.reminderProvider = reminderProvider;
  }

  @Override
  public ItiNotificationManager get() {
    return createNotificationManager();
  }

  public ItiNotificationManager createNotificationManager() {
    return provideNotificationManager(module, contextProvider.get(), reminderProvider.get());
  }

  public static RepositoryModule_ProvidesNotificationManagerFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<CalendarReminder> reminderProvider) {
    return new RepositoryModule_ProvidesNotificationManagerFactory(module, contextProvider, reminderProvider);
  }

  public static ItiNotificationManager provideNotificationManager(RepositoryModule instance,
      Context context, CalendarReminder reminder) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context, reminder));
  }
}
