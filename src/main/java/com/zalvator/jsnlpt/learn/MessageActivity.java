/*
 * Shows one message's title and content. initView reads the message id and title from the Intent
 * extras. initPresenter sets up the toolbar and the LoadSir states, then calls loadMessageDetail,
 * and the presenter answers through showMessageDetail or showMessageDetailError.
 */
package com.zalvator.jsnlpt.learn;

import android.text.TextUtils;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.ServerErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityMessageBinding;
import com.zalvator.jsnlpt.learn.contract.MessageDetailView;
import com.zalvator.jsnlpt.learn.request.MessageDetailPresenter;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;

public class MessageActivity extends BaseMvpActivity<ActivityMessageBinding, MessageDetailPresenter> implements MessageDetailView {

    /**
     * Stays null when the Intent has no "id" extra; loadMessageDetail passes it on as it is.
     */
    private String messageId;
    private String messageTitle;

    @Override
    public void showMessageDetailError(ApiException exception) {
        this.showCallbackWithMessage(SuccessCallback.class, exception.message);
    }

    private void loadMessageDetail() {
        // The loading state is shown before each request, including a retry from a LoadSir state,
        // which calls this method again.
        this.showCallbackType(LoadingCallback.class);
        this.getPresenter().loadMessageDetail(this.messageId);
    }

    @Override
    protected void initView() {
        super.initView();
        if (this.getIntent().hasExtra("id")) {
            this.messageId = this.getIntent().getStringExtra("id");
        }
        if (this.getIntent().hasExtra("message_title")) {
            this.messageTitle = this.getIntent().getStringExtra("message_title");
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ImmersionBar.with(this)
                .titleBar(this.binding.toolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        this.setupLoadSir(this.binding.scroll, view -> this.loadMessageDetail(),
                new Callback[]{new ServerErrorCallback(), new SuccessCallback(), new LoadingCallback()});
        // The title comes from the Intent, not from the loaded data, so it is shown before the
        // request returns.
        this.binding.title.setText(this.messageTitle);
        this.binding.back.setOnClickListener(view -> this.finish());
        this.loadMessageDetail();
    }

    @Override
    public void showMessageDetail(MessageListBean data) {
        // TextUtils.isEmpty treats null content as empty, so both null and empty content lead to
        // the server-error state.
        if (TextUtils.isEmpty(data.getContent())) {
            this.showCallbackType(ServerErrorCallback.class);
        } else {
            this.showSuccessDelayed();
            // The success state is shown before the text is set; both run on the same call.
            this.binding.content.setText(data.getContent());
        }
    }

    @Override
    protected ActivityMessageBinding createBinding() {
        return ActivityMessageBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter();
    }
}
