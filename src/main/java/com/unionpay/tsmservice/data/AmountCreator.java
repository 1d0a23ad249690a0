/*
 * Unmarshals Amount objects for Android's Parcelable mechanism, and both interface callbacks
 * simply delegate to the matching create overload.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator
  implements Parcelable.Creator<Amount>
{
  @Override
  public final Amount createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final Amount create(Parcel paramParcel)
  {
    return new Amount(paramParcel);
  }

  /**
   * Returns an array of nulls, and a negative size throws.
   */
  public final Amount[] create(int size)
  {
    return new Amount[size];
  }

  @Override
  public final Amount[] newArray(int size)
  {
    return create(size);
  }
}
