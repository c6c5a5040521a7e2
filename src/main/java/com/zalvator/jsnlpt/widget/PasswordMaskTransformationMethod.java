/*
 * Masks a password field with one asterisk per character by wrapping the source text in a sequence
 * whose charAt always returns '*'. Its length follows the source, so cursor and selection
 * positions still match.
 */
package com.zalvator.jsnlpt.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformationMethod extends PasswordTransformationMethod {

    private static PasswordMaskTransformationMethod instance;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static PasswordMaskTransformationMethod getInstance() {
        if (instance != null)
            return instance;

        instance = new PasswordMaskTransformationMethod();
        return instance;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        private CharSequence source;

        /**
         * Keeps a reference to the source rather than its current characters, so later edits to it
         * show up in length.
         */
        public MaskedCharSequence(CharSequence source){
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return source.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {
            return '*';
        }
    }
}
