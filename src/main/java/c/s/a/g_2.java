package c.s.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds SavedState from a parcel and passes the given class loader through.
 */
final class g_2 implements Parcelable.ClassLoaderCreator<f_2.SavedState> {
    @Override
    public f_2.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new f_2.SavedState(in, loader);
    }

    @Override
    public f_2.SavedState createFromParcel(Parcel in) {
        // Without a loader, the state is read with a null class loader.
        return new f_2.SavedState(in, null);
    }

    @Override
    public f_2.SavedState[] newArray(int size) {
        return new f_2.SavedState[size];
    }
}
