// Stand-in for CoreProgress (io.github.lizhangqu:coreprogress:1.0.2), which no registry here serves: upload progress, reported on the main thread.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {

    public void onUIProgressStart(long totalBytes) {
    }

    /** percent runs from 0 to 1; speed is in bytes per millisecond. */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
