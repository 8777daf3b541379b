/*
 * Serializable set of three flags telling whether incrementing, decrementing or modifying is
 * blocked; it defines no equals, so instances compare by identity.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.io.Serializable;

public class TOrderStatus implements Serializable {

    public final boolean blockIncrement;
    public final boolean blockDecrement;
    public final boolean blockModify;

    public TOrderStatus(boolean blockIncrement, boolean blockDecrement, boolean blockModify) {
        this.blockIncrement = blockIncrement;
        this.blockDecrement = blockDecrement;
        this.blockModify = blockModify;
    }
}
