package uk.co.galtalor.a;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Collects request values. i and n start at -1, meaning never set.
 */
public final class bu {
    Date g;
    String h;
    Location j;
    int i = -1;
    boolean k = false;
    String l;
    String m;
    int n = -1;

    /**
     * Sets drop duplicate keywords and device ids.
     */
    final HashSet a = new HashSet();
    final Bundle b = new Bundle();
    final HashMap c = new HashMap();
    final HashSet d = new HashSet();
    final Bundle e = new Bundle();
    final HashSet f = new HashSet();
    boolean o;

    public void a(int gender) {
        this.i = gender;
    }

    public void a(String keyword) {
        a.add(keyword);
    }

    public void a(Date birthday) {
        this.g = birthday;
    }

    public void b(String deviceId) {
        d.add(deviceId);
    }

    public void a(Location location) {
        this.j = location;
    }

    public void a(Class adapterClass, Bundle networkExtras) {
        // Keyed by class name, so a second bundle for the same class replaces the first.
        this.b.putBundle(adapterClass.getName(), networkExtras);
    }

    public void b(boolean tagged) {
        this.o = tagged;
    }

    public void a(boolean childDirected) {
        // Stored as 1 or 0, which keeps -1 free to mean unset.
        this.n = childDirected?1:0;
    }

    public void c(String deviceId) {
        this.d.remove(deviceId);
    }
}
