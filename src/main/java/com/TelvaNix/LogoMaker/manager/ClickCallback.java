/*
 * Receives the picked value of a list row, or the view whose press animation has ended.
 */
package com.TelvaNix.LogoMaker.manager;

/**
 * Tells a screen which item of a list was picked, or that a click animation has finished.
 */
public interface ClickCallback {
    void onItemClick(Object data);
}
