/*
 * Shows claim photos in a RecyclerView, loading each image from its URI with Glide, and reports
 * taps and removals to a Listener. The adapter owns one list whose order is the adapter position
 * order. setPhotos replaces that list, addPhotos appends photos not already present, and the
 * remove button deletes a row in place. Click handlers read the holder's current position when
 * they fire, so they stay correct after earlier rows are removed.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.model.documents.ClaimAdditionalPhoto;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ClaimAdditionalPhotosAdapter extends RecyclerView.Adapter<ClaimAdditionalPhotosAdapter.ViewHolder> {

    /**
     * Backing list where index i is the row at adapter position i, so every change to it is
     * followed by a notify call.
     */
    private final ArrayList<ClaimAdditionalPhoto> photos;

    private final Listener listener;

    /**
     * Relies on ClaimAdditionalPhoto equality through contains, which scans the current list.
     */
    private boolean isNotListed(final ClaimAdditionalPhoto photo) {
        return !photos.contains(photo);
    }

    /**
     * The position is read from the holder at click time. NO_POSITION means the row is already
     * leaving the layout, so the click is dropped. The item is removed before notifyItemRemoved so
     * the count matches, and the listener gets the removed photo last.
     */
    private void removePhoto(final ViewHolder holder, final View view) {
        final int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final ClaimAdditionalPhoto removed = photos.remove(position);
        notifyItemRemoved(position);
        listener.onPhotoRemoved(removed);
    }

    private void onPhotoClick(final ClaimAdditionalPhoto photo, final int position, final View view) {
        listener.onPhotoSelected(photo, position);
    }

    /**
     * Only photos already in the adapter are filtered out. Repeats inside photoList are all kept,
     * because the filter checks the list before any are added: a list of [A] with input [A, B, B]
     * becomes [A, B, B].
     */
    public void addPhotos(final List<ClaimAdditionalPhoto> photoList) {
        final List<ClaimAdditionalPhoto> newPhotos = StreamSupport.stream(photoList)
                .filter(this::isNotListed)
                .collect(Collectors.toList());

        photos.addAll(newPhotos);

        notifyDataSetChanged();
    }

    /**
     * Returns a copy, so callers that change the result do not change the adapter's rows.
     */
    public ArrayList<ClaimAdditionalPhoto> getPhotos() {
        return new ArrayList<>(photos);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ClaimAdditionalPhoto photo = photos.get(position);

        final ImageView removeButton = holder.itemView.findViewById(R.id.remove_button);
        // Only additional photos can be removed, and GONE also frees the button's space.
        removeButton.setVisibility(photo.isAdditionalPhoto() ? View.VISIBLE : View.GONE);
        // The lambda captures the holder rather than the position, so a recycled or shifted row
        // removes the item it shows at click time.
        removeButton.setOnClickListener(v -> removePhoto(holder, v));

        final AppCompatImageView imageView = holder.itemView.findViewById(R.id.photo_image);
        Glide.with(imageView.getContext())
                .load(photo.getUri())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_project_default))
                .into(imageView);

        // onPhotoSelected receives the position read from the holder when clicked.
        imageView.setOnClickListener(v -> {
            final int current = holder.getAdapterPosition();
            // A tap during the removal animation reports nothing.
            if (current != RecyclerView.NO_POSITION) {
                onPhotoClick(photo, current, v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.claim_photo_view, null));
    }

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public void setPhotos(final List<ClaimAdditionalPhoto> photoList) {
        photos.clear();

        if (photoList != null) {
            photos.addAll(photoList);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
            getAdapterPosition();
        }
    }

    public interface Listener {
        void onPhotoSelected(final ClaimAdditionalPhoto photo, final int position);

        void onPhotoRemoved(final ClaimAdditionalPhoto photo);
    }

    public ClaimAdditionalPhotosAdapter(final Listener listener) {
        this.listener = listener;
        photos = new ArrayList<>();
    }
}
