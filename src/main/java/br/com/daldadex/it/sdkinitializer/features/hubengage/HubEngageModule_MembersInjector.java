package br.com.daldadex.it.sdkinitializer.features.hubengage;

import com.daldadex.iti.core.router.ModularizationRouter;

/**
 * Sets the members of HubEngageModule that the app component injects (each static inject method sets one field).
 */
public final class HubEngageModule_MembersInjector {

    public static void injectModularizationRouter(HubEngageModule instance, ModularizationRouter value) {
        instance.modularizationRouter = value;
    }
}
