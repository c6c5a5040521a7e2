package com.zalvator.baselibrary.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fills in a Dialogs' views. Parcelable so the dialog can keep it in its saved state; an
 * anonymous listener cannot be rebuilt from a parcel, so a restored one comes back null.
 */
public abstract class ADialogsConvertListener implements Parcelable {

    public static final Creator<ADialogsConvertListener> CREATOR = new Creator<ADialogsConvertListener>() {
        @Override
        public ADialogsConvertListener createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public ADialogsConvertListener[] newArray(int size) {
            return new ADialogsConvertListener[size];
        }
    };

    protected abstract void convert(DialogHelper helper, ADialogs dialog);

    public void convertView(DialogHelper helper, ADialogs dialog) {
        convert(helper, dialog);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
