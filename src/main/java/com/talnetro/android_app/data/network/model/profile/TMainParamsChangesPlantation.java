/*
 * Carries an optional new url, address and markets for a plantation; isEmpty is fixed at
 * construction and is true only when all three are null.
 */
package com.talnetro.android_app.data.network.model.profile;

public class TMainParamsChangesPlantation {

    public final String url;
    public final String address;
    public final String markets;

    /**
     * Marked transient, so serializers that honor the modifier leave this derived flag out.
     */
    public final transient boolean isEmpty;

    public TMainParamsChangesPlantation() {
        url = null;
        address = null;
        markets = null;

        isEmpty = true;
    }

    public TMainParamsChangesPlantation(String url, String address, String markets) {
        this.url = url;
        this.address = address;
        this.markets = markets;

        isEmpty = url == null && address == null && markets == null;
    }
}
