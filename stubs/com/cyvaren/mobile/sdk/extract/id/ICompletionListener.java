/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import com.cyvaren.kmc.klo.logistics.data.DocumentType;
import java.util.List;

public interface ICompletionListener {
    void onComplete(Integer result, Exception error);
    void onComplete(DocumentType dt, Exception error);
    void onComplete(List<String> result, Exception error);
    void onComplete(Void result, Exception error);
    void onComplete(String result, Exception error);
}
