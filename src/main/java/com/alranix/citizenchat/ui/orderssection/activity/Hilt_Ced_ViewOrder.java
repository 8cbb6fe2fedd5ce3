package com.alranix.citizenchat.ui.orderssection.activity;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * Base that Hilt would generate for Ced_ViewOrder; the base activity supplies the view model factory.
 */
public abstract class Hilt_Ced_ViewOrder extends Ced_NavigationActivity {
}
