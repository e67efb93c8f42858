/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.document;

/** Joins the fields read from two documents: the primary's, then the secondary's it lacks. */
public class DocumentConsolidator {
    public Document consolidate(Document primaryDoc, Document secondaryDoc) {
        Document result = new Document();
        java.util.Set<String> names = new java.util.HashSet<>();
        for (Document doc : new Document[]{primaryDoc, secondaryDoc}) {
            for (Field field : doc.getFields()) {
                if (names.add(field.getName())) {
                    android.graphics.Rect rect = new android.graphics.Rect();
                    if (field.getLocation() != null) {
                        field.getLocation().round(rect);
                    }
                    result.addField(0, rect, field.getName(), field.getValue(), field.getConfidence());
                }
            }
        }
        return result;
    }
}
