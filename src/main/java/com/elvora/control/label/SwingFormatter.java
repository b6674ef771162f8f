/*
 * Fills the lookup with Off for id 0 and On for id 1; other ids give null.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * Labels of the swing setting.
 */
public class SwingFormatter extends FunctionLabelBase {
    @Override
    protected void fillLabels() {
        this.labels = new Hashtable();
        this.labels.put(Integer.valueOf(0), "Off");
        this.labels.put(Integer.valueOf(1), "On");
    }
}
