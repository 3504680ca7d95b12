/*
 * Wraps each View it receives in a new u22. VIEW_FACTORY passes arity 1 and u22's constructor name
 * and signature to hn1.
 */
package unnamed;

import android.view.View;

public final class ViewWrapperFactory extends hn1 implements hm1 {
    public static final ViewWrapperFactory VIEW_FACTORY = new ViewWrapperFactory(1, u22.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperFactory(int arity, Class owner, String name, String sig, int flags) {
        super(arity, owner, name, sig, flags);
    }

    @Override
    public Object invoke(Object p) {
        // An argument that is not a View throws ClassCastException.
        View v = (View) p;
        return new u22(v);
    }
}
