// Stand-in for EpMedia 0.9.5 (com.github.yangjie10930:EpMedia, package VideoHandle), which no registry here serves: the result callbacks of EpEditor.exec.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
