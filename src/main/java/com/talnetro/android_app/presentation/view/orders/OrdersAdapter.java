/*
 * Feeds a sticky-header list of orders. The constructor sorts the input into two lists, newest
 * date first and then by lowercase user name: allOrders holds the full set and visibleOrders holds
 * what the list shows. applyFilter rebuilds visibleOrders from allOrders by exact date and, when a
 * number is given, keeps up to that many Completed orders per user, then tells the list to redraw.
 * getView and getHeaderView pass a layout, a holder factory and a binder to
 * Utils.inflateAdapterViewAndFillViewHolder. Rows are grouped under headers by order date, and a
 * tapped row reports its bound order through ClickListener.
 */
package com.talnetro.android_app.presentation.view.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.orders.DOrder;
import com.talnetro.android_app.presentation.view.utils.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class OrdersAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Every order from the constructor, sorted once; applyFilter reads from it and never changes
     * it, so calling applyFilter with two nulls shows every order again.
     */
    private final List<DOrder> allOrders;
    /**
     * What the list shows, read by getCount and getItem; applyFilter clears and refills it in
     * place, so it has to stay a separate list from allOrders.
     */
    private final List<DOrder> visibleOrders;
    private final ClickListener clickListener;
    private final DecimalFormat decimalFormat;
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat dayFormat;
    /**
     * Newest date first, then lowercase user name; applyFilter reuses it to restore this order
     * after grouping by user.
     */
    private Comparator<DOrder> comparator;

    public OrdersAdapter(List<DOrder> orders, ClickListener clickListener, Context context) {
        this.decimalFormat = new DecimalFormat();
        // Day of month, month and year joined by dashes; dayFormat below gives the abbreviated
        // weekday in brackets, and both use the default locale.
        this.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("[EEE]", Locale.getDefault());
        // Negating the time puts later dates first; orders with the same instant then sort by
        // getUserSortKey, so names "Xy" and "ab" come out as ab, then Xy.
        this.comparator = Comparators.thenComparing(
            Comparators.comparing(order -> -order.date.getTime()), Comparators.comparing(OrdersAdapter::getUserSortKey));
        // Builds two separate sorted copies; the caller's list itself is not reordered.
        this.allOrders = StreamSupport.stream(orders).sorted(comparator).collect(Collectors.toList());
        this.visibleOrders = StreamSupport.stream(orders).sorted(comparator).collect(Collectors.toList());
        this.clickListener = clickListener;
    }

    /**
     * Orders without a user get the key ???; because ? sorts before letters, they come ahead of
     * names that start with a letter among orders of the same date.
     */
    private static String getUserSortKey(DOrder order) {
        return order.user != null ? order.user.name.toLowerCase() : "???";
    }

    @Override
    public long getHeaderId(int i) {
        // Equal dates give equal header ids, and since the comparator keeps equal dates next to
        // each other, each distinct date forms one header group.
        return getItem(i).date.getTime();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent,
            R.layout.layout_section_receiver,
            this::createHeaderHolder,
            (holder, item) -> bindHeader(position, holder, item),
            getItem(position));
    }

    private HeaderViewHolder createHeaderHolder(View root) {
        return new HeaderViewHolder(root);
    }

    private void bindHeader(int position, HeaderViewHolder holder, DOrder item) {
        setHeaderVisibility(holder, position);
    }

    private void setHeaderVisibility(HeaderViewHolder holder, int position) {
        // Only the header of the first row hides its divider, so the list does not open with a
        // divider line.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(ItemLikeViewHolder holder, int position) {
        DOrder order = getItem(position);
        // The order is stored so the holder's click handler reports the order shown now, even
        // after the view has been recycled for another row.
        holder.setOrder(order);

        String userName = order.user != null ? order.user.name : "???";

        holder.amountText.setText(decimalFormat.format(order.netAmount));
        // Uses the point's shortName if present, otherwise its name; a missing point shows ???.
        // The truck line below uses masterName before name in the same way.
        holder.pointText.setText(order.point != null ? (order.point.shortName != null ? order.point.shortName : order.point.name) : "???");
        holder.truckText.setText(order.truck != null ? (order.truck.masterName != null ? order.truck.masterName : order.truck.name) : "???" );
        holder.nameText.setText(userName);
        holder.idText.setText("ID " + order.orderId);
        holder.dateText.setText(dateFormat.format(order.date));
        holder.dayText.setText(dayFormat.format(order.date));
        // The note is cleared when absent because a recycled row could still show the previous
        // order's note.
        if (order.description != null) {
            holder.noteText.setText(order.description);
        } else {
            holder.noteText.setText("");
        }
        // a missing base price counts as zero
        BigDecimal basePrice = order.basePrice == null ? BigDecimal.ZERO : order.basePrice;
        holder.totalText.setText(decimalFormat.format(basePrice));
        // Badge and total appear only for a positive price: a null or 0 price hides both, while
        // 12.50 shows them.
        if(basePrice.compareTo(BigDecimal.ZERO) > 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.totalText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
            holder.totalText.setVisibility(View.GONE);
        }
    }

    private ItemLikeViewHolder createItemHolder(View view) {
        return new ItemLikeViewHolder(view);
    }

    @Override
    public int getCount() {
        return visibleOrders.size();
    }

    @Override
    public DOrder getItem(int position) {
        return visibleOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passes the position as the bound value, and bindItem turns it into an order through
        // getItem.
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, R.layout.layout_order, this::createItemHolder,
            this::bindItem,
            position);
    }

    public void applyFilter(Date date, Integer orderNumber) {
        visibleOrders.clear();
        List<DOrder> orders;
        // Date.equals compares exact milliseconds, so only orders at the very same instant as date
        // pass; a null date keeps all orders.
        orders = StreamSupport.stream(allOrders)
                .filter(order -> date == null || order.date.equals(date))
                .collect(Collectors.toList());
        // With a number, keeps for each user, including the missing user, at most that many orders
        // whose note is Completed, so 2 keeps two per user. The list is already newest first, so
        // these are each user's newest completed orders, and every other order is dropped.
        if (orderNumber != null) {
            List<DOrder> filtered = orders;
            // flatMap emits the orders user by user, so they are sorted again to restore
            // date-then-name order.
            orders = StreamSupport.stream(filtered)
                .map(OrdersAdapter::getUser)
                .distinct()
                .flatMap(user -> streamUserOrders(filtered, orderNumber, user))
                .sorted(comparator)
                .collect(Collectors.toList());
        }
        visibleOrders.addAll(orders);
        // Makes the list read getCount and getItem again from the refilled visibleOrders.
        notifyDataSetChanged();
    }

    private Stream<DOrder> streamUserOrders(List<DOrder> orders, Integer orderNumber, TUser user) {
        return StreamSupport.stream(filterOrders(user, orders, orderNumber));
    }

    private static TUser getUser(DOrder order) {
        return order.user;
    }

    /**
     * orderNumber comes unboxed from the Integer that applyFilter checked for null. limit runs
     * after the user filter, so it counts only that user's completed orders, in the order of the
     * given list.
     */
    private List<DOrder> filterOrders(TUser user, List<DOrder> filtered, int orderNumber) {
        return StreamSupport.stream(filtered)
                .filter(order -> isCompletedBy(user, order))
                .limit(orderNumber)
                .collect(Collectors.toList());
    }

    private static boolean isCompletedBy(TUser user, DOrder order) {
        // Matches by user id and the exact note "Completed". Orders without a user match the null
        // user. order.note must be non-null here.
        return (order.user == null ? user == null : user != null && order.user.id == user.id)
            && order.note.equals("Completed");
    }

    /**
     * Implemented by the owner to react to a tapped row, and receives the order last bound to that
     * row.
     */
    public interface ClickListener {
        void onOrderClicked(DOrder order);
    }

    class ItemLikeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView idText;
        TextView dateText;
        TextView dayText;
        TextView truckText;
        TextView pointText;
        TextView amountText;
        TextView badgeView;
        TextView totalText;
        TextView noteText;
        private DOrder order;
        public ItemLikeViewHolder(View view) {
            super(view);
            bindViews();
            // Set once per holder; the handler reads the order field when the click happens
            // instead of capturing an order, so rebinding is enough.
            view.setOnClickListener(this::onItemClick);
        }

        private void bindViews() {
            nameText = itemView.findViewById(R.id.text_user_name);
            idText = itemView.findViewById(R.id.text_order_id);
            dateText = itemView.findViewById(R.id.text_date);
            dayText = itemView.findViewById(R.id.text_day);
            truckText = itemView.findViewById(R.id.text_truck);
            pointText = itemView.findViewById(R.id.text_point);
            amountText = itemView.findViewById(R.id.text_amount);
            badgeView = itemView.findViewById(R.id.view_badge);
            totalText = itemView.findViewById(R.id.text_total);
            noteText = itemView.findViewById(R.id.text_note);
        }

        private void onItemClick(View view) {
            clickListener.onOrderClicked(order);
        }

        void setOrder(DOrder order) {
            this.order = order;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        View divider;
        View headerView;

        public HeaderViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.view_divider);
            headerView = view.findViewById(R.id.view_header);
        }
    }
}
