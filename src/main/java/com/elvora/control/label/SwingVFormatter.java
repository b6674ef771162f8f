/*
 * Fills the lookup with vertical swing labels for ids 0 to 3, with 0 as Off; any other id makes
 * getLabel return null.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * Labels of the vertical swing.
 */
public class SwingVFormatter extends FunctionLabelBase {
    @Override
    protected void fillLabels() {
        this.labels = new Hashtable();
        this.labels.put(Integer.valueOf(0), "Off");
        this.labels.put(Integer.valueOf(1), "Up");
        this.labels.put(Integer.valueOf(2), "Middle");
        this.labels.put(Integer.valueOf(3), "Down");
    }
}
