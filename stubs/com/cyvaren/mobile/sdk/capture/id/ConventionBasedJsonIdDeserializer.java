/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk.capture.model.Id;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;
import com.cyvaren.mobile.sdk._internal.impl.IBase64ImageDecoder;

/** An ID read from the server's JSON; its fields are named by the convention, its pictures decoded from Base64. */
public class ConventionBasedJsonIdDeserializer extends Id {
    private final IIdFieldNameConvention nameConvention;
    private final IJsonExactionHelper jsonHelper;
    private final IBase64ImageDecoder imageDecoder;
    private final String source;
    public ConventionBasedJsonIdDeserializer(IIdFieldNameConvention nameConvention, IJsonExactionHelper jsonHelper, IBase64ImageDecoder imageDecoder, String source) {
        this.nameConvention = nameConvention;
        this.jsonHelper = jsonHelper;
        this.imageDecoder = imageDecoder;
        this.source = source;
        jsonHelper.parseJson(source);
    }
}
