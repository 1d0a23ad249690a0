/*
 * Rebuilds TransactionDetail values from a Parcel, and createFromParcel and newArray each delegate
 * to a create overload that constructs one object or allocates an array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator
  implements Parcelable.Creator<TransactionDetail>
{
  @Override
  public final TransactionDetail createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final TransactionDetail create(Parcel paramParcel)
  {
    return new TransactionDetail(paramParcel);
  }

  public final TransactionDetail[] create(int size)
  {
    // The array holds nulls until the caller fills it.
    return new TransactionDetail[size];
  }

  @Override
  public final TransactionDetail[] newArray(int size)
  {
    return create(size);
  }
}
