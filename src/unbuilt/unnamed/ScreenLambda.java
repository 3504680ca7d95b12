/*
 * Stores the arguments for one of two screen functions, so that a two-argument callback can call
 * that function later with the pair it is given. The constructor that is used sets mode. The
 * ScenarioData constructor sets 0 and forwards to PrepScreensKt.showScenarioDialog. The
 * AppContainer and ShopList constructor sets 1 and forwards to
 * ShoppingScreensKt.finishDialogSection.
 */
package unnamed;

import app.obtetix.android.data.AppContainer;
import app.obtetix.android.data.ShopList;
import app.obtetix.android.ui.PrepScreensKt;
import app.obtetix.android.ui.ShoppingScreensKt;
import app.obtetix.domain.ScenarioData;

public final class ScreenLambda implements vm1 {
    public final byte mode;
    /**
     * Holds ScenarioData in mode 0 and AppContainer in mode 1, and invoke casts it back according
     * to mode.
     */
    public final Object container;
    /**
     * Holds a ShopList in mode 1 but a second fm1 in mode 0, which keeps each target's argument
     * order.
     */
    public final Object dataList;
    public final boolean flag;
    public final fm1 callback;
    public final hm1 valueCallback;
    public final int index;

    public ScreenLambda(AppContainer container, ShopList dataList, boolean flag, fm1 callback, hm1 valueCallback, int index) {
        this.mode = 1;
        this.container = container;
        this.dataList = dataList;
        this.flag = flag;
        this.callback = callback;
        this.valueCallback = valueCallback;
        this.index = index;
    }

    public ScreenLambda(ScenarioData container, boolean flag, fm1 callback, fm1 dataList, hm1 valueCallback, int index) {
        this.mode = 0;
        this.container = container;
        this.flag = flag;
        this.callback = callback;
        this.dataList = dataList;
        this.valueCallback = valueCallback;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return switch (mode) {
            // p1 is cast to kk0 and p2 to Integer, so an argument of any other type throws
            // ClassCastException.
            case 0 -> PrepScreensKt.showScenarioDialog(
                    (ScenarioData) container, flag, callback,
                    (fm1) dataList, valueCallback, index,
                    (kk0) p1, (Integer) p2);
            default -> ShoppingScreensKt.finishDialogSection(
                    (AppContainer) container, (ShopList) dataList,
                    flag, callback, valueCallback, index,
                    (kk0) p1, (Integer) p2);
        };
    }
}
