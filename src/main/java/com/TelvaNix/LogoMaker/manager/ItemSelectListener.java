/*
 * Receives taps on saved designs and changes to which designs are selected.
 */
package com.TelvaNix.LogoMaker.manager;

/**
 * Taps on a saved design, and changes to the set of selected designs.
 */
public interface ItemSelectListener {
    void onItemClick(Object obj);

    void onSelectionChanged(Object obj);
}
