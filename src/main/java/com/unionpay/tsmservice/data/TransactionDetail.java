/*
 * Field-less Parcelable: writeToParcel and the Parcel constructor both do nothing, so reading one
 * back from a parcel consumes no bytes.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Card-service data passed in parcels; no caller reads a field of it, so it carries none. */
public class TransactionDetail implements Parcelable {
    public static final Creator<TransactionDetail> CREATOR = new TransactionDetailCreator();

    public TransactionDetail() {
    }

    TransactionDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
