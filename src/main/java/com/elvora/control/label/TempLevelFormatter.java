/*
 * Fills the lookup with three level labels, ids 0 to 2 from Low to High; there is no Auto entry,
 * and other ids give null.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * Labels of the temperature level.
 */
public class TempLevelFormatter extends FunctionLabelBase {
    @Override
    protected void fillLabels() {
        this.labels = new Hashtable();
        this.labels.put(Integer.valueOf(0), "Low");
        this.labels.put(Integer.valueOf(1), "Medium");
        this.labels.put(Integer.valueOf(2), "High");
    }
}
