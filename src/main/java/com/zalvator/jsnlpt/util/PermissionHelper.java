/*
 * Singleton that requests Android runtime permissions through RxPermissions and reports one
 * combined result to a callback. requestPermissions records the latest callback, and each
 * subscription calls its own callback only while that callback is still the recorded one, so a
 * newer request or cancelCallback silences older ones. When the combined result is denied with
 * "don't ask again", no callback runs; instead a non-cancelable dialog offers to open the app's
 * system settings page. The dialog is kept in a field and reused while it belongs to the same
 * activity.
 */
package com.zalvator.jsnlpt.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvator.jsnlpt.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 原生权限助手
 */
public class PermissionHelper {

    /**
     * Created on the first getInstance call without synchronization.
     */
    private static PermissionHelper instance;
    private PermissionCallback callback;

    /**
     * Settings dialog reused across calls for the activity set as its owner; either button cancels
     * it and clears this field.
     */
    private AlertDialog dialog;

    private PermissionHelper() {

    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }

        return instance;
    }

    public void requestPermissions(final AppCompatActivity activity, String[] permissions, final String message, @NonNull final PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEachCombined emits one Permission for the whole array: granted only if every
        // permission is granted, and showing rationale if any denied one may still be asked.
        rxPermissions
                .requestEachCombined(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission aBoolean) throws Exception {
                        // Each branch checks the recorded callback, so a callback replaced by a
                        // later request or cleared by cancelCallback is not invoked.
                        if (aBoolean.granted) {
                            //用户已同意该权限
                            if (callback == permissionCallback) {
                                permissionCallback.onGranted();
                            }
                        } else if (aBoolean.shouldShowRequestPermissionRationale) {
                            //用户拒绝了该权限，没有选中“不再询问”
                            if (callback == permissionCallback) {
                                permissionCallback.onDenied();
                            }
                        } else {
                            //用户拒绝了该权限，并且选中“不再询问”
                            showPermissionDialog(activity, message);
                        }
                    }
                });
    }

    private void showPermissionDialog(final AppCompatActivity activity, final String message) {
        final String packageName = activity.getPackageName();
        //用户拒绝了该权限，并且选中“不再询问”
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            // A dialog owned by a different activity is dropped so a new one is built on the
            // current activity.
            dialog = null;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(activity.getResources().getString(R.string.txt_setting_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dismissDialog();
                            Uri packageURI = Uri.parse("package:" + packageName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            activity.startActivity(intent);
                            // The requesting activity is finished right after the settings screen
                            // is launched.
                            activity.finish();
                        }
                    }).setNegativeButton(activity.getResources().getString(R.string.txt_cancel_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dismissDialog();
                        }
                    }).setCancelable(false).create();
            dialog.setOwnerActivity(activity);
        }

        dialog.show();
        // Buttons exist only after show(), so styling has to follow it; backgrounds are removed
        // and text set to black on every show.
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnPositive.setBackground(null);
        btnNegative.setBackground(null);
        btnNegative.setTextColor(Color.BLACK);
        btnPositive.setTextColor(Color.BLACK);
    }

    /**
     * 手动取消权限回调
     */
    public void cancelCallback() {
        // Clears the callback only: a pending request still completes without reaching it, and a
        // "don't ask again" result still shows the dialog.
        if (callback != null) {
            callback = null;
        }
    }

    //回调
    public interface PermissionCallback {
        void onDenied(); //拒绝授权

        void onGranted();  //同意授权
    }
}
