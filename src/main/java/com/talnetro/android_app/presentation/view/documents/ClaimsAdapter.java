/*
 * Shows claims in a RecyclerView, one row each with note, plantation, stem kind, amount, a grade
 * icon and a photo marker. The constructor sorts a copy of the given list, so every position used
 * by binding and by clicks refers to that sorted order, not to the caller's order. Each row's
 * ViewHolder listens for taps itself and hands the claim at its adapter position to the Listener
 * passed in.
 */
package com.talnetro.android_app.presentation.view.documents;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.model.documents.DClaim;

import java.text.DecimalFormat;
import java.util.List;

import java8.util.Comparators;
import java8.util.function.Function;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Display list of claims
 */
public class ClaimsAdapter extends RecyclerView.Adapter<ClaimsAdapter.ViewHolder> {
    private final Listener listener;
    private final Function<DClaim, Integer> claimIdFunction;
    private final List<DClaim> claims;

    /**
     * Formats amounts with up to three decimals and none forced, so 12.5 shows as 12.5 and 3.14159
     * as 3.142; separators follow the default locale.
     */
    private final DecimalFormat formatter;

    public ClaimsAdapter(Listener listener, List<DClaim> claims, Function<DClaim, Integer> claimIdFunction) {
        this.listener = listener;
        this.claimIdFunction = claimIdFunction;
        // Sorts by count ascending, then by plantation name, where a missing plantation sorts
        // under the placeholder "???"; two claims with count 3 from plantations B and A come out
        // as A, then B.
        this.claims = StreamSupport.stream(claims)
                .sorted(
                        Comparators.thenComparing(
                                Comparators.comparing(ClaimsAdapter::getStatus),
                                Comparators.comparing(ClaimsAdapter::getPlantationName)
                        )
                ).collect(Collectors.toList());
        formatter = new DecimalFormat();
        formatter.setMaximumFractionDigits(3);
        formatter.setMinimumFractionDigits(0);
    }

    /**
     * Sort key: the claim's count, the same value that picks the grade icon.
     */
    private static Integer getStatus(DClaim claim) {
        return claim.count;
    }

    private static String getPlantationName(DClaim claim) {
        TPlantation plantation = claim.plantation;
        return plantation == null
                ? "???"
                : plantation.name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_claim, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, int position) {
        DClaim multiMergedClaim = claims.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_claim_note)).setText(multiMergedClaim.note);

//        Плантация
        ((TextView) holder.itemView.findViewById(R.id.tv_claim_plantation))
                .setText(multiMergedClaim.plantation == null ? "???" : multiMergedClaim.plantation.name);
        ((TextView) holder.itemView.findViewById(R.id.tv_claim_stems))
                .setText(multiMergedClaim.kind + " stems");
        ((TextView) holder.itemView.findViewById(R.id.tv_claim_amount))
                .setText(formatter.format(multiMergedClaim.amount) + "$");
//        Собственно сам грейд
        ImageView gradeIv = holder.itemView.findViewById(R.id.iv_claim_grade);

        // Counts 5, 4 and 3 each have their own icon; any other count, such as 1, falls back to
        // ic_grade_g.
        gradeIv.setImageResource(multiMergedClaim.count == 5
                ? R.drawable.ic_grade_y
                : multiMergedClaim.count == 4
                ? R.drawable.ic_grade_r
                : multiMergedClaim.count == 3
                ? R.drawable.ic_grade_o
                : R.drawable.ic_grade_g
        );

//        Наличие фоток
        ImageView photoIv = holder.itemView.findViewById(R.id.iv_claim_photo);

        // The photo marker shows only when the photo list exists and has at least one entry; GONE
        // also hides a marker left by a recycled row.
        photoIv.setVisibility(multiMergedClaim.photos != null && !multiMergedClaim.photos.isEmpty()
                ? View.VISIBLE
                : View.GONE
        );
    }

    @Override
    public int getItemCount() {
        return claims.size();
    }

    /**
     * Receives the claim a user tapped; ClaimsListDialog implements it.
     */
    interface Listener {
        void onClaimSelected(DClaim claim);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ViewHolder(View itemView){
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition indexes the sorted list, the same one onBindViewHolder reads.
            listener.onClaimSelected(claims.get(getAdapterPosition()));
        }
    }
}
