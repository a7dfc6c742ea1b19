/*
 * Holds a user's id and email, read from JSON with optInt and optString, and can travel through a
 * Parcel; writeToParcel and the Parcel constructor must keep the same field order, id then email.
 */
package app.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * This class will just support the id and email of a user's mock info.
 */
public class UserInfo implements Parcelable {

    private int id;

    private String email;

    public UserInfo(JSONObject json) {
        // A null JSON leaves the defaults, id 0 and email null.
        if (null == json) {
            return;
        }
        this.id = json.optInt("id");
        this.email = json.optString("email");
    }

    public String getEmail() {
        return this.email;
    }

    public int getId() {
        return this.id;
    }

    protected UserInfo(Parcel in) {
        id = in.readInt();
        email = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new UserInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(id);
        out.writeString(email);
    }
}
