package com.alranix.citizenchat.utils;

/**
 * Declares no fields or methods, so it holds no state.
 */
public class AmazonRelated {
}
