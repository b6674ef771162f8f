/*
 * Pairs an int index with a label; a null idx throws NullPointerException when it is unboxed.
 */
package com.elmetra.galaxy.remote;

class CodeLabel {

    public final int index;
    public final String label;

    public CodeLabel(Integer idx, String label) {
        this.index = idx; this.label = label;
    }

    @Override
    public String toString() {
        return "";
    }
}
