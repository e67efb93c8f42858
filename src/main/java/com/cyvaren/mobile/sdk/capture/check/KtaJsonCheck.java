/*
 * Check model built from a KTA JSON response. The constructor rejects null JSON, injects the
 * KTA-qualified JSON helper, has it parse the text and then keeps the raw string.
 */
package com.cyvaren.mobile.sdk.capture.check;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.IJsonModel;
import com.cyvaren.mobile.sdk.capture.model.Check;
import com.cyvaren.mobile.sdk.capture.model.CheckIQAData;
import com.cyvaren.mobile.sdk.capture.model.CheckUsabilityData;

import javax.inject.Inject;
import javax.inject.Named;

public class KtaJsonCheck extends Check implements IJsonModel {
    @Inject
    @Named("_check_extract_kta_")
    IJsonExactionHelper jsonExactionHelper;

    private String json;

    public KtaJsonCheck(Context context, String json) {
        super();

        // The null check runs before injection and parsing, so a null never reaches parseJson.
        if(json == null) {
            throw new IllegalArgumentException("json cannot be null");
        }

        // Injection must come before parseJson, because jsonExactionHelper stays null until the
        // component fills it.
        Injector.getComponent(context).inject(this);

        jsonExactionHelper.parseJson(json);
        // The raw JSON is stored only after parsing returns, so an exception from parseJson leaves
        // no object behind.
        setJson(json);
    }

    public void setJson(String json) {
        this.json = json;
    }

    class JsonCheckIqaData extends CheckIQAData {
    }

    class JsonCheckUsabilityData extends CheckUsabilityData {
    }
}
