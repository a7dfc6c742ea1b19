package c.s.a;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Concrete subclasses must be in package c.s.a, because a(DataSetObserver) is abstract and
 * package-private.
 */
public abstract class a_2 {
    public abstract float a(int position);

    public abstract int a();

    public abstract int a(Object object);

    public abstract Object a(ViewGroup container, int position);

    /**
     * Package-private, so only code in c.s.a can call or override it.
     */
    abstract void a(DataSetObserver observer);

    public abstract void a(Parcelable state, ClassLoader loader);

    public abstract void a(ViewGroup container);

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract boolean a(View view, Object object);

    public abstract Parcelable b();

    public abstract void b(ViewGroup container);

    public abstract void b(ViewGroup container, int position, Object object);
}
