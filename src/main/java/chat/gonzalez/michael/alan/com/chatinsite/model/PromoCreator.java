/*
 * Rebuilds Promo objects through Promo's Parcel constructor and allocates Promo arrays, serving as
 * Promo.CREATOR.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PromoCreator implements Parcelable.Creator<Promo> {
    @Override
    public Promo createFromParcel(Parcel in) {
        return new Promo(in);
    }

    @Override
    public Promo[] newArray(int size) {
        return new Promo[size];
    }
}
