/*
 * Parcelable with empty read and write sides, so the public no-arg constructor and the Parcel
 * constructor yield the same empty object.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Card-service data passed in parcels; no caller reads a field of it, so it carries none. */
public class UpdateInfo implements Parcelable {
    public static final Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

    public UpdateInfo() {
    }

    UpdateInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
