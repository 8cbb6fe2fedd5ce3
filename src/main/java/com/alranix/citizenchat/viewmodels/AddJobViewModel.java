/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.ViewModel;

public class AddJobViewModel extends ViewModel {
}
