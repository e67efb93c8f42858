package br.com.daldadex.it;

import androidx.work.WorkerFactory;
import br.com.daldadex.it.di.AppComponent;
import com.daldadex.iti.core.router.ModularizationRouter;

/**
 * Sets the members of ItApplication that the app component injects (each static inject method sets one field).
 */
public final class ItApplication_MembersInjector {

    public static void injectWorkerFactory(ItApplication instance, WorkerFactory value) {
        instance.workerFactory = value;
    }

    public static void injectAppComponent(ItApplication instance, AppComponent value) {
        instance.component = value;
    }

    public static void injectModularizationRouter(ItApplication instance, ModularizationRouter value) {
        instance.router = value;
    }
}
