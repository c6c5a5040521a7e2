/*
 * Shows the evaluation tab of a training detail: an average score with per-star percentage bars,
 * the current user's own evaluation, and a paged list of evaluations. A refresh resets to page 1
 * and asks the presenter for the user's evaluation (only when logged in), the star analysis and
 * the first page of 10; load-more increments pageNo and requests the next page. The presenter
 * answers through the EvaluateView callbacks, which read the shared pageNo to decide whether to
 * replace or append rows and how to finish the refresh layout. EventBus messages for a saved
 * evaluation or a login trigger reloads; registration in initView is paired with unregistration in
 * onDetach.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.EvaluateAdapter;
import com.zalvator.jsnlpt.bean.EvaluateAnalysisBean;
import com.zalvator.jsnlpt.bean.EvaluateBean;
import com.zalvator.jsnlpt.bean.EvaluateSuccessMessage;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.MyEvaluateBean;
import com.zalvator.jsnlpt.category.EvaluateActivity;
import com.zalvator.jsnlpt.category.presenter.EvaluatePresenter;
import com.zalvator.jsnlpt.category.view.EvaluateView;
import com.zalvator.jsnlpt.databinding.FragmentEvaluateBinding;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参训详情之评价
 */
public class TrainingDetailEvaluateFragment extends BaseLazyMvpFragment<FragmentEvaluateBinding,
        EvaluatePresenter> implements EvaluateView{

    /**
     * Both come from the arguments written by newInstance and are passed unchanged to every
     * presenter request and to EvaluateActivity.
     */
    private String paramId = "";
    private int paramType;

    /**
     * One-based page being requested: refresh sets it to 1, load-more increments it before the
     * request, and a failed later page steps it back.
     */
    private int pageNo = 1;
    private EvaluateAdapter adapter;

    /**
     * Load-more starts enabled here and is turned off again only by an empty or failed first page.
     * Change animations are disabled so item updates redraw in place instead of cross-fading.
     */
    private void setupAdapters(){
        binding.refreshLayout.setEnableLoadMore(true);
        adapter = new EvaluateAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        if (binding.rv.getItemAnimator() instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.rv.setAdapter(adapter);
    }
    @Override
    public void showAnalysisError(ApiException e) {
        Logger.d(e.message);
    }

    /**
     * On a later page the failure ends load-more and undoes the increment, so page 3 failing
     * leaves pageNo at 2 and the next load-more asks for page 3 again. On page 1 the list is
     * cleared, load-more is disabled and the success layer is shown with the error message.
     */
    @Override
    public void showMyEvaluateError(ApiException e) {
        if (pageNo!=1){
            binding.refreshLayout.finishLoadMore(false);
            pageNo--;
        }else{
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            adapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }
    /**
     * Delivered on the main thread because it touches views; a full refresh makes the user's
     * evaluation, the analysis and the list reflect the saved evaluation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateSuccess(EvaluateSuccessMessage message){
        loadData(true);
    }
    @Override
    protected void initView() {
        super.initView();
        // Without arguments paramId stays "" and paramType stays 0.
        if (getArguments()!=null){
            paramId = getArguments().getString("bundle_key_param_id");
            paramType = getArguments().getInt("bundle_key_param_type");
        }
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        binding.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until showMyEvaluate installs its own listener, tapping the button only
                // re-requests the user's evaluation.
                getPresenter().loadMyEvaluate(paramId, paramType);
            }
        });
    }
    /**
     * loadData skips the user's evaluation while logged out, so it is fetched here once a login
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message){
        //刷新我的评论
        getPresenter().loadMyEvaluate(paramId, paramType);
    }
    @Override
    protected void lazyLoad() {
        // autoRefresh fires the onRefresh listener, so the first load goes through loadData(true).
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // The retry action on the load-state layer reruns the same refresh.
        setupLoadSir(binding.rv, view -> binding.refreshLayout.autoRefresh(),
                new Callback[]{new SuccessCallback(), new ErrorCallback()});
        setupAdapters();
    }


    /**
     * A page shorter than 10 marks the end of data. For example, page 1 returning 7 rows replaces
     * the list and ends the refresh with no more data, while page 2 returning 10 rows is appended
     * and leaves load-more available. An empty page 1 clears the list and disables load-more; an
     * empty later page only ends loading.
     */
    @Override
    public void showEvaluates(List<EvaluateBean> bean) {
        if (bean!=null && !bean.isEmpty()){
            if (pageNo!=1){
                adapter.addData(bean);
                if (bean.size() < 10){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    binding.refreshLayout.finishLoadMore();
                }
            }else{
                adapter.setData(bean);
                if (bean.size() < 10){
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                }else{
                    binding.refreshLayout.finishRefresh();
                }
                // The success layer is shown only after a non-empty first page, not after appended
                // pages.
                showSuccessDelayed();
            }
        }else{
            if (pageNo!=1){
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
            }
        }
    }

    @Override
    public void showEvaluatePageError(ApiException e) {
        Logger.d(e.message);
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }
    public static TrainingDetailEvaluateFragment newInstance(String id, int type){
        TrainingDetailEvaluateFragment f = new TrainingDetailEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_param_id", id);
        bundle.putInt("bundle_key_param_type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected FragmentEvaluateBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEvaluateBinding.inflate(inflater,container,false);
    }


    /**
     * A refresh clears the no-more-data flag and re-enables load-more, because a short or empty
     * earlier page may have turned them off. The list request is always sent last, using pageNo as
     * just adjusted.
     */
    public void loadData(boolean refresh) {
        if (refresh){
            pageNo = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            if (AppGlobals.isLoggedIn()){
                getPresenter().loadMyEvaluate(paramId, paramType);
            }
            getPresenter().loadEvaluateAnalysis(paramId, paramType);
            binding.refreshLayout.setNoMoreData(false);
        }else {
            pageNo++;
            binding.refreshLayout.setNoMoreData(false);
        }
        getPresenter().loadEvaluates(paramId, pageNo, 10, paramType);
    }

    /**
     * getIsComment() equal to 1 selects the "see detail" state, showing the user's text
     * left-aligned; otherwise a centered notice invites a new evaluation. The star count is passed
     * as a string to UiHelper.setRatingImages along with the highlighted and unhighlighted
     * drawables.
     */
    @Override
    public void showMyEvaluate(MyEvaluateBean bean) {
        boolean hasEvaluated = bean.getIsComment()==1;
        String gradeStr = String.valueOf(bean.getStarNum());
        if (TextUtils.isEmpty(gradeStr)){
            gradeStr = "0";
        }
        final MyEvaluateBean myEvaluateBean = bean;
        if (hasEvaluated){
            binding.evaluate.setText(R.string.see_detail);
            binding.notice.setText(bean.getContent());
            binding.notice.setGravity(Gravity.START);
        }else{
            binding.evaluate.setText(R.string.write_evaluate);
            binding.notice.setText(R.string.has_not_evaluated);
            binding.notice.setGravity(Gravity.CENTER);
        }
        UiHelper.setRatingImages(binding.starOne, binding.starTwo, binding.starThree, binding.starFour,
                binding.starFive, R.drawable.star_highlight, R.drawable.star_highlight,
                R.drawable.star_no_highlight, gradeStr);
        // Replaces the listener set in initListener: an existing evaluation opens for editing with
        // its id, content and stars; otherwise a new evaluation starts for paramId.
        binding.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasEvaluated){
                    EvaluateActivity.startEdit(activity, myEvaluateBean.getId(), paramType, myEvaluateBean.getContent(), myEvaluateBean.getStarNum());
                }else{
                    EvaluateActivity.start(activity, paramId, paramType);
                }

            }
        });
    }

    /**
     * Each bar is that star's count times 100 divided by the total, with integer truncation, so 3
     * out of 7 gives 300 / 7 = 42. Any star value other than 1 to 4 lands in the five bucket, and
     * a repeated value overwrites the earlier one.
     */
    @Override
    public void showAnalysis(EvaluateAnalysisBean bean) {
        binding.score.setText(bean.getAvgStarNum());
        List<EvaluateAnalysisBean.StarNum> star = bean.getStarNumList();
        int five = 0;
        int four = 0;
        int three = 0;
        int two = 0;
        int one = 0;
        // All bars stay at 0 when the list is missing or empty or the total is 0, which also
        // avoids dividing by zero.
        if (star != null && star.size() > 0 && bean.getCountStarNum() > 0){
            for (EvaluateAnalysisBean.StarNum starNum : star) {
                switch (starNum.getStarNum()){
                    case 1:
                        one = starNum.getNum()*100/bean.getCountStarNum();
                        break;
                    case 2:
                        two = starNum.getNum()*100/bean.getCountStarNum();
                        break;
                    case 3:
                        three = starNum.getNum()*100/bean.getCountStarNum();
                        break;
                    case 4:
                        four = starNum.getNum()*100/bean.getCountStarNum();
                        break;
                    default:
                        five = starNum.getNum()*100/bean.getCountStarNum();
                        break;
                }
            }
        }
        binding.pbFive.setProgress(five);
        binding.pbFour.setProgress(four);
        binding.pbThree.setProgress(three);
        binding.pbTwo.setProgress(two);
        binding.pbOne.setProgress(one);
    }
}
