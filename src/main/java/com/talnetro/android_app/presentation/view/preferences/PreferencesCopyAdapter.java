/*
 * Lists users as named checkboxes and keeps the checked ones in a HashSet, so choices survive row
 * recycling. Binding sets each checkbox from the set. User toggles update it, while selectAll and
 * clearSelection change it wholesale and redraw every row. getSelected hands out the live set, so
 * callers see later changes.
 */
package com.talnetro.android_app.presentation.view.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferencesCopyAdapter extends RecyclerView.Adapter<PreferencesCopyAdapter.ViewHolder> {

    private final List<TUser> users;
    private final Set<TUser> selectedUsers;

    private final OnCheckBoxClickListener checkListener;

    interface OnCheckBoxClickListener {
        void onCheckBoxClick();
    }

    /**
     * users is kept as given, not copied, and rows index into it by position.
     */
    public PreferencesCopyAdapter(List<TUser> users, OnCheckBoxClickListener checkListener) {
        this.users = users;
        this.checkListener = checkListener;
        // Set membership relies on TUser equals and hashCode.
        this.selectedUsers = new HashSet<>();
    }

    public void selectAll() {
        selectedUsers.addAll(users);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedUsers.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.preferences_copy_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is detached before setChecked, so restoring a recycled row's state does not
        // add or remove users; it is reattached afterwards.
        holder.clearListener();

        TUser user = users.get(position);
        holder.nameText.setText(user.name);
        holder.checkBox.setChecked(selectedUsers.contains(user));

        holder.attachListener();
    }

    public Set<TUser> getSelected() {
        return selectedUsers;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.m_checkbox);
            nameText = itemView.findViewById(R.id.m_name);
        }

        /**
         * Ignores events from rows with no adapter position. If every user was selected before
         * this change, checkListener is told first: with 5 of 5 selected, unchecking one fires it,
         * but with 4 of 5 it does not.
         */
        private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (selectedUsers.size() == users.size()) {
                checkListener.onCheckBoxClick();
            }

            Set<TUser> selected = selectedUsers;

            if (isChecked) {
                selected.add(users.get(getAdapterPosition()));
            } else {
                selected.remove(users.get(getAdapterPosition()));
            }
        }

        void clearListener() {
            this.checkBox.setOnCheckedChangeListener(null);
        }

        void attachListener() {
            this.checkBox.setOnCheckedChangeListener(this::onCheckChanged);
        }
    }

}
