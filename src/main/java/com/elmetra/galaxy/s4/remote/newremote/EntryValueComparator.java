/*
 * Orders Map entries by their values using the first value's natural ordering. A value that is not
 * Comparable throws ClassCastException.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import java.util.Comparator;
import java.util.Map;

final class EntryValueComparator implements Comparator {




    
                public int compareValues(Map.Entry entry0, Map.Entry entry1) {
                    return ((Comparable)entry0.getValue()).compareTo(entry1.getValue());
                }
			@Override
			public int compare(Object first, Object second) {
				return compareValues((Map.Entry)first, (Map.Entry)second);
			}
        }
