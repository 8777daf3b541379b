package com.talnetro.android_app;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public class VersionSettings {
    private final String testBaseUrl = "https://testmobile.app.example:8443/";
    private final String prodBaseUrl = "https://mobile.app.example:8443/";
    private final Preference<Integer> serverTypePreference;

    public VersionSettings(RxSharedPreferences preferences) {
        serverTypePreference = preferences.getInteger("beta_server_type");
    }

    // 1 = production server (default), 2 = test server
    public int getServerType() {
        // Only an unset key falls back to 1. Any stored number, 0 included, is returned unchanged.
        return serverTypePreference.isSet() ? serverTypePreference.get() : 1;
    }

    public String getBaseUrl() {
        // Any type other than 2 selects the production URL, but isProduction is true only for 1.
        // So a stored 3 gives the production base URL together with the test domain.
        return getServerType() == 2 ? testBaseUrl : prodBaseUrl;
    }

    public String getDomain() {
        return isProduction() ? getProdDomain() : getTestDomain();
    }

    public String getProdDomain() {
        return "https://app.example";
    }

    public String getTestDomain() {
        return "https://test.app.example";
    }

    public boolean isProduction() {
        return getServerType() == 1;
    }

    /**
     * The value is stored as given, with no check that it is 1 or 2.
     */
    public void setServerType(int type) {
        serverTypePreference.set(type);
    }
}
