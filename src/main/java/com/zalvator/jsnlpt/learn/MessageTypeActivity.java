/*
 * Shows the message types as a single list without paging; tapping one opens MessageListActivity
 * for that type. initPresenter builds the header and the LoadSir states, turns off both pull
 * gestures and calls loadMessageTypes. loadMessageTypes shows the loading state and asks the
 * presenter, which answers through showDictionary or showDictionaryError.
 */
package com.zalvator.jsnlpt.learn;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.MessageTypeAdapter;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.ServerErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.learn.contract.DictionaryView;
import com.zalvator.jsnlpt.learn.request.DictionaryPresenter;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class MessageTypeActivity extends BaseMvpActivity<ActivityPageListBinding, DictionaryPresenter> implements DictionaryView {

    private MessageTypeAdapter adapter;

    @Override
    public void showDictionaryError(ApiException exception) {
        // An error empties the list and switches the LoadSir view to the SuccessCallback state,
        // passing the exception message.
        this.adapter.setData(new ArrayList<>());
        this.showCallbackWithMessage(SuccessCallback.class, exception.message);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // This reads adapter, which is only assigned in initPresenter, so initPresenter must
        // already have run when initEvent runs.
        this.adapter.setBaseOnItemClickListener(position -> {
            DictionaryBean bean = this.adapter.getData().get(position);
            Intent intent = new Intent(this, MessageListActivity.class);
            // These keys are the ones MessageListActivity.initView reads: the type's id becomes
            // the list's filter and its dictionary value becomes the title.
            intent.putExtra("message_type", bean.getId());
            intent.putExtra("message_title", bean.getDictionaryValue());
            this.startActivity(intent);
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.drawable.ic_back);
        builder.setTitle(this.getString(R.string.message));
        builder.showBottom();
        builder.build();
        ImmersionBar.with(this)
                .titleBar(this.findViewById(R.id.header_layout))
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Retry reruns loadMessageTypes, which shows the loading view again.
        this.setupLoadSir(this.binding.refreshLayout, view -> this.loadMessageTypes(),
                new Callback[]{new ServerErrorCallback(), new SuccessCallback(), new LoadingCallback()});
        // With both pull gestures off, loading happens only through loadMessageTypes, on start or
        // on retry.
        this.binding.refreshLayout.setEnableRefresh(false);
        this.binding.refreshLayout.setEnableLoadMore(false);
        this.adapter = new MessageTypeAdapter();
        this.binding.rv.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rv.setAdapter(this.adapter);
        this.loadMessageTypes();
    }

    public void loadMessageTypes() {
        this.showCallbackType(LoadingCallback.class);
        this.getPresenter().loadDictionary();
    }

    @Override
    protected ActivityPageListBinding createBinding() {
        return ActivityPageListBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected DictionaryPresenter createPresenter() {
        return new DictionaryPresenter();
    }

    @Override
    public void showDictionary(List<DictionaryBean> data) {
        // A null or empty result empties the list and shows the ServerErrorCallback state, whose
        // retry calls loadMessageTypes again.
        if (data == null || data.isEmpty()) {
            this.adapter.setData(new ArrayList<>());
            this.showCallbackType(ServerErrorCallback.class);
        } else {
            this.adapter.setData(data);
            this.showSuccessDelayed();
        }
    }
}
