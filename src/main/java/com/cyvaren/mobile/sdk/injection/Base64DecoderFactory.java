/*
 * Supplies the IBase64ImageDecoder binding from InjectionModule as a Dagger factory. get() and
 * providesBase64Decoder() build a Base64ImageDecoder through the provider and hand it to the
 * module, while the static method does the same for a decoder the caller already holds.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.Base64ImageDecoder;
import com.cyvaren.mobile.sdk._internal.impl.IBase64ImageDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Base64DecoderFactory implements Factory {
    private InjectionModule module;
    private Provider<Base64ImageDecoder> provider;

    @Override
    public Object get() {
        return providesBase64Decoder();
    }

    public IBase64ImageDecoder providesBase64Decoder() {
        // provider.get() runs again on every call, so whether instances are shared depends on that
        // provider. A null from the module raises NullPointerException with the message below
        // instead of being returned.
        return Preconditions.checkNotNull(module.provideBase64Decoder(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /** Proxies {@link InjectionModule#provideBase64Decoder(Base64ImageDecoder)}. */
    public static IBase64ImageDecoder providesBase64DecoderStatic(InjectionModule instance, Base64ImageDecoder decoder) {
        return Preconditions.checkNotNull(instance.provideBase64Decoder(decoder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
