/*
 * Dagger's factory for the WorkerFactory binding. create stores the module and the map provider,
 * and get reads the map and forwards to the static method, which calls the module and rejects a
 * null result.
 */
package br.com.daldadex.it.di;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import br.com.daldadex.it.di.factory.ChildWorkerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/** Supplies the app's WorkerFactory from PushWorkerModule.providesWorkerFactory over the worker-class map. */
public final class PushWorkerModule_ProvidesWorkerFactoryFactory implements Factory<WorkerFactory> {
  private final PushWorkerModule module;

  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public PushWorkerModule_ProvidesWorkerFactoryFactory(PushWorkerModule module,
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.module = module;
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public WorkerFactory get() {
    // Nothing is cached here: each get reads the map provider again and builds a new
    // DaggerWorkerFactory.
    return providesWorkerFactory(module, workerFactoriesProvider.get());
  }

  public static PushWorkerModule_ProvidesWorkerFactoryFactory create(PushWorkerModule module,
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new PushWorkerModule_ProvidesWorkerFactoryFactory(module, workerFactoriesProvider);
  }

  /**
   * Static, so the component can call the module method directly without making a factory
   * instance.
   */
  public static WorkerFactory providesWorkerFactory(PushWorkerModule instance,
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, since the
    // binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkerFactory(workerFactories));
  }
}
