/*
 * Acts as a Parcelable creator that turns Parcel data into SeAppListItem objects, with both
 * Creator callbacks routed through overloaded create methods.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator
  implements Parcelable.Creator<SeAppListItem>
{
  @Override
  public final SeAppListItem createFromParcel(Parcel paramParcel)
  {
    return create(paramParcel);
  }

  public final SeAppListItem create(Parcel paramParcel)
  {
    return new SeAppListItem(paramParcel);
  }

  public final SeAppListItem[] create(int size)
  {
    // Every element starts as null, and a negative size throws.
    return new SeAppListItem[size];
  }

  @Override
  public final SeAppListItem[] newArray(int size)
  {
    return create(size);
  }
}
