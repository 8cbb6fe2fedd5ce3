package com.alranix.citizenchat.models;

/**
 * A product category of the all-products list. No caller reads any field.
 */
public class ProductsAllCategory {

}
