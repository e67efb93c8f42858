package br.com.daldadex.it.sdkinitializer.features.itimania;

import com.daldadex.iti.core.router.ModularizationRouter;

/**
 * Sets the members of ItiManiaModule that the app component injects (each static inject method sets one field).
 */
public final class ItiManiaModule_MembersInjector {

    public static void injectModularizationRouter(ItiManiaModule instance, ModularizationRouter value) {
        instance.modularizationRouter = value;
    }
}
