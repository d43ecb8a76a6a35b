/*
 * Callback for a tap on the item at the given list index.
 */
package com.Telsalor.nightsky;

public interface ItemClickListener {
    void onItemClick(int index);
}
