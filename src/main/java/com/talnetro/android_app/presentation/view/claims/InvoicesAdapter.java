/*
 * Shows invoices in a list with sticky headers. Invoices whose number field is equal are grouped
 * under one header, and that header shows the number as a date. The constructor sorts the input
 * once into a new list: highest number first, then by lower-cased customer name. It also keeps the
 * highest number, so rows that have it are highlighted. applyFilter narrows that sorted list into
 * filteredInvoices and refreshes the list. getCount, getItem, getView and getHeaderId all read
 * filteredInvoices, so the sort order holds under any filter. A click on a row passes the invoice
 * last bound to it to the Listener.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.presentation.view.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class InvoicesAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final int itemLayoutRes = R.layout.claims_invoice_item;
    private final int headerLayoutRes = R.layout.claims_invoice_header;
    private final Listener listener;
    private final int defaultColor;
    private final int highlightColor;
    private final SimpleDateFormat dateFormat;
    private final List<DInvoice> allInvoices;
    /**
     * Compared by equality in bindItem, so every invoice that shares the highest number is
     * highlighted, not just one of them.
     */
    private final long topDate;

    // state
    private List<DInvoice> filteredInvoices;

    private HeaderViewHolder createHeaderHolder(View convertView) {
        return new HeaderViewHolder(convertView);
    }

    private void bindHeader(HeaderViewHolder holder, Long invoiceNumber) {
        TextView tv = holder.itemView.findViewById(R.id.ApcClaimsInvoiceHeader_tv_caption);
        // SimpleDateFormat.format takes the Long as milliseconds since the epoch. The header text
        // is that day in the device locale, followed by the weekday in brackets.
        tv.setText(dateFormat.format(invoiceNumber));
    }

    /**
     * Negating the number turns the ascending comparator into highest first. For example, 5 and 9
     * become -5 and -9, so 9 sorts before 5.
     */
    private static Long negatedDate(DInvoice invoice) {
        return -invoice.number;
    }

    private ItemViewHolder createItemHolder(View convertView) {
        return new ItemViewHolder(convertView);
    }

    private static String lowerCaseCustomerName(DInvoice invoice) {
        return invoice.user.name.toLowerCase();
    }

    private void bindItem(ItemViewHolder holder, DInvoice invoice) {
        // Kept on the holder so that a click reports the invoice shown now. Convert views are
        // reused for other positions, and each bind overwrites this field.
        holder.invoice = invoice;

        TextView invoiceNumberView = holder.itemView.findViewById(R.id.TvClaimsInvoiceItem_invoice_number);
        TextView amountView = holder.itemView.findViewById(R.id.TvClaimsInvoiceItem_total_amount);
        TextView customerView = holder.itemView.findViewById(R.id.TvClaimsInvoiceItem_customer);

        invoiceNumberView.setText(invoice.status);
        customerView.setText(invoice.user.name);
        amountView.setText(String.format("%s FB", invoice.amount.toString()));

        // With an empty source list topDate is -1, so no row is highlighted unless an invoice
        // carries that number.
        boolean mostRecent = invoice.number == topDate;
        int color = mostRecent ? highlightColor : defaultColor;
        holder.itemView.setBackgroundColor(color);
    }

    private static boolean matchesFilter(Long to, Long from, TUser client, DInvoice invoice) {
        // Each bound is inclusive, and a null bound or a null client turns that check off. The
        // client is matched by id only. The parameter order is (to, from), the reverse of
        // applyFilter. For example, from 10 and to 20 keeps numbers 10 through 20.
        return (null == to || invoice.number <= to) && (null == from || invoice.number >= from) && (null == client || invoice.user.id == client.id);
    }

    @Override
    public long getHeaderId(int position) {
        // Invoices with equal numbers return the same id, and that is what groups them under one
        // header. The sorted order keeps equal numbers next to each other.
        return getItem(position).number;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, headerLayoutRes,
                this::createHeaderHolder,
                this::bindHeader,
                getItem(position).number
        );
    }

    public void applyFilter(Long from, Long to, TUser client) {
        // Filtering the already sorted allInvoices keeps the highest-first order. A new list is
        // assigned instead of changing the old one, so allInvoices still holds every invoice. A
        // later call with wider bounds can bring rows back.
        filteredInvoices = StreamSupport.stream(allInvoices)
                .filter(i -> matchesFilter(to, from, client, i))
                .collect(Collectors.toList());
        notifyDataSetChanged();
    }

    public interface Listener {
        void onInvoiceSelected(DInvoice invoiceHead);
    }

    @Override
    public DInvoice getItem(int position) {
        return filteredInvoices.get(position);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DInvoice invoice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onInvoiceSelected(invoice);
        }
    }

    public InvoicesAdapter(List<DInvoice> invoices, Listener listener, int defaultColor, int highlightColor) {
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.highlightColor = highlightColor;
        dateFormat = new SimpleDateFormat("dd-MM-yyyy [EEEE]", Locale.getDefault());
        // Sorted by number, highest first. Ties are broken by the customer name in lower case, so
        // capital letters do not split the alphabetical order.
        allInvoices = StreamSupport.stream(invoices)
                .sorted(Comparators.thenComparing(Comparators.comparing(InvoicesAdapter::negatedDate),
                        Comparators.comparing(InvoicesAdapter::lowerCaseCustomerName)))
                .collect(Collectors.toList());
        // Until applyFilter runs, the full sorted list is shown.
        filteredInvoices = allInvoices;
        // Taken from the first element of the sorted list. It is -1 when the list is empty.
        topDate = allInvoices.size() > 0 ? allInvoices.get(0).number : -1;
    }

    @Override
    public int getCount() {
        return filteredInvoices.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so rows can be told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return Utils.inflateAdapterViewAndFillViewHolder(convertView, parent, itemLayoutRes,
                this::createItemHolder,
                this::bindItem,
                getItem(position)
        );
    }
}
