/*
 * Acts as the Android Parcelable creator for MessageDetail, where createFromParcel and newArray
 * are thin wrappers around two overloaded create methods that do the construction and the array
 * allocation.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator
  implements Parcelable.Creator<MessageDetail>
{
  @Override
  public final MessageDetail createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final MessageDetail create(Parcel paramParcel)
  {
    return new MessageDetail(paramParcel);
  }

  public final MessageDetail[] create(int size)
  {
    // A size of zero gives an empty array.
    return new MessageDetail[size];
  }

  @Override
  public final MessageDetail[] newArray(int size)
  {
    return create(size);
  }
}
