/*
 * Wraps the system clipboard to copy text, read the first clip item as text, clear the clip, and
 * add or remove change listeners. The clipboard service is looked up on every call through the
 * Context stored in AppGlobals, so AppGlobals.setAppContext must have run before any method here
 * is used.
 */
package com.zalvator.jsnlpt.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板 helper
 */
public final class ClipboardUtils {

    /**
     * 复制到剪贴板
     *
     * @param sequence 要复制的字符串
     */
    public static void copyToClipboard(CharSequence sequence) {
        // The clip is labelled with the app package name; the label plays no part in reading text
        // back.
        ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(AppGlobals.getAppContext().getPackageName(), sequence));
    }

    /**
     * 监听复制事件
     *
     * @param listener
     */
    public static void addChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(listener);
    }

    /**
     * 获取剪贴板内容
     */
    public static CharSequence getClipboardText() {
        // Starts as an empty string so callers get "" rather than null when there is no clip, the
        // clip has no items, or the first item yields no text.
        CharSequence redText = "";
        ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            // Only item 0 is read; coerceToText turns a non-text item such as a URI or intent into
            // a text form.
            CharSequence sequenceTemp = item.coerceToText(AppGlobals.getAppContext());
            if (sequenceTemp != null) {
                redText = sequenceTemp;
            }
        }

        return redText;
    }

    /**
     * 移除剪贴板变化事件监听器
     *
     * @param listener
     */
    public static void removeChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.removePrimaryClipChangedListener(listener);
    }

    /**
     * 清空剪贴板
     */
    public static void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing replaces the primary clip with an empty plain-text clip that has no label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
    }
}
