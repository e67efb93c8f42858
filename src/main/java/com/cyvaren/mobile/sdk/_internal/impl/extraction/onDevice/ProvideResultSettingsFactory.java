/*
 * Supplies ResultSettings, the type whose isSupported check decides whether on-device extraction
 * runs at all. Each get() resolves a ResultSettingsWrapper and a ResultSettings from their
 * providers and passes both to the module. A null result is rejected with NullPointerException.
 * The factory is built by its constructor or by create and keeps its three references in final
 * fields. Static provide takes already resolved instances.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.processing.ResultSettings;
import com.cyvaren.mobile.sdk.wrappers.ResultSettingsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ResultSettings binding of IdExtractionModule.
 */
public final class ProvideResultSettingsFactory implements Factory<ResultSettings>
{
    /**
     * Instance of IdExtractionModule.
     */
    private final IdExtractionModule module;
    /**
     * Provider of ResultSettingsWrapper.
     */
    private final Provider<ResultSettingsWrapper> wrapperProvider;
    /**
     * Provider of ResultSettings.
     */
    private final Provider<ResultSettings> settingsProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public ResultSettings get()
    {
        // Does not cache, so repeated calls repeat the provider lookups and the module call.
        return provideInstance();
    }

    
    /**
     * Creates a factory.
     */
    public ProvideResultSettingsFactory(IdExtractionModule extraction,
            Provider<ResultSettingsWrapper> wrapperProvider,
            Provider<ResultSettings> settingsProvider)
    {
        this.module = extraction;
        this.wrapperProvider = wrapperProvider;
        // All three references are final, so one factory stays bound to one module and one pair of
        // providers.
        this.settingsProvider = settingsProvider;
    }

    
    /**
     * Provides an instance from the module.
     */
    public ResultSettings provideInstance()
    {
        // The wrapper provider is resolved before the settings provider, following Java's
        // left-to-right argument order.
        return Preconditions.checkNotNull(module.provideResultSettings(wrapperProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Returns a factory.
     */
    public static ProvideResultSettingsFactory create(IdExtractionModule module,
            Provider<ResultSettingsWrapper> wrapperProvider,
            Provider<ResultSettings> settingsProvider)
    {
        // Builds the factory without touching either provider.
        return new ProvideResultSettingsFactory(module, wrapperProvider, settingsProvider);
    }

    
    /**
     * Provides an instance from the given module and dependencies.
     */
    public static ResultSettings provide(IdExtractionModule module, ResultSettingsWrapper wrapper,
            ResultSettings settings)
    {
        // Skips the providers and passes the given wrapper and settings straight to the module,
        // keeping the same null check.
        return Preconditions.checkNotNull(module.provideResultSettings(wrapper, settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
