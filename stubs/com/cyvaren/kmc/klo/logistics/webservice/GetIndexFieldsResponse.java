/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice;

import java.util.List;

public class GetIndexFieldsResponse {
    private List<WscIndexField> indexFields;
    public List<WscIndexField> getIndexFields() {
        return indexFields;
    }
}
