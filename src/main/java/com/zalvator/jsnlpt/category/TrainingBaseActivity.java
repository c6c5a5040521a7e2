/*
 * Hosts a base's tabbed pager: a tab strip above a ViewPager2 whose five pages come from
 * TrainingBasePageAdapter, under a title bar showing the base name. The title comes from the
 * "base_name" extra when present; otherwise the presenter loads the base detail and
 * showTrainingDetail fills it in. Each tab uses a custom view whose text is 16 dp when selected
 * and 13 dp when not. Other screens can move the pager by posting a TrainingBaseJumpMessage on the
 * EventBus, which is registered in initView and released in onDestroy.
 */
package com.zalvator.jsnlpt.category;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.bean.TrainingBaseJumpMessage;
import com.zalvator.jsnlpt.category.presenter.TrainingDetailPresenter;
import com.zalvator.jsnlpt.category.view.TrainingBaseDetailView;
import com.zalvator.jsnlpt.databinding.ActivityTrainingBaseBinding;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingBaseActivity extends BaseMvpActivity<ActivityTrainingBaseBinding, TrainingDetailPresenter> implements TrainingBaseDetailView {

    private TrainingBasePageAdapter pageAdapter;

    private String baseId;

    private String baseName;

    /**
     * Posting delays the page change until the pager has handled pending work; false switches
     * without the slide animation.
     */
    private void scrollToPage(int position) {
        binding.viewpager.post(() -> binding.viewpager.setCurrentItem(position, false));
    }

    @Override
    protected void initView() {
        super.initView();
        baseId = getIntent().getStringExtra("base_id");
        baseName = getIntent().getStringExtra("base_name");
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(TrainingBaseJumpMessage message) {
        scrollToPage(message.getPosition());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left unstyled; setupTabs gives one to each tab it
                // adds.
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tv.invalidate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    tv.invalidate();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        binding.back.setOnClickListener(view -> finish());
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(2131099737)
                .statusBarDarkFont(false)
                .init();
        pageAdapter = new TrainingBasePageAdapter(this, baseId);
        binding.viewpager.setAdapter(pageAdapter);
        // The mediator links tab taps to page swipes and labels each tab from the adapter's titles
        // by position.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, true,
                (tab, position) -> tab.setText(pageAdapter.getTitles().get(position))).attach();
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow on the first and last page.
        View child = binding.viewpager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Runs after the mediator is attached: it replaces the mediator's tabs with ones carrying
        // the custom tab views, with the first drawn as selected.
        setupTabs(pageAdapter.getTitles());
        if (!TextUtils.isEmpty(baseName)) {
            binding.title.setText(baseName);
        } else {
            getPresenter().loadTrainingDetail(baseId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ActivityTrainingBaseBinding createBinding() {
        return ActivityTrainingBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TrainingDetailPresenter createPresenter() {
        return new TrainingDetailPresenter();
    }

    private void setupTabs(final ArrayList<String> titles) {
        // Keeps every page alive off screen, five with the current titles, so switching tabs keeps
        // earlier pages loaded.
        binding.viewpager.setOffscreenPageLimit(titles.size());
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(i)));
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(titles.get(i), i == 0));
            }
        }
    }

    private View createTabView(String title, boolean selected) {
        View view = LayoutInflater.from(this).inflate(2131492940, null);
        TextView tv = view.findViewById(R.id.tv_tab);
        if (selected) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        tv.setText(title);
        return view;
    }

    @Override
    public void showTrainingDetail(TrainingBaseBean data) {
        // A name from the intent takes priority; a loaded name sets the title only when no name
        // was passed and the loaded one is not empty.
        if (TextUtils.isEmpty(baseName) && data != null) {
            String baseTitle = data.getBaseName();
            if (!TextUtils.isEmpty(baseTitle)) {
                binding.title.setText(baseTitle);
            }
        }
    }

    @Override
    public void showDetailError(ApiException e) {

    }
}
