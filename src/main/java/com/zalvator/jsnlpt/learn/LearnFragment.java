/*
 * Learn screen: a header of four learning totals with shortcut buttons and a message dot sits
 * above a ViewPager2 of four lists tied to a TabLayout. The totals and the dot count are requested
 * each time the fragment resumes or is shown again. They arrive through showStatistics and
 * showCount, or through error callbacks that fall back to zeros and a hidden dot. The fragment
 * registers with EventBus in initView and unregisters in onDestroy; tab text is 16 dp when
 * selected and 13 dp otherwise.
 */
package com.zalvator.jsnlpt.learn;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.LearnJumpMessage;
import com.zalvator.jsnlpt.bean.LearnStatisticsBean;
import com.zalvator.jsnlpt.databinding.FragmentLearnBinding;
import com.zalvator.jsnlpt.learn.contract.StatisticsView;
import com.zalvator.jsnlpt.learn.request.LearnStatisticsPresenter;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearnFragment extends BaseMvpFragment<FragmentLearnBinding, LearnStatisticsPresenter> implements StatisticsView {
    /**
     * Created in initViews; it also supplies the tab titles used by the mediator and by setupTabs.
     */
    private LearnFragmentPageAdapter pageAdapter;

    /**
     * Called from onResume and when the fragment is shown again; requests only when
     * AppGlobals.isLoggedIn() returns true.
     */
    private void refreshStatistics() {
        if (AppGlobals.isLoggedIn()) {
            getPresenter().loadLearnCount();
            getPresenter().loadStatistics();
        }
    }

    @Override
    public void showCountError(ApiException e) {
        // A failed count request hides the dot, the same as a zero count does.
        updateDot(null);
    }

    @Override
    public void showStatisticsError(ApiException e) {
        // A failed statistics request shows 0 in all four totals.
        updateStatistics(null);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs given a custom view by setupTabs are resized; the size here must match
                // createTabView so that switching tabs looks the same as the first state.
                if (tab.getCustomView() != null) {
                    TextView tabText = tab.getCustomView().findViewById(R.id.tabTextView);
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tabText.invalidate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tabText = tab.getCustomView().findViewById(R.id.tabTextView);
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    tabText.invalidate();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.finish.setOnClickListener(v -> {
            // Tab index 2 is the MyCourseFragment page in the pager adapter; the check avoids
            // selecting a tab that is already current.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(2);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        });
        binding.train.setOnClickListener(v -> {
            // Tab index 1 maps to MyTrainsFragment in the pager adapter.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        });
        binding.certificate.setOnClickListener(view -> startActivity(new Intent(activity, HonorCertificatesActivity.class)));
        binding.point.setOnClickListener(view -> startActivity(new Intent(activity, LearnPointActivity.class)));
        binding.message.setOnClickListener(view -> startActivity(new Intent(activity, MessageTypeActivity.class)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(LearnJumpMessage info) {
        binding.viewpager.setCurrentItem(0);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
        pageAdapter = new LearnFragmentPageAdapter(this);
        binding.viewpager.setAdapter(pageAdapter);
        // autoRefresh is true, so the mediator rebuilds the tabs when the adapter reports data
        // changes; titles come from the same list that the adapter counts.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, true, (tab, position) ->
                tab.setText(pageAdapter.getTitles().get(position))).attach();
        // The pager's first child, when it is a RecyclerView, gets its overscroll effect turned
        // off.
        View view = binding.viewpager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Runs after the mediator is attached and rebuilds every tab with the custom view that the
        // selection listener resizes.
        setupTabs(pageAdapter.getTitles());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show or hide do not get onResume, so becoming visible triggers a
        // refresh here too.
        if (!hidden) {
            refreshStatistics();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStatistics();
    }

    @Override
    protected FragmentLearnBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLearnBinding.inflate(inflater, container, false);
    }

    @Override
    protected LearnStatisticsPresenter createPresenter() {
        return new LearnStatisticsPresenter();
    }

    private void updateDot(Integer data) {
        // Only a positive count shows the dot: 3 shows it, while 0, negative values and null hide
        // it.
        if (data != null && data > 0) {
            binding.dot.setVisibility(View.VISIBLE);
        } else {
            binding.dot.setVisibility(View.GONE);
        }
    }

    private void setupTabs(ArrayList<String> tabTitles) {
        // Keeps all pages alive; for example, 4 titles give a limit of 4.
        binding.viewpager.setOffscreenPageLimit(tabTitles.size());
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each tab is added and then fetched back by index to attach its custom view; only
            // index 0 starts at the larger selected size.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(i)));
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tabTitles.get(i), i == 0));
            }
        }
    }

    private void updateStatistics(LearnStatisticsBean data) {
        if (data != null) {
            String totalLFinishCourse = data.getTotalLFinishCourse();
            // Each total falls back to "0" when it is null or empty, so no field is left blank or
            // showing old text.
            if (TextUtils.isEmpty(totalLFinishCourse)) {
                totalLFinishCourse = "0";
            }
            binding.finishCourse.setText(totalLFinishCourse);
            String totalAttendTraining = data.getTotalAttendTraining();
            if (TextUtils.isEmpty(totalAttendTraining)) {
                totalAttendTraining = "0";
            }
            binding.attendTrain.setText(totalAttendTraining);
            String totalAcquireCertificate = data.getTotalAcquireCertificate();
            if (TextUtils.isEmpty(totalAcquireCertificate)) {
                totalAcquireCertificate = "0";
            }
            binding.honorCertificates.setText(totalAcquireCertificate);
            String totalAcquireScore = data.getTotalAcquireScore();
            if (TextUtils.isEmpty(totalAcquireScore)) {
                totalAcquireScore = "0";
            }
            binding.learnPoint.setText(totalAcquireScore);
        } else {
            binding.finishCourse.setText("0");
            binding.attendTrain.setText("0");
            binding.honorCertificates.setText("0");
            binding.learnPoint.setText("0");
        }
    }

    private View createTabView(String tabName, boolean defaultChecked) {
        // Inflated with no parent, so layout attributes on the layout's root are not applied.
        View root = LayoutInflater.from(activity).inflate(R.layout.view_learn_tab, null);
        TextView textView = root.findViewById(R.id.tabTextView);
        if (defaultChecked) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        textView.setText(tabName);
        return root;
    }

    @Override
    public void showCount(Integer count) {
        updateDot(count);
    }

    @Override
    public void showStatistics(LearnStatisticsBean data) {
        updateStatistics(data);
    }
}
