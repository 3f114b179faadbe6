package com.github.barteksc.pdfviewer.listener;

/** Stand-in for android-pdf-viewer's OnErrorListener: told when a document can't be loaded. */
public interface OnErrorListener {

    void onError(Throwable t);
}
