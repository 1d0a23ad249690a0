/*
 * Unparcels SeAppDetail values: createFromParcel forwards the Parcel to create, which calls the
 * Parcel constructor, and newArray forwards the size in the same way.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator
  implements Parcelable.Creator<SeAppDetail>
{
  @Override
  public final SeAppDetail createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final SeAppDetail create(Parcel paramParcel)
  {
    return new SeAppDetail(paramParcel);
  }

  /**
   * Returns an array whose slots are all null.
   */
  public final SeAppDetail[] create(int size)
  {
    return new SeAppDetail[size];
  }

  @Override
  public final SeAppDetail[] newArray(int size)
  {
    return create(size);
  }
}
