/*
 * Parcelable type with no state: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so every copy rebuilt from a parcel is empty.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Card-service data passed in parcels; no caller reads a field of it, so it carries none. */
public class Amount implements Parcelable {
    public static final Creator<Amount> CREATOR = new AmountCreator();

    public Amount() {
    }

    Amount(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
