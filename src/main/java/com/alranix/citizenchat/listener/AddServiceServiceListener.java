/*
 * Callback with the same single method and argument as AddProductServiceListener, kept as a
 * separate type.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.models.AddProductService;

public interface AddServiceServiceListener {
    void onAddProdSelect(AddProductService addProductService);
}
