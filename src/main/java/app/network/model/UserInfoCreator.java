/*
 * Lets Android rebuild UserInfo objects and arrays from a Parcel, delegating to UserInfo's
 * protected Parcel constructor.
 */
package app.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoCreator implements Parcelable.Creator<UserInfo> {
    @Override
    public UserInfo createFromParcel(Parcel in) {
        return new UserInfo(in);
    }

    @Override
    public UserInfo[] newArray(int size) {
        return new UserInfo[size];
    }
}
