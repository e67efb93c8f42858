/*
 * Dagger factory that returns a new SessionIdProviderFactory from each get call; the static
 * INSTANCE holds one shared object of this factory.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import dagger.internal.Factory;

public final class SessionIdProviderFactoryProvider implements Factory<SessionIdProviderFactory> {
 private static final SessionIdProviderFactoryProvider INSTANCE = new SessionIdProviderFactoryProvider();

 @Override
 public SessionIdProviderFactory get() {
   return createFactory();
 }

 public SessionIdProviderFactory createFactory() {
   return new SessionIdProviderFactory();
 }
}
