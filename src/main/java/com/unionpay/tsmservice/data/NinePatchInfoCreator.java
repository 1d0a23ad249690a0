/*
 * Recreates NinePatchInfo objects from Parcel data, and the Parcelable.Creator callbacks delegate
 * to create overloads, one building a single instance and one an array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator
  implements Parcelable.Creator<NinePatchInfo>
{
  @Override
  public final NinePatchInfo createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final NinePatchInfo create(Parcel paramParcel)
  {
    return new NinePatchInfo(paramParcel);
  }

  public final NinePatchInfo[] create(int size)
  {
    // A negative size throws NegativeArraySizeException.
    return new NinePatchInfo[size];
  }

  @Override
  public final NinePatchInfo[] newArray(int size)
  {
    return create(size);
  }
}
