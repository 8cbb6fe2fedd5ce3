/*
 * Carries no text: when notified, the implementer reads the field itself.
 */
package com.alranix.citizenchat.interfaces;

/**
 * Told by CustomEditText / CustomTextInputEditText when their text is updated (e.g. pasted).
 */
public interface GoEditTextListener {
    void onUpdate();
}
