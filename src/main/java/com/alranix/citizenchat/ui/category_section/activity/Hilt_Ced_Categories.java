package com.alranix.citizenchat.ui.category_section.activity;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * Base that Hilt would generate for Ced_Categories; the base activity supplies the view model factory.
 */
public abstract class Hilt_Ced_Categories extends Ced_NavigationActivity {
}
