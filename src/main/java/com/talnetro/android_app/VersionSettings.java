package com.talnetro.android_app;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public class VersionSettings {
    private final String testBaseUrl = "https://testmobile.app.example:8443/";
    private final String prodBaseUrl = "https://mobile.app.example:8443/";
    private final Preference<Integer> serverTypePreference;

    /**
     * The one setting that points the app at a server on this machine (the stand-in in
     * stubs/server): the system property talnetro.server, for example http://127.0.0.1:8089. When
     * it is set, both mobile bases, both web domains and the other fixed hosts the code names are
     * that server; when it is not, the app keeps its own hosts.
     */
    public static String hostOr(String host) {
        final String server = System.getProperty("talnetro.server");
        return server == null || server.isEmpty() ? host : server;
    }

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
        final String url = getServerType() == 2 ? testBaseUrl : prodBaseUrl;
        final String server = hostOr(null);
        return server == null ? url : server + "/";
    }

    /**
     * Base of the web API (Retrofit needs the trailing slash): the domain of the selected server.
     */
    public String getBaseUrlWeb() {
        return getDomain() + "/";
    }

    public String getEndpointWebProd() {
        return getProdDomain();
    }

    public String getEndpointWebTest() {
        return getTestDomain();
    }

    public String getDomain() {
        return isProduction() ? getProdDomain() : getTestDomain();
    }

    public String getProdDomain() {
        return hostOr("https://app.example");
    }

    public String getTestDomain() {
        return hostOr("https://test.app.example");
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
