/*
 * Serializable image slot; the transient ImageView is dropped, scale kept.
 */
package com.TelvaNix.LogoMaker.model;

import android.widget.ImageView;

import java.io.Serializable;

public class ImageSlot implements Serializable {
    public transient ImageView imageView;
    public float scale;
}
