/*
 * Keeps at most one loading dialog in a static field. Showing first dismisses any dialog still
 * showing, and dismissing clears the field. Exceptions from dismiss are printed and swallowed, so
 * the field is reset either way.
 */
package com.zalvator.jsnlpt.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.LoadingDialog;

public class ProgressDialogUtils {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception dex) {
                dex.printStackTrace();
            }
            progressDialog = null;
        }

        progressDialog = new LoadingDialog(context, R.style.CustomDialog);
        progressDialog.show();
    }


    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception dex) {
                dex.printStackTrace();
            }
            progressDialog = null;
        }
    }
}
