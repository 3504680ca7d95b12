/*
 * Holds three observable values and one replaceable callback: an error string, a Location and a
 * wanted flag, each in a zv2 created through ha3.m, plus an fm1 request. Getters cast or unbox
 * what getValue returns, and setters write through setValue. Error and location start null and
 * wanted starts false.
 */
package app.obtetix.android.ui;

import android.location.Location;

import unnamed.ActionLambda;
import unnamed.dq4;
import unnamed.fm1;
import unnamed.ha3;
import unnamed.zv2;

public final class MyLocation {
    public static final int $stable = 8;

    private final zv2 errorState;
    /**
     * Starts as ActionLambda variant 1 until setRequest replaces it.
     */
    private fm1 request = new ActionLambda((byte) 1);

    private final zv2 wantedState;

    public MyLocation() {
        Object obj = null;
        this.errorState = ha3.m(obj);
        this.wantedState = ha3.m(Boolean.FALSE);
    }

    public static dq4 onLocationRequested() {
        return onLocationRequested$lambda$0();
    }

    private static final dq4 onLocationRequested$lambda$0() {
        return dq4.a;
    }

    public final String getError() {
        return (String) this.errorState.getValue();
    }

    public final Location getLocation() {
        return (Location) this.locationState.getValue();
    }

    public final fm1 getRequest() {
        return this.request;
    }

    public final boolean getWanted() {
        return ((Boolean) this.wantedState.getValue()).booleanValue();
    }

    public final void setError(String str) {
        this.errorState.setValue(str);
    }

    public final void setLocation(Location location) {
        this.locationState.setValue(location);
    }

    public final void setRequest(fm1 request) {
        // getClass throws NullPointerException on null, so request never becomes null.
        request.getClass();
        this.request = request;
    }

    public final void setWanted(boolean z) {
        this.wantedState.setValue(Boolean.valueOf(z));
    }

    /**
     * Runs with the other field initializers before the constructor body, so getLocation works on
     * a new instance even though this field is declared last.
     */
    private final zv2 locationState = ha3.m(null);
}
