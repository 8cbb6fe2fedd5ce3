/*
 * Holds one Product LiveData for the add-product screen. init creates it together with the shared
 * PrefManager, and returns early on later calls so the same LiveData is kept.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Product;

public class AddProductViewModel extends ViewModel {
    MutableLiveData<Product> productMutableLiveData;
    PrefManager prefManager;

    public void init(){
        if (productMutableLiveData !=null){
            return;
        }
        productMutableLiveData = new MutableLiveData<>();
        prefManager = PrefManager.getInstance();
    }

    /**
     * Returns null until init has run.
     */
    public MutableLiveData<Product> getProductMutableLiveData() {
        return productMutableLiveData;
    }


    public void setProductCategories(){

    }

}
