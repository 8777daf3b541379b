package com.talnetro.android_app.data.network.model.balance

import com.talnetro.android_app.data.network.model.profile.TUser
import java.math.BigDecimal

/**
 * A USD balance of exactly 1,000,000,000 marks an unknown balance.
 */
val TCurrentBalance.isUnknown: Boolean get() = usd?.compareTo(BigDecimal(1_000_000_000)) == 0

/**
 * Builds the user from the bundle's customer alone.
 */
fun TCustomerBundle.toTUser(): TUser = TUser(
    customer.id,
    customer.name,
    customer.isActive,
)
