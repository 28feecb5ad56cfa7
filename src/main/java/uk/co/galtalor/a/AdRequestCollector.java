/*
 * Gathers the values of one request through setters and add methods into fields that code in this
 * package reads directly; the setters store arguments as given, without checks or copies.
 */
package uk.co.galtalor.a;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Collects request values. gender and childDirected start at -1, meaning never set.
 */
public final class AdRequestCollector {
    Date birthday;
    String h;
    Location location;
    int gender = -1;
    boolean k = false;
    String l;
    String m;
    int childDirected = -1;

    /**
     * Being a HashSet, adding the same keyword twice keeps only one entry.
     */
    final HashSet keywords = new HashSet();
    final Bundle networkExtras = new Bundle();
    final HashMap c = new HashMap();
    final HashSet testDevices = new HashSet();
    final Bundle e = new Bundle();
    final HashSet f = new HashSet();
    boolean tagged;

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void addKeyword(String keyword) {
        keywords.add(keyword);
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void addNetworkExtras(Class adapterClass, Bundle networkExtras) {
        // Extras are keyed by the adapter class's fully qualified name, so a second call for the
        // same class replaces the earlier bundle.
        this.networkExtras.putBundle(adapterClass.getName(), networkExtras);
    }

    public void setTagged(boolean tagged) {
        this.tagged = tagged;
    }

    public void setChildDirected(boolean childDirected) {
        // Stores true as 1 and false as 0, keeping -1 free to mean never set.
        this.childDirected = childDirected?1:0;
    }

    public void removeTestDevice(String deviceId) {
        this.testDevices.remove(deviceId);
    }
}
