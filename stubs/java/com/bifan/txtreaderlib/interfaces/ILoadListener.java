/*
 * Stand-in for TxtReader (com.github.bifan-wei:TxtReader, not served): the outcome of TxtReaderView.loadTxtFile,
 * called on the main thread.
 */
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtMsg;

public interface ILoadListener {
    void onSuccess();

    void onFail(TxtMsg txtMsg);

    void onMessage(String message);
}
