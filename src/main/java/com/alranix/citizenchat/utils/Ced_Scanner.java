package com.alranix.citizenchat.utils;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * The shop's code scanner, opened from the navigation drawer once the camera is allowed.
 */
public class Ced_Scanner extends Ced_NavigationActivity {
}
