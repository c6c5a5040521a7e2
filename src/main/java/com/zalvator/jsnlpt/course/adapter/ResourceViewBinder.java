/*
 * Binds one course resource row and handles taps on it. The row shows the resource name, a type
 * icon and, for videos, their length and a second duration, hidden when it is zero. A selected row
 * is drawn with the alternate colour and selected icon. A tap first sends users who are not logged
 * in to the login screen and stops there. Otherwise pictures, PDFs, links and other types are
 * opened directly, and then the listener gets the row position. For word, excel and ppt the
 * listener's host does the opening.
 */
package com.zalvator.jsnlpt.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.jsnlpt.preview.ImagePreviewActivity;
import com.zalvator.jsnlpt.preview.ImageInfo;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.StringFormat;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.webview.PdfPreviewActivity;
import com.zalvator.jsnlpt.webview.TxtViewActivity;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class ResourceViewBinder extends ItemViewBinder<CourseChapterBean.ResourceBean, ResourceViewBinder.ResourceViewHolder> {


    /**
     * Notified after every tap by a logged-in user, whatever the resource type.
     */
    private OnResourceClickListener itemClickListener;
    /**
     * Used as the Context for strings and colours and as the launcher of every preview screen.
     */
    private Activity activity;

    /**
     * Only the activity is stored; the other two arguments are not kept.
     */
    public ResourceViewBinder(Activity activity, String programId, String programNode) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnResourceClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    protected ResourceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ResourceViewHolder(inflater.inflate(2131492989, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ResourceViewHolder holder, @NonNull CourseChapterBean.ResourceBean bean) {
        holder.title.setText(bean.getResourceName());
        if ("video".equals(bean.getCustomResType())) {
            holder.videoTime.setVisibility(View.VISIBLE);
            int videoTime = bean.getVideoTime();
            // The video length is a count formatted as minutes and seconds, then placed into a
            // localized template string.
            holder.videoTime.setText(String.format(activity.getString(2131755531), StringFormat.formatMinutesSeconds(videoTime)));
            int scoreDuration = bean.getDuration();
            // A zero duration hides its label instead of showing a zero time.
            if (scoreDuration == 0) {
                holder.duration.setVisibility(View.GONE);
            } else {
                holder.duration.setVisibility(View.VISIBLE);
                holder.duration.setText(String.format(activity.getString(2131755530), StringFormat.formatMinutesSeconds(scoreDuration)));
            }
        } else {
            // Both time labels are hidden for non-video rows, because a recycled holder may still
            // show them from an earlier video bind.
            holder.videoTime.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
        }
        // selected and normal title colors
        if(bean.isSelect()){
            holder.title.setTextColor(ContextCompat.getColor(activity,2131099737));
            holder.icon.setImageResource(bean.getSmallTypeSelectedIcon());
        }else{
            holder.title.setTextColor(ContextCompat.getColor(activity,2131099707));
            holder.icon.setImageResource(bean.getSmallTypeIcon());
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The early return also skips the item listener below, so a row tapped while
                // logged out is never marked selected.
                if (!AppGlobals.isLoggedIn()) {
                    AppManager.getInstance().startActivity(AccountLoginActivity.class);
                    return;
                }
                switch (bean.getCustomResType()) {
                    case "picture":
                        // The preview gets a one-element list, with the index set to 0 in the
                        // bundle.
                        ArrayList<ImageInfo> imgList = new ArrayList<>();
                        int[] locations = new int[2];
                        // The thumbnail's on-screen position, shifted up by the status bar height,
                        // plus its height and width, become the start bounds of the preview. The
                        // same resolved URL is passed for both image fields.
                        holder.icon.getLocationOnScreen(locations);
                        int location0 = locations[0];
                        int location1 = locations[1] - (ImmersionBar.getStatusBarHeight(activity));
                        imgList.add(new ImageInfo(location0, location1, holder.icon.getHeight(), holder.icon.getWidth(), UrlBuilder.resolveUrl(bean.getResourceFileUrl()), UrlBuilder.resolveUrl(bean.getResourceFileUrl())));
                        Intent i = new Intent(activity, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", imgList);
                        bundle.putInt("CURRENT_ITEM", 0);
                        i.putExtras(bundle);
                        // NEW_TASK is added, and overridePendingTransition(0, 0) suppresses the
                        // system transition for this launch.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(i);
                        activity.overridePendingTransition(0, 0);
                        break;
                    case "word":
                    case "excel":
                    case "ppt":
                        // documents are opened through the item click listener
                        break;
                    case "pdf":
                        Intent intent = new Intent(activity, PdfPreviewActivity.class);
                        intent.putExtra("pdf_title", bean.getResourceName());
                        intent.putExtra("pdf_url", UrlBuilder.resolveUrl(bean.getResourceFileUrl()));
                        activity.startActivity(intent);
                        break;
                    case "video":
                        // For videos this branch only rewrites the length label, now in plain
                        // seconds format; the listener call below is what the fragment uses to
                        // open the player.
                        int videoTime = bean.getVideoTime();
                        holder.videoTime.setText(StringFormat.formatSeconds(videoTime));
                        break;
                    // Any type not matched by a case opens in the text viewer, using the same
                    // title and URL extras as the PDF viewer.
                    default:
                        Intent txtIntent = new Intent(activity, TxtViewActivity.class);
                        txtIntent.putExtra("pdf_title", bean.getResourceName());
                        txtIntent.putExtra("pdf_url", UrlBuilder.resolveUrl(bean.getResourceFileUrl()));
                        activity.startActivity(txtIntent);
                        break;
                    // Links are handed to the web view with the raw file URL, without going
                    // through UrlBuilder.
                    case "link":
                        WebViewActivity.openUrl(activity, bean.getResourceFileUrl(), bean.getResourceName());
                        break;
                }

                // Runs after every branch of the switch. The position is read at click time so it
                // matches the current list.
                if (itemClickListener != null) {
                    itemClickListener.onResourceClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Holds the four row views, looked up once when the row is inflated.
     */
    static class ResourceViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView videoTime;
        private final TextView duration;
        private final ImageView icon;

        ResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            videoTime = itemView.findViewById(R.id.video_time);
            duration = itemView.findViewById(R.id.duration);
            icon = itemView.findViewById(R.id.icon);
        }

    }

    /**
     * Implemented by the host to select and open the resource at an adapter position.
     */
    public interface OnResourceClickListener {
        void onResourceClick(int position);
    }

}
