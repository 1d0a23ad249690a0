/*
 * Rebuilds AppDetail objects from a Parcel: createFromParcel and newArray forward to the create
 * overloads, which do the actual work.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator
  implements Parcelable.Creator<AppDetail>
{
  @Override
  public final AppDetail createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final AppDetail create(Parcel paramParcel)
  {
    // All reading of fields from the Parcel happens inside the AppDetail constructor.
    return new AppDetail(paramParcel);
  }

  public final AppDetail[] create(int size)
  {
    return new AppDetail[size];
  }

  @Override
  public final AppDetail[] newArray(int size)
  {
    return create(size);
  }
}
