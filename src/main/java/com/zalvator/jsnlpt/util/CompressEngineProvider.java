/*
 * Builds the compression engine handed to the picture selector. For each batch of source URIs it
 * runs Luban and reports every result back through the selector's key-value callback, keyed by the
 * source string. Success passes the compressed file's absolute path and failure passes null for
 * that source.
 */
package com.zalvator.jsnlpt.util;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class CompressEngineProvider {

    public static CompressFileEngine createCompressEngine() {
        return new CompressFileEngine() {
            @Override
            public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener listener) {
                Luban.Builder builder = Luban.with(context);
                builder.load(source);
                // Luban leaves files at or below 100 KB uncompressed.
                builder.ignoreBy(100);
                builder.setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (listener != null) {
                            listener.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (listener != null) {
                            // A null value marks failure for this source, so each source still
                            // receives one callback.
                            listener.onCallback(source, null);
                        }
                    }
                });
                builder.launch();
            }
        };
    }


}
