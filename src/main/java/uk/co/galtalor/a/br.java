package uk.co.galtalor.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * Factory whose a() records this class's name in cq.a. The other methods build the listed objects.
 */
public class br implements cr {

    public static void a() {
        cq.a = br.class.getName();
    }

    @Override
    public dd a(Context context, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel) {
        return new jg(context, adUnitId, adSpec, versionParcel, iv.a());
    }

    @Override
    public dj a(Context context, AdSizeParcel adSize, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel) {
        return new iz(context, adSize, adUnitId, adSpec, versionParcel, iv.a());
    }

    @Override
    public dj b(Context context, AdSizeParcel adSize, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel) {
        // When flag aah.ae is true, this returns afr. Otherwise it returns jh, which also takes
        // adSize.
        if (((Boolean)aah.ae.c()).booleanValue()) {
            return new afr(context, adUnitId, adSpec, versionParcel, iv.a());
        }
        return new jh(context, adSize, adUnitId, adSpec, versionParcel, iv.a());
    }

    @Override
    public ajv a(Activity activity) {
        return new eu(activity);
    }
}
