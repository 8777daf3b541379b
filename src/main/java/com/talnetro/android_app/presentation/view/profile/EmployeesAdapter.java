/*
 * Shows a list of employees in a RecyclerView. It keeps the full list and a filtered list that
 * filterByPost replaces. When the adapter is built, it precomputes a posts label and a reports
 * label for every employee, keyed by employeeId. Binding reads the employee at the holder's
 * position in the filtered list, then fills the name, the labels and one row per contact type. Row
 * clicks and the edit and delete links reach the Listener with the employee from that same
 * filtered list, so the list and the notified data must always match.
 */
package com.talnetro.android_app.presentation.view.profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TPost;
import com.talnetro.android_app.data.network.model.profile.TContact;
import com.talnetro.android_app.domain.model.profile.DContact;
import com.talnetro.android_app.domain.model.profile.DEmployee;

import java.util.List;
import java.util.Map;

import java8.util.function.Function;
import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.StreamSupport;

public class EmployeesAdapter extends RecyclerView.Adapter<EmployeesAdapter.ViewHolder> {
    private final Listener listener;
    private final List<DEmployee> allEmployees;
    /**
     * Maps an employeeId to a pair of texts: the first is the numbered posts and the second is the
     * truncated reports. The map is built once from the full list, so filtering never rebuilds it.
     */
    private final Map<Long, Pair<String, String>> labels;

    /**
     * Starts as the same list object as allEmployees. Item count, binding and click lookups all
     * index into this list.
     */
    private List<DEmployee> filteredEmployees;

    /**
     * Numbers the items from 1 and joins them with line breaks, with no trailing break. For
     * example, ["A", "B"] gives "1. A\n2. B", and an empty list gives "".
     */
    private <T> String joinNumberedItems(List<T> items, Function<T, String> mapper) {
        return StreamSupport.stream(IntStreams.range(0, items.size()).boxed().collect(Collectors.toList()))
                .map(i -> ((i + 1) + ". ") + mapper.apply(items.get(i)))
                .collect(Collectors.joining("\n"));
    }

    // Items before maxCount end with a line break, the item at maxCount is the last one shown
    private <T> String joinNumberedItemsUpTo(List<T> items, Function<T, String> mapper, int maxCount) {
        // Shows up to maxCount + 1 items. With maxCount 2 and four items the result is "1. a\n2.
        // b\n3. c", and the fourth item maps to "". With only two items the text keeps a trailing
        // line break.
        return StreamSupport.stream(IntStreams.range(0, items.size()).boxed().collect(Collectors.toList()))
                .map(i -> i < maxCount ? (i + 1) + ". " + mapper.apply(items.get(i)) + "\n"
                        : (i == maxCount ? (i + 1) + ". " + mapper.apply(items.get(i)) : ""))
                .collect(Collectors.joining(""));
    }

    /**
     * A null contact hides the row and sets the text to "". This matters because holders are
     * recycled and would otherwise keep the previous employee's value.
     */
    private void bindContact(final View container, final TextView textView, @Nullable final DContact contact) {
        final String contactName;
        if (contact != null) {
            container.setVisibility(View.VISIBLE);
            contactName = contact.contactName;
        } else {
            container.setVisibility(View.GONE);
            contactName = "";
        }
        textView.setText(contactName);
    }

    /**
     * Every callback receives the employee taken from the filtered list at the clicked position.
     */
    interface Listener {
        void onEditEmployee(DEmployee employee);

        void onEmployeeClick(DEmployee employee);

        void onDeleteEmployee(DEmployee employee);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        TextView postsView;
        View reportsContainer;
        TextView reportsView;

        TextView editLink;
        TextView deleteLink;

        View contactsContainer;

        View contactOneContainer;
        TextView contactOneView;

        View contactThirteenContainer;
        TextView contactThirteenView;

        View contactTwentyContainer;
        TextView contactTwentyView;

        View contactTwentyOneContainer;
        TextView contactTwentyOneView;

        View contactTwentyTwoContainer;
        TextView contactTwentyTwoView;

        View combinedContactContainer;
        TextView combinedContactView;

        /**
         * Each contact field pairs a container with a text view, using the ids
         * container_contact_1, 13, 20, 21, 22 and combined. All the views come from the
         * item_employee layout.
         */
        private void bindViews(final View itemView) {
            nameView = itemView.findViewById(R.id.tv_employee_name);
            postsView = itemView.findViewById(R.id.tv_employee_posts);

            reportsContainer = itemView.findViewById(R.id.container_employee_reports);
            reportsView = itemView.findViewById(R.id.tv_employee_reports);

            editLink = itemView.findViewById(R.id.tv_employee_edit);
            deleteLink = itemView.findViewById(R.id.tv_employee_delete);

            contactsContainer = itemView.findViewById(R.id.container_employee_contacts);

            contactOneContainer = itemView.findViewById(R.id.container_contact_1);
            contactOneView = itemView.findViewById(R.id.tv_contact_1);

            contactThirteenContainer = itemView.findViewById(R.id.container_contact_13);
            contactThirteenView = itemView.findViewById(R.id.tv_contact_13);

            contactTwentyContainer = itemView.findViewById(R.id.container_contact_20);
            contactTwentyView = itemView.findViewById(R.id.tv_contact_20);

            contactTwentyOneContainer = itemView.findViewById(R.id.container_contact_21);
            contactTwentyOneView = itemView.findViewById(R.id.tv_contact_21);

            contactTwentyTwoContainer = itemView.findViewById(R.id.container_contact_22);
            contactTwentyTwoView = itemView.findViewById(R.id.tv_contact_22);

            combinedContactContainer = itemView.findViewById(R.id.container_contact_combined);
            combinedContactView = itemView.findViewById(R.id.tv_contact_combined);
        }

        /**
         * getAdapterPosition returns NO_POSITION (-1) while a holder is being removed or rebound.
         * Skipping that case avoids calling filteredEmployees.get(-1).
         */
        private void onEditClicked(final View view) {
            final int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            EmployeesAdapter.this.listener.onEditEmployee(filteredEmployees.get(position));
        }

        private void onDeleteClicked(final View view) {
            final int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            EmployeesAdapter.this.listener.onDeleteEmployee(filteredEmployees.get(position));
        }

        /**
         * bindViews must run first, because the listener calls below dereference the fields it
         * assigns.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            bindViews(itemView);
            editLink.setOnClickListener(this::onEditClicked);
            deleteLink.setOnClickListener(this::onDeleteClicked);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View itemView) {
            final int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            EmployeesAdapter.this.listener.onEmployeeClick(filteredEmployees.get(position));
        }
    }

    /**
     * Keeps the caller's list itself as both the full and the filtered list. Collectors.toMap
     * fails if two employees share an employeeId.
     */
    public EmployeesAdapter(final Listener listener, final List<DEmployee> employees) {
        this.listener = listener;
        allEmployees = employees;
        filteredEmployees = employees;

        labels = StreamSupport.stream(employees).collect(Collectors.toMap(e -> e.employeeId, this::buildLabels));
    }

    /**
     * All posts are numbered. The reports label stops after the third entry, because maxCount 2
     * keeps indexes 0 to 2.
     */
    private Pair<String, String> buildLabels(final DEmployee employee) {
        final String posts = joinNumberedItems(employee.posts, p -> p.name);
        final String reports = joinNumberedItemsUpTo(employee.reports, r -> r.name, 2);
        return new Pair<>(posts, reports);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_employee, parent, false));
    }

    @Override
    public int getItemCount() {
        return filteredEmployees.size();
    }

    /**
     * Relies on List.contains, so the match uses TPost.equals against each post of the employee.
     */
    private static boolean hasPost(final TPost post, final DEmployee employee) {
        return employee.posts.contains(post);
    }

    /**
     * Null restores the full list. Otherwise a new list is built, keeping the order of
     * allEmployees. notifyDataSetChanged rebinds every row, because positions now point into a
     * different list.
     */
    public void filterByPost(@Nullable final TPost post) {
        filteredEmployees = post == null ?
                allEmployees
                :
                StreamSupport.stream(allEmployees).filter(e -> hasPost(post, e)).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final DEmployee employee = filteredEmployees.get(position);

        // Upper-cases only the first character, so "anna lee" becomes "Anna lee". An empty name
        // stays "".
        final String unformattedFullName = employee.name;
        final String formattedFullName = unformattedFullName.isEmpty() ?
                "" :
                unformattedFullName.substring(0, 1).toUpperCase() + unformattedFullName.substring(1);
        holder.nameView.setText(formattedFullName);

        // If there is no entry or a half is null, the text falls back to "", which the blank
        // checks below then handle.
        final Pair<String, String> employeeLabels = labels.get(employee.employeeId);

        final String formattedPosts = employeeLabels == null || employeeLabels.first == null ? "" : employeeLabels.first;
        final String formattedReports = employeeLabels == null || employeeLabels.second == null ? "" : employeeLabels.second;

        // Text that is blank after trim is replaced by the employee_no_posts string.
        final String postsLabel = TextUtils.isEmpty(formattedPosts.trim()) ?
                holder.nameView.getContext().getString(R.string.employee_no_posts)
                : formattedPosts;

        holder.postsView.setText(postsLabel);

        // The reports row is hidden when the label is blank, which is the case when the employee
        // has no reports.
        final boolean hasReports = !TextUtils.isEmpty(formattedReports.trim());
        if (hasReports) {
            holder.reportsContainer.setVisibility(View.VISIBLE);
            holder.reportsView.setText(formattedReports);
        } else {
            holder.reportsContainer.setVisibility(View.GONE);
        }
        // The edit link shows only for more than three reports, which is exactly when the reports
        // label has dropped entries.
        holder.editLink.setVisibility(employee.reports != null && employee.reports.size() > 3 ? View.VISIBLE : View.GONE);

        final Map<Integer, DContact> contacts = employee.contacts;

        // Contacts are keyed by contact type. A null or empty map hides the whole contacts section
        // without touching the individual rows.
        if (contacts != null && !contacts.isEmpty()) {
            // Key 1 fills the contact_1 row. The remaining lookups use the TContact constants.
            final DContact emailContact = employee.contacts.get(1);
            final DContact skypeContact = employee.contacts.get(TContact.SKYPE);
            final DContact viberContact = employee.contacts.get(TContact.VIBER);
            final DContact whatsAppContact = employee.contacts.get(TContact.WHATS_APP);
            final DContact telegramContact = employee.contacts.get(TContact.TELEGRAM);
            final DContact mobilePhoneContact = employee.contacts.get(TContact.PHONE_MOBILE);
            final DContact officePhoneContact = employee.contacts.get(TContact.PHONE_OFFICE);

            bindContact(holder.contactOneContainer, holder.contactOneView, emailContact);
            bindContact(holder.contactThirteenContainer, holder.contactThirteenView, skypeContact);
            bindContact(holder.contactTwentyContainer, holder.contactTwentyView, viberContact);
            bindContact(holder.contactTwentyOneContainer, holder.contactTwentyOneView, whatsAppContact);
            bindContact(holder.contactTwentyTwoContainer, holder.contactTwentyTwoView, telegramContact);

            // Both phones give "mobile, office". If only one is present, its value is shown alone.
            // With neither, the row is hidden.
            String combinedText = "";
            if (mobilePhoneContact == null && officePhoneContact == null) {
                holder.combinedContactContainer.setVisibility(View.GONE);
            } else {
                combinedText = mobilePhoneContact != null && officePhoneContact != null ?
                        mobilePhoneContact.contactName + ", " + officePhoneContact.contactName
                        :
                        officePhoneContact != null ?
                                officePhoneContact.contactName
                                :
                                mobilePhoneContact != null ?
                                        mobilePhoneContact.contactName
                                        :
                                        "???";
                holder.combinedContactContainer.setVisibility(View.VISIBLE);
            }

            // The text is set even when the row is hidden, so a recycled holder is cleared to "".
            holder.combinedContactView.setText(combinedText);

            // The map can be non-empty yet hold none of these seven keys. In that case the section
            // is hidden.
            final boolean hasAnyContact = emailContact != null
                    || skypeContact != null
                    || viberContact != null
                    || whatsAppContact != null
                    || telegramContact != null
                    || mobilePhoneContact != null
                    || officePhoneContact != null;
            holder.contactsContainer.setVisibility(hasAnyContact ? View.VISIBLE : View.GONE);
        } else {
            holder.contactsContainer.setVisibility(View.GONE);
        }
    }
}
