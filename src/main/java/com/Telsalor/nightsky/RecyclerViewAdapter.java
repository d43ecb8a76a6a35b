/*
 * Grid adapter for SecongPage's wallpapers. Each cell is a code-built ImageView that fills its
 * column, is 200 dp tall, and is filled by Glide from its URL. A tap first gives the hosting
 * SecongPage its chance to show an interstitial. It then starts WallpaerPagerActivity with the
 * tapped position and the whole URL list, so the pager can swipe through every wallpaper.
 */
package com.Telsalor.nightsky;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * SecongPage's grid: one cell per wallpaper URL. A tap calls SecongPage's showInterstitial and
 * opens WallpaerPagerActivity on that position over the whole list.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgArrylist) {
        this.context = context;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(200 * context.getResources().getDisplayMetrics().density)));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide cancels a recycled view's previous load when into() targets it again, so a reused
        // cell does not end up with the old image.
        Glide.with(context).load(imgArrylist.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(view -> {
            ((SecongPage) context).showInterstitial();
            Intent intent = new Intent(context, WallpaerPagerActivity.class);
            // The position is read at tap time rather than bind time, so it stays right after
            // items shift; a holder being removed yields NO_POSITION, which is -1.
            intent.putExtra("pos", holder.getAdapterPosition());
            // The full list travels in the intent, not only the tapped URL.
            intent.putStringArrayListExtra("list", imgArrylist);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
