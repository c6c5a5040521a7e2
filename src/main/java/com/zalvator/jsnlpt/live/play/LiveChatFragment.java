/*
 * Connects the live-room chat view to its host LivePlayActivity and handles taps on chat messages.
 * During initPresenter it registers the chat component with the activity and gives it the
 * activity's content view and barrage layout. Its click listener opens an image message in
 * ImagePreviewActivity, starting from the tapped view's on-screen bounds, and opens a link message
 * with an ACTION_VIEW intent.
 */
package com.zalvator.jsnlpt.live.play;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseLazyFragment;
import com.zalvator.jsnlpt.databinding.FragmentLiveChatBinding;
import com.zalvator.jsnlpt.live.chat.ChatComponentClickListener;
import com.zalvator.jsnlpt.preview.ImagePreviewActivity;
import com.zalvator.jsnlpt.preview.ImageInfo;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播 聊天
 */
public class LiveChatFragment extends BaseLazyFragment<FragmentLiveChatBinding> {

    public static LiveChatFragment newInstance() {
        return new LiveChatFragment();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ((LivePlayActivity)activity).setChatComponent(binding.chat);
        binding.chat.setPopView(((LivePlayActivity)activity).contentView);
        binding.chat.setBarrageLayout(((LivePlayActivity)activity).roomLayout.getLiveBarrageLayout());
        // A null bundle is ignored, and the "type" string picks the action; any other type does
        // nothing.
        binding.chat.setOnChatComponentClickListener((v, bundle) -> {
            if (bundle == null) {
                return;
            }

            String type = bundle.getString("type");
            if ("content_image".equals(type)) {//图片消息
                List<ImageInfo> imageList = new ArrayList<>();
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // The y value is measured below the status bar: a view at screen y 300 with a 60
                // px status bar gives 240. The height is passed before the width, and the url
                // fills both string fields.
                imageList.add(new ImageInfo(location[0], location[1] - ImmersionBar.getStatusBarHeight(activity),
                        v.getHeight(), v.getWidth(), bundle.getString("url"), bundle.getString("url")));

                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("IMAGE_INFO", (ArrayList<ImageInfo>) imageList);
                // The list always holds one image, so the preview opens at index 0.
                mBundle.putInt("CURRENT_ITEM", 0);
                intent.putExtras(mBundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // Zero animation ids turn off the default transition, so only the preview's own
                // animation is seen.
                activity.overridePendingTransition(0, 0);
            } else if ("content_url".equals(type)) {
                Uri uri = Uri.parse(bundle.getString("url"));
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewIntent);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected FragmentLiveChatBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the view to the fragment manager.
        return FragmentLiveChatBinding.inflate(inflater, container, false);
    }
}
