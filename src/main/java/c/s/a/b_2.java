package c.s.a;

import java.util.Comparator;

/**
 * Orders ItemInfo ascending by b; for example, b of 2 sorts before 5.
 */
final class b_2 implements Comparator<f_2.ItemInfo> {
    @Override
    public int compare(f_2.ItemInfo lhs, f_2.ItemInfo rhs) {
        return lhs.b - rhs.b;
    }
}
