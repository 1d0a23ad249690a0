/*
 * Creates UpdateInfo objects from a Parcel, and both Parcelable.Creator callbacks forward to
 * create overloads that do the construction.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator
  implements Parcelable.Creator<UpdateInfo>
{
  @Override
  public final UpdateInfo createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final UpdateInfo create(Parcel paramParcel)
  {
    return new UpdateInfo(paramParcel);
  }

  public final UpdateInfo[] create(int size)
  {
    // A size of zero yields an empty array.
    return new UpdateInfo[size];
  }

  @Override
  public final UpdateInfo[] newArray(int size)
  {
    return create(size);
  }
}
