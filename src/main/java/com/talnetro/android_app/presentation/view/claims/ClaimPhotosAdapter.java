/*
 * Shows claim photos in a RecyclerView and reports taps and removals to a Listener. Each photo
 * loads from its local URI, or from its network URL when it has no URI. The adapter keeps one list
 * in adapter-position order: setPhotos replaces it, and addPhotos extends it with photos not yet
 * present. The remove button on each row deletes that row in place.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnetro.android_app.R;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ClaimPhotosAdapter extends RecyclerView.Adapter<ClaimPhotosAdapter.ViewHolder> {

    /**
     * Backing list in adapter-position order, and each change to it is followed by a notify call.
     */
    private final ArrayList<DClaimDetails.Photo> photos;

    private final Listener listener;

    private boolean isNotListed(final DClaimDetails.Photo photo) {
        return !photos.contains(photo);
    }

    /**
     * The position comes from the holder when the tap happens, not from bind time, so it reflects
     * earlier removals.
     */
    private void onPhotoClick(final DClaimDetails.Photo photo, final ViewHolder holder, final View view) {
        listener.onPhotoSelected(photo, holder.getAdapterPosition());
    }

    /**
     * A holder at NO_POSITION is mid-removal, so the tap is ignored. Otherwise the photo is
     * removed, the row is animated out, and then the listener is told.
     */
    private void removePhoto(final ViewHolder holder, final View view) {
        final int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final DClaimDetails.Photo photo = photos.remove(position);
        notifyItemRemoved(position);
        listener.onPhotoRemoved(photo);
    }

    /**
     * Only photos already shown are dropped. Repeats within photoList are kept, because the filter
     * sees the list before the add.
     */
    public void addPhotos(final List<DClaimDetails.Photo> photoList) {
        final List<DClaimDetails.Photo> newPhotos = StreamSupport.stream(photoList)
                .filter(this::isNotListed)
                .collect(Collectors.toList());

        photos.addAll(newPhotos);

        notifyDataSetChanged();
    }

    /**
     * Returns a copy, so callers cannot change the adapter's list.
     */
    public ArrayList<DClaimDetails.Photo> getPhotos() {
        return new ArrayList<>(photos);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DClaimDetails.Photo photo = photos.get(position);

        final AppCompatImageView imageView = holder.itemView.findViewById(R.id.photo_image);
        // Prefers the local URI so a photo without a network copy still shows, and the error
        // drawable covers a failed load.
        Glide.with(imageView.getContext())
                .load(photo.hasUri() ? photo.uri : photo.networkPhoto.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_project_default))
                .into(imageView);

        imageView.setOnClickListener(v -> onPhotoClick(photo, holder, v));

        // Unlike the additional-photos adapter, every row gets a remove action with no visibility
        // check.
        holder.itemView.findViewById(R.id.remove_button).setOnClickListener(v -> removePhoto(holder, v));
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.claim_photo_view, null));
    }

    /**
     * A null list simply clears the adapter.
     */
    public void setPhotos(final List<DClaimDetails.Photo> photoList) {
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
        }
    }

    public interface Listener {
        void onPhotoSelected(final DClaimDetails.Photo photo, final int position);

        void onPhotoRemoved(final DClaimDetails.Photo photo);
    }

    public ClaimPhotosAdapter(final Listener listener) {
        this.listener = listener;
        photos = new ArrayList<>();
    }
}
