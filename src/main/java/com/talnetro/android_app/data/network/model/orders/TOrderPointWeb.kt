/*
 * Describes one point by its integer id, full name and short name.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderPointWeb(
    val id : Int,
    val name : String,
    val shortName : String,
)
