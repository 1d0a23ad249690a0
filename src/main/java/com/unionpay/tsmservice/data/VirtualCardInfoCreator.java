/*
 * Unmarshals VirtualCardInfo from a Parcel: createFromParcel and newArray are wrappers that
 * forward to overloaded create methods, which build one instance or an array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator
  implements Parcelable.Creator<VirtualCardInfo>
{
  @Override
  public final VirtualCardInfo createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final VirtualCardInfo create(Parcel paramParcel)
  {
    return new VirtualCardInfo(paramParcel);
  }

  public final VirtualCardInfo[] create(int size)
  {
    // All slots start as null, and a negative size throws.
    return new VirtualCardInfo[size];
  }

  @Override
  public final VirtualCardInfo[] newArray(int size)
  {
    return create(size);
  }
}
