/*
 * Callback that passes the selected AddProductService item to its implementer.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.models.AddProductService;

public interface AddProductServiceListener {
    void onAddProdSelect(AddProductService addProductService);
}
