/*
 * Subclasses the barcode capture activity without changes, so it behaves exactly like its parent.
 */
package com.alranix.citizenchat.utils;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPortrait  extends CaptureActivity {

}
