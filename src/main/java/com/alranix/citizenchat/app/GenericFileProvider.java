/*
 * A FileProvider subclass with no overrides, so it behaves exactly like its parent.
 */
package com.alranix.citizenchat.app;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider{



}
