/*
 * Dagger factory that returns a new KtaServiceCaller from each get call; the static INSTANCE holds
 * one shared object of this factory.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import dagger.internal.Factory;

public final class KtaServiceCallerFactory implements Factory<KtaServiceCaller> {
 private static final KtaServiceCallerFactory INSTANCE = new KtaServiceCallerFactory();

 @Override
 public KtaServiceCaller get() {
   return createCaller();
 }

 public KtaServiceCaller createCaller() {
   return new KtaServiceCaller();
 }
}
