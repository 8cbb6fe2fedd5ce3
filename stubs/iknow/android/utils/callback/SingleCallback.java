// Stand-in for the Android-Video-Trimmer utils (iknow.android.utils, JitPack), which no registry here serves: a callback with two values.
package iknow.android.utils.callback;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
