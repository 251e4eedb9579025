/*
 * Binds each VideosItem into a LayoutVideoRowBinding row, loads the thumbnail through
 * PicassoTrustAll and passes taps to a VideoListener, which VideoActivity implements. The list is
 * held by reference and read on every bind and every count.
 */
package com.evrevia.app.Ui.Videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Video.VideosItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutVideoRowBinding;

import java.util.ArrayList;

/**
 * Video rows: thumbnail, title and description. A tap reports the position.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<VideosItem> list;
    VideoListener listener;

    public VideoAdapter(Context context, ArrayList<VideosItem> list, VideoListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one given to the constructor, and Picasso uses it in
        // onBindViewHolder.
        context = parent.getContext();
        LayoutVideoRowBinding binding = LayoutVideoRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        VideosItem item = list.get(position);
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvDescription.setText(Utility.checkforNullorEmpty(item.getDescription()) ? item.getDescription() : "");
        if (Utility.checkforNullorEmpty(item.getImagepath())) {
            // The placeholder shows while the image loads. Calling into on a recycled view
            // replaces any earlier Picasso request for that view.
            PicassoTrustAll.getInstance(context).load(item.getImagepath()).placeholder(R.drawable.dummybanner).into(holder.binding.ivImage);
        } else {
            // With no image path, the pending load for this view is cancelled first. Otherwise a
            // slower earlier request could finish and cover the placeholder with another item's
            // thumbnail.
            PicassoTrustAll.getInstance(context).cancelRequest(holder.binding.ivImage);
            holder.binding.ivImage.setImageResource(R.drawable.dummybanner);
        }
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens. It can be -1 while the row is being
                // removed, and VideoActivity.onVideoClick rejects that value.
                listener.onVideoClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutVideoRowBinding binding;

        public ViewHolder(LayoutVideoRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the hosting screen. The int it receives is an adapter position, not a video
     * id.
     */
    public interface VideoListener {
        void onVideoClick(int position);
    }
}
