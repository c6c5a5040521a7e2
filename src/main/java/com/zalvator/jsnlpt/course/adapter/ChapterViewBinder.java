/*
 * Binds a course chapter header row in a MultiType RecyclerView list, showing its title and an
 * expand or collapse arrow. Each tap flips the bean's open flag and swaps the arrow right away,
 * then reports the adapter position to the registered listener. The listener is expected to insert
 * or remove the chapter's resource rows. Chapters with no resources get no arrow and no click
 * handling.
 */
package com.zalvator.jsnlpt.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CourseChapterBean;

import me.drakeet.multitype.ItemViewBinder;

public class ChapterViewBinder extends ItemViewBinder<CourseChapterBean, ChapterViewBinder.ChapterViewHolder> {

    /**
     * Receives the adapter position of a tapped chapter. While it is null, taps do nothing at all,
     * not even flip the open flag.
     */
    private OnChapterClickListener itemClickListener;

    public void setOnItemClickListener(OnChapterClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    protected ChapterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChapterViewHolder(inflater.inflate(2131492988, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChapterViewHolder holder, @NonNull CourseChapterBean item) {
        // 2131230979: expanded icon, 2131230978: collapsed icon
        if (item.isOpen()) {
            // The arrow depends on both the open flag and whether the chapter has resources.
            // INVISIBLE rather than GONE keeps the arrow's space, so titles stay aligned with
            // chapters that do show one.
            if (item.getResourceInfoList() != null && !item.getResourceInfoList().isEmpty()) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(2131230979);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        } else {
            if (item.getResourceInfoList() != null && !item.getResourceInfoList().isEmpty()) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(2131230978);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }

        // Holders are recycled, so a chapter without resources must clear any click handler left
        // over from an earlier bind.
        if (item.getResourceInfoList() != null && item.getResourceInfoList().size() > 0) {
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // The flag is flipped before the listener runs, so the listener sees the new
                    // state: open means insert the resource rows, closed means remove them.
                    item.setOpen(!item.isOpen());
                    if (item.isOpen()) {
                        holder.icon.setImageResource(2131230979);
                    } else {
                        holder.icon.setImageResource(2131230978);
                    }
                    // The holder's current adapter position is read at click time rather than
                    // captured at bind time, so it stays correct after rows above it have been
                    // inserted or removed.
                    itemClickListener.onChapterClick(holder.getAdapterPosition());
                }
            });
        } else {
            // Clearing the handler also keeps the listener from ever being called for an empty
            // chapter.
            holder.itemView.setOnClickListener(null);
        }
        holder.title.setText(item.getSectionName());
    }

    /**
     * Caches the title and arrow views once per inflated row, so binding does not look them up
     * each time.
     */
    static class ChapterViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final ImageView icon;

        ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }

    }

    /**
     * Implemented by the host to expand or collapse a chapter at an adapter position.
     */
    public interface OnChapterClickListener {
        void onChapterClick(int position);
    }

}
