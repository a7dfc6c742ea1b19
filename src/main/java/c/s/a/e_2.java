package c.s.a;

import android.graphics.Rect;
import android.view.View;

import c.g.i.D;
import c.g.i.p;
import c.g.i.t;

class e_2 implements p {
    final f_2 b;
    /**
     * One Rect per instance is reused on every call, so calls must not run concurrently.
     */
    private final Rect a;

    e_2(f_2 pager) {
        this.b = pager;
        this.a = new Rect();
    }

    // Dispatches the insets to every child and keeps the smallest value of each side
    @Override
    public D a(View v, D originalInsets) {
        D applied = t.b(v, originalInsets);
        // When f() holds, the children get no dispatch and the insets come back unchanged.
        if (applied.f()) {
            return applied;
        }
        Rect res = this.a;
        res.left = applied.c();
        res.top = applied.e();
        res.right = applied.d();
        res.bottom = applied.b();
        int i = 0;
        int count = this.b.getChildCount();
        while (i < count) {
            // Every child gets the same applied insets, not what an earlier sibling left.
            D childInsets = t.a(this.b.getChildAt(i), applied);
            res.left = Math.min(childInsets.c(), res.left);
            res.top = Math.min(childInsets.e(), res.top);
            res.right = Math.min(childInsets.d(), res.right);
            res.bottom = Math.min(childInsets.b(), res.bottom);
            i++;
        }
        // Example: parent left 10 and children left 4 and 8 give a result left of 4.
        return applied.a(res.left, res.top, res.right, res.bottom);
    }
}
