/*
 * Defines four string codes for lock types. LockTypeDef is an empty annotation with SOURCE
 * retention, so it is discarded at compile time and has no effect at runtime.
 */
package br.com.daldadex.sdk.android.authcore.iti;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tipos de bloqueio.
 */
public class LockType {

    public final static String LOCK_TYPE_ACCOUNT = "BLOQUEIO_CONTA";
    public final static String LOCK_TYPE_BS = "BLOQUEIO_SENHA";
    public final static String LOCK_TYPE_BIOMETRY = "BLOQUEIO_BIOMETRIA";
    public final static String LOCK_TYPE_TOKEN = "BLOQUEIO_TOKEN";

    @Retention(RetentionPolicy.SOURCE)
    public @interface LockTypeDef {
    }
}
