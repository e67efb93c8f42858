/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.datafield;

import com.cyvaren.mobile.sdk.extract.id.DataField;
import java.util.List;
public interface DataFieldNormalizer {
    void normalize(String field, List<DataField> data);
}
