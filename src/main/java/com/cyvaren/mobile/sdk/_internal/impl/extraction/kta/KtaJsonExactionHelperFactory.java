/*
 * Dagger factory that returns a new KtaJsonExactionHelper from each get call; the static INSTANCE
 * holds one shared object of this factory.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import dagger.internal.Factory;

public final class KtaJsonExactionHelperFactory implements Factory<KtaJsonExactionHelper> {
 private static final KtaJsonExactionHelperFactory INSTANCE = new KtaJsonExactionHelperFactory();

 @Override
 public KtaJsonExactionHelper get() {
   return createHelper();
 }

 public KtaJsonExactionHelper createHelper() {
   return new KtaJsonExactionHelper();
 }
}
