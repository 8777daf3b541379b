package com.talnetro.android_app.presentation.view.orders

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date

class OrderListAdapter(
    rows: List<DOrder>,
    private val listener: Listener,
    context: Context
) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {
    interface Listener {
        fun onOrderClick(order: DOrder)
    }

    private val orders: List<DOrder> = rows
    private val amountFormat: DecimalFormat = BigDecimalUtils.createFormat(3)
    /**
     * Colors are resolved once at construction, so the context is not kept after that. Color
     * changes take effect only in a new adapter.
     */
    private var colorValueGrowth = ContextCompat.getColor(context, R.color.colorId2131099949)
    private var colorValueReduction = ContextCompat.getColor(context, R.color.colorId2131099954)
    private var colorValueSame = ContextCompat.getColor(context, R.color.colorId2131099953)
    private var colorTextDefault = ContextCompat.getColor(context, R.color.colorId2131099948)
    private var colorStateDefault = ContextCompat.getColor(context, R.color.colorId2131099960)
    private var colorStateNotSent = ContextCompat.getColor(context, R.color.colorId2131099805)

    /**
     * # region Filters
     */
    // Список заказов после применения фильтров (см. applyFilter).
    // Используется для отображения отфильтрованного списка.
    private val visibleOrders = rows.toMutableList()

    // Определяет приоритет в сортировке по статусу заказа.
    // Чем ниже значение, тем выше заказ в списке.
    private fun stateRank(state: String): Int {
        return when (state) {
            "Current" -> 0
            "Coming" -> 0
            "Sent" -> -1  // Sent всегда наверх
            "Not_sent" -> 1
            else -> 2
        }
    }

    // Логика сортировки заказов:
    // 1. По дате — новые вверху (date DESC)
    // 2. При одинаковой дате — по приоритету статуса:
    //    Sent, затем Current и Coming, затем Not_sent, затем остальные
    // 3. При одинаковом статусе — по имени заказчика
    private fun compareOrders(a: DOrder, b: DOrder): Int {
        // Ranks: Sent -1, Current and Coming 0, Not_sent 1, anything else 2. Lower values sort
        // higher.
        val ra = stateRank(a.state)
        val rb = stateRank(b.state)

        // Negating the date comparison puts newer head dates first. Status rank and user name only
        // break ties between equal dates.
        val byDate = a.headDate.compareTo(b.headDate) * -1

        if (byDate != 0) return byDate

        var result = ra.compareTo(rb)
        if (result != 0) return result

        // An order with no user sorts as an empty name, which puts it before named users. Names
        // compare case-sensitively.
        val userName = a.user?.name ?: ""
        result = userName.compareTo(b.user?.name ?: "")
        return result
    }

    // Применение фильтров по пользователю, статусу и дате.
    // Все null-фильтры считаются “не выбраны”.
    fun applyFilter(user: TUser?, state: String?, date: Date?) {
        // Filtering always starts again from the full orders list, so successive calls replace the
        // previous filter instead of narrowing it. The result keeps the order of rows, not the
        // last sort.
        visibleOrders.clear()
        val temp = mutableListOf<DOrder>()
        for (order in orders) {
            // USER MATCH
            if (user == null || user.id == -1000 || order.user.id == user.id) {
                // STATE MATCH
                if (state == null || order.state == state) {
                    // DATE MATCH
                    if (date == null || order.headDate == date) {
                        temp.add(order)
                    }
                }
            }

        }
        // Nothing is notified here. The list on screen changes only after sortOrders, or another
        // notify call, runs.
        visibleOrders.addAll(temp)
    }
    // endregion

    /**
     * OnCreateViewHolder for retrieving one view that should be used and for calling a ViewHolder to display the data for that particular view
     *
     * <BR></BR>
     * Свой LayoutInflater для разметки строки списка
     *
     * @param parent The parent view group in which the inflater resides
     * @param viewType The ViewType of the view
     * @return View Holder object that contains all the widgets and data
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layoutId2131493244, parent, false)
        return ViewHolder(view)
    }

    /**
     * onBindViewHolder for requesting the display of the particular item number from the list
     *
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are indexed into visibleOrders, matching getItemCount, and never into orders.
        holder.bind(visibleOrders[position])

        // закрашиваем первую строку по другому
        val headRow: View = holder.view.findViewById(R.id.bo)!!
        // Both branches are needed because holders are recycled. A reused holder would otherwise
        // keep the header of its previous position.
        headRow.visibility = if (position == 0) View.VISIBLE else View.GONE

    }

    /**
     * Returns the number of visible orders
     *
     * @return number of items in visibleOrders
     */
    override fun getItemCount(): Int {
        return visibleOrders.size
    }

    /**
     * Публичная Сортировка заказов по правилам UI.
     * Только изменение visibleOrders и notifyDataSetChanged.
     *
     * <BR></BR>
     */
    @SuppressLint("NotifyDataSetChanged")
    fun sortOrders() {
        // Sorting only reorders visibleOrders. The orders list keeps its original order because
        // visibleOrders is a separate copy.
        visibleOrders.sortWith { a, b -> compareOrders(a, b) }
        notifyDataSetChanged()
    }

    /**
     * Объект строки списка, висит на строке (itemView) в папке R.layout.
     *
     * @property view - View строки списка
     */
    @SuppressLint("SetTextI18n")
    inner class ViewHolder internal constructor(val view: View) : RecyclerView.ViewHolder(view) {
        // Задать вёрстку, как работать с каждой полученной строкой
        fun bind(it: DOrder) {
            val vOrderDayOfWeek = view.findViewById<TextView>(R.id.Pc)!!
            val vOrderDate = view.findViewById<TextView>(R.id.Lc)!!

            val vManagerName = view.findViewById<TextView>(R.id.Ne)!!
            val vOrderId = view.findViewById<TextView>(R.id.Ge)!!

            val vTruckName = view.findViewById<TextView>(R.id.ni)!!
            val vTruckPoint = view.findViewById<TextView>(R.id.lg)!!

            val vOrderNetAmount = view.findViewById<TextView>(R.id.Ld)!!
            val vOrderGrossAmount = view.findViewById<TextView>(R.id.Id)!!

            val vOrderBasePrice = view.findViewById<TextView>(R.id.Vf)!!
            val vOrderBasePriceTitle = view.findViewById<TextView>(R.id.Sf)!!

            val vOrderStateTitle = view.findViewById<TextView>(R.id.Eh)!!
            val vOrderStateStripe = view.findViewById<View>(R.id.so)!!
            val vOrderStateBar = view.findViewById<View>(R.id.Ml)!!

            val vValueChangeVector = view.findViewById<ImageView>(R.id.v3)!!
            val vValueChanges = view.findViewById<TextView>(R.id.Hd)!!

            vOrderDayOfWeek.text = "[" + formatDate(it.headDate, "EEE") + "]"
            vOrderDate.text = formatDate(it.headDate, "dd-MM-yyyy")

            // заказчик
            vManagerName.text = it.user?.name
            // IDкод заказа
            vOrderId.text = if (it.description == null) "ID " + (it.orderId) else "ID " + (it.orderId) + "   " + it.description

            vTruckName.text = it.truck.masterName ?: it.truck.name        // поставщик
            vTruckPoint.text = it.point.shortName ?: it.point.name                        // точка

            // Суммы заказа
            vOrderNetAmount.text = amountFormat.format(it.netAmount)
            vOrderGrossAmount.text = amountFormat.format(it.grossAmount)
            var basePrice = it.basePrice
            // A missing base price is shown as zero. A price of zero or less is hidden with
            // INVISIBLE, so its space in the row is kept.
            if (basePrice == null) {
                basePrice = BigDecimal.ZERO
            }
            vOrderBasePrice.text =  amountFormat.format(basePrice)
            if (basePrice.compareTo(BigDecimal.ZERO) > 0) {
                vOrderBasePrice.visibility = View.VISIBLE
                vOrderBasePriceTitle.visibility = View.VISIBLE
            } else {
                vOrderBasePrice.visibility = View.INVISIBLE
                vOrderBasePriceTitle.visibility = View.INVISIBLE
            }

            // показать изменения суммы в зависимости от статуса заказа
            if ((it.state == "Completed" && !it.isConfirmed) || it.state == "Not_sent" || it.state == "Sent") {
                // спрятать значения изменений
                vValueChangeVector.visibility = View.INVISIBLE
                vValueChanges.visibility = View.INVISIBLE
                vOrderGrossAmount.visibility = View.INVISIBLE
            } else {
                // Visibility is restored explicitly so that a recycled row does not keep the
                // hidden state of a Sent or Not_sent order.
                vValueChangeVector.visibility = View.VISIBLE
                vValueChanges.visibility = View.VISIBLE
                vOrderGrossAmount.visibility = View.VISIBLE
            }

            /**
             *  значок и цвет зависят от знака изменения суммы
             */
            val colorValueChange = when (it.grossAmount.compareTo(BigDecimal.ZERO)) {
                // BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale, so a gross
                // amount of 0.00 falls into the zero branch.
                1 -> {  // положительные значения
                    vValueChangeVector.setImageResource(R.drawable.drawableId2131230992) // up
                    vValueChanges.setTextColor(colorTextDefault)
                    colorValueGrowth
                }
                -1 -> {  // отрицательные значения
                    vValueChangeVector.setImageResource(R.drawable.drawableId2131230996) // down
                    vValueChanges.setTextColor(colorTextDefault)
                    colorValueReduction
                }
                else -> {   // когда нулевое значение
                    vValueChangeVector.setImageResource(R.drawable.drawableId2131230993)
                    vValueChanges.setTextColor(colorValueSame)
                    colorValueSame
                }
            }
            vOrderGrossAmount.setTextColor(colorValueChange)

            // цвет плашки с этикеткой состояния
            val orderStateColor: Int
            val orderProgressColor: Int
            when (it.state) {
                "Current", "Coming" -> {
                    vOrderStateTitle.text = view.resources.getString(R.string.E5)
                    // orderStateColor holds a color resource id for setBackgroundResource, while
                    // orderProgressColor holds a resolved color int for setBackgroundColor. Keep
                    // each with its matching setter.
                    orderStateColor = R.color.colorId2131099893
                    orderProgressColor = colorStateDefault
                }
                "Sent" -> {
                    vOrderStateTitle.text = view.resources.getString(R.string.a6)
                    orderStateColor = R.color.colorId2131099897
                    orderProgressColor = colorStateDefault
                }
                "Not_sent" -> {
                    vOrderStateTitle.text = view.resources.getString(R.string.J5)
                    orderStateColor = R.color.colorId2131099896
                    orderProgressColor = colorStateNotSent
                }
                else -> {
                    vOrderStateTitle.text = view.resources.getString(R.string.l5)
                    orderStateColor = R.color.colorId2131099894
                    orderProgressColor = colorStateDefault
                }
            }
            // фон окошка состояния
            vOrderStateStripe.setBackgroundResource(orderStateColor)
            // цвет полосы состояния
                       vOrderStateBar.setBackgroundColor(orderProgressColor)

            // The listener is set again on every bind, so a recycled row reports the order it
            // currently shows.
            view.setOnClickListener { _ -> listener.onOrderClick(it) }
        }
    }

}
