/*
 * Supplies AppStatus instances to Android's Parcel unmarshalling, with each interface method
 * calling a create overload that builds the object or allocates the array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator
  implements Parcelable.Creator<AppStatus>
{
  @Override
  public final AppStatus createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final AppStatus create(Parcel paramParcel)
  {
    return new AppStatus(paramParcel);
  }

  public final AppStatus[] create(int size)
  {
    // Elements stay null until the caller fills them.
    return new AppStatus[size];
  }

  @Override
  public final AppStatus[] newArray(int size)
  {
    return create(size);
  }
}
