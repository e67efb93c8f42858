/*
 * Holds one shared Gson built once at class load, lenient when parsing and without HTML escaping;
 * the private constructor blocks instances.
 */
package br.com.daldadex.sdk.android.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder {

    public final static Gson INSTANCE;

    static{
        INSTANCE = new GsonBuilder().setLenient().disableHtmlEscaping().create();
    }

    private GsonHolder(){
    }
}
