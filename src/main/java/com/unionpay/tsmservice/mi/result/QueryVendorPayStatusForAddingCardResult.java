/*
 * Carries one card-service answer as JSON text so it can cross a parcel. parseJson stores the
 * object's text, getJson parses that text again, and the parcel code writes and reads that single
 * string.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/** The vendor pay status the card service answers before a card is added, kept as its JSON. */
public class QueryVendorPayStatusForAddingCardResult implements Parcelable {
    /**
     * Required by Parcelable to rebuild instances and arrays from a parcel.
     */
    public static final Creator<QueryVendorPayStatusForAddingCardResult> CREATOR =
            new Creator<QueryVendorPayStatusForAddingCardResult>() {
                @Override
                public QueryVendorPayStatusForAddingCardResult createFromParcel(Parcel in) {
                    return new QueryVendorPayStatusForAddingCardResult(in);
                }

                @Override
                public QueryVendorPayStatusForAddingCardResult[] newArray(int size) {
                    return new QueryVendorPayStatusForAddingCardResult[size];
                }
            };

    /**
     * Starts as "{}", so getJson on a fresh instance yields an empty object rather than failing.
     */
    private String json = "{}";

    public QueryVendorPayStatusForAddingCardResult() {
    }

    /**
     * Reads the single string in the same position writeToParcel writes it.
     */
    protected QueryVendorPayStatusForAddingCardResult(Parcel in) {
        json = in.readString();
    }

    public void parseJson(JSONObject jsonObj) {
        json = jsonObj.toString();
    }

    /**
     * Each call returns a new JSONObject, so edits to it leave the stored text unchanged.
     */
    public JSONObject getJson() throws JSONException {
        return new JSONObject(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
