/*
 * Displays an HTML introduction for one channel, which arrives as a sticky EventBus message
 * instead of being fetched by the fragment. The channel id comes from the arguments written by
 * createWithChannelId. Registration in initPresenter replays the latest sticky
 * CommonIntroduceMessage, and setData renders it only when its id matches. The fragment
 * unregisters in onDestroy.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalvator.baselibrary.mvp.BaseFragment;
import com.zalvator.jsnlpt.bean.CommonIntroduceMessage;
import com.zalvator.jsnlpt.databinding.FragmentNormalIntroduceBinding;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the rich-text introduction posted for its channel.
 */
public class CommonIntroduceFragment extends BaseFragment<FragmentNormalIntroduceBinding> {

    /**
     * Read from the arguments in initView and left null when there are none, in which case setData
     * ignores every message.
     */
    private String channelId;

    public static CommonIntroduceFragment createWithChannelId(String channelId) {
        CommonIntroduceFragment fragment = new CommonIntroduceFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            channelId = getArguments().getString("bundle_key_param_channel_id");
        }
    }

    @NonNull
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Because the subscriber is sticky, registering delivers the last posted
        // CommonIntroduceMessage at once, so an introduction posted before this fragment existed
        // is still shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        RichText.recycle();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(CommonIntroduceMessage event) {
        if (!TextUtils.isEmpty(channelId) && channelId.equals(event.getId())) {
            showIntroduce(event.getIntroduce());
        }
    }

    @Override
    protected FragmentNormalIntroduceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNormalIntroduceBinding.inflate(inflater, container, false);
    }

    public void showIntroduce(String html) {
        // Null or empty HTML leaves the text view as it was. Otherwise the cache directory is set
        // up before parsing, and the image options are applied to the builder before into()
        // renders into binding.tv.
        if (!TextUtils.isEmpty(html)) {
            RichText.initCacheDir(activity);
            RichTextConfig.RichTextConfigBuild builder = RichText.from(html);
            builder.autoFix(true);
            builder.resetSize(true);
            builder.scaleType(ImageHolder.ScaleType.fit_center);
            builder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
            builder.into(binding.tv);
        }
    }
}
