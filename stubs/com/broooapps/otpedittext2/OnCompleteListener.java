// Stand-in for OtpEditText2 (com.broooapps.otpedittext2:otpedittext2:1.0.1), which no registry here serves: told when the whole code is typed.
package com.broooapps.otpedittext2;

public interface OnCompleteListener {
    void onComplete(String value);
}
