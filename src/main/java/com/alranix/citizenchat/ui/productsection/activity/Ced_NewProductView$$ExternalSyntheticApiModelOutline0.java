/*
 * Declares an empty final class with the NewApi lint check suppressed.
 */
package com.alranix.citizenchat.ui.productsection.activity;

import android.annotation.SuppressLint;

@SuppressLint("NewApi")
public final class Ced_NewProductView$$ExternalSyntheticApiModelOutline0 {
}
