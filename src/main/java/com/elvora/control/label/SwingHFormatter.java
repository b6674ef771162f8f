/*
 * Fills the lookup with horizontal swing labels for ids 0 to 3, with 0 as Off; any other id makes
 * getLabel return null.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * Labels of the horizontal swing.
 */
public class SwingHFormatter extends FunctionLabelBase {
    @Override
    protected void fillLabels() {
        this.labels = new Hashtable();
        this.labels.put(Integer.valueOf(0), "Off");
        this.labels.put(Integer.valueOf(1), "Left");
        this.labels.put(Integer.valueOf(2), "Center");
        this.labels.put(Integer.valueOf(3), "Right");
    }
}
