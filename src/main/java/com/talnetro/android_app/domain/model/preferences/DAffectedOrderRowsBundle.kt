/*
 * Parcels a set of affected rows together with sets of orders and customers, each written as a
 * count followed by its elements. Reading rebuilds every element from the parcel as a new object,
 * so an order inside a row and the equal order in the orders set are separate instances after
 * transport.
 */
package com.talnetro.android_app.domain.model.preferences

import android.os.Parcel
import android.os.Parcelable
import com.talnetro.android_app.data.network.model.profile.TUser

data class DAffectedOrderRowsBundle(
    val affectedOrderRows: Set<DAffectedOrderRow>,
    val orders: Set<DAffectedOrder>,
    val customers: Set<TUser>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each section starts with its size so the reader knows how many elements to consume; for
        // an empty set only the 0 is written.
        out.writeInt(affectedOrderRows.size)
        affectedOrderRows.forEach { it.writeToParcel(out, flags) }
        out.writeInt(orders.size)
        orders.forEach {it.writeToParcel(out, flags) }
        out.writeInt(customers.size)
        customers.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DAffectedOrderRowsBundle> {
        override fun createFromParcel(parcel: Parcel): DAffectedOrderRowsBundle {
            val rowsCount = parcel.readInt()
            // LinkedHashSet keeps elements in parcel order, which is the source set's iteration
            // order; the count only sizes the initial capacity.
            val rows = LinkedHashSet<DAffectedOrderRow>(rowsCount)
            for (i in 0 until rowsCount) {
                rows.add(DAffectedOrderRow.CREATOR.createFromParcel(parcel))
            }
            val ordersCount = parcel.readInt()
            val orders = LinkedHashSet<DAffectedOrder>(ordersCount)
            for (i in 0 until ordersCount) {
                orders.add(DAffectedOrder.CREATOR.createFromParcel(parcel))
            }
            val customersCount = parcel.readInt()
            val customers = LinkedHashSet<TUser>(customersCount)
            for (i in 0 until customersCount) {
                customers.add(parcel.readParcelable(DAffectedOrderRowsBundle::class.java.classLoader)!!)
            }
            return DAffectedOrderRowsBundle(rows, orders, customers)
        }

        override fun newArray(size: Int): Array<DAffectedOrderRowsBundle?> {
            return arrayOfNulls(size)
        }
    }

}
