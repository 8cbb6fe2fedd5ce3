/*
 * Selection callback carrying the whole ServiceCategory object rather than only its ID.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.ServiceCategory;

/**
 * Receives the service category the user picked.
 */
public interface ServiceCategoryListener {
    void onServiceCategorySelect(ServiceCategory serviceCategory);
}
