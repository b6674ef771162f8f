/*
 * Base for fixed id-to-label lookup tables. The constructor calls the subclass's fillLabels, which
 * builds the table, and getLabel reads it afterwards.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * A table of labels by id. A subclass fills labels in fillLabels, which the constructor calls.
 */
public abstract class FunctionLabelBase {
    protected Hashtable labels = null;

    public FunctionLabelBase() {
        // fillLabels runs before subclass field initializers, so an override must not rely on
        // subclass fields.
        fillLabels();
    }

    protected abstract void fillLabels();

    /**
     * The label for the id, or null when the table has none.
     */
    public String getLabel(int id) {
        return (String) this.labels.get(Integer.valueOf(id));
    }
}
