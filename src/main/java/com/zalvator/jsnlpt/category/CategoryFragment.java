/*
 * Shows four training category pages in a ViewPager2 with a matching TabLayout, and opens search
 * from the toolbar. initView registers with EventBus and reads the saved tab position.
 * initPresenter then builds the adapter, replaces the mediator's tabs with custom bold-text views
 * and jumps to that position. A CategoryJumpMessage posted anywhere moves the pager to another
 * page. The selected tab's text is 16dp and the others are 13dp.
 */
package com.zalvator.jsnlpt.category;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseFragment;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CategoryJumpMessage;
import com.zalvator.jsnlpt.databinding.FragmentCategoryBinding;
import com.zalvator.jsnlpt.search.SearchActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 培训分类
 */
public class CategoryFragment extends BaseFragment<FragmentCategoryBinding> {

    private CategoryFragmentPageAdapter adapter;
    /**
     * Read from SpUtils under "category_position" (default 0) in initView. initPresenter uses it
     * for the first page shown.
     */
    private int savedPosition;

    @Override
    protected FragmentCategoryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCategoryBinding.inflate(inflater, container, false);
    }
    @Override
    protected void initView() {
        super.initView();
        // Must stay paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, and without the unregister it would keep a reference to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
        savedPosition = SpUtils.getInstance().getInt("category_position", 0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Resizes only tabs that have a custom view. A tab selected before its custom view is
        // attached is skipped here, and createTabView gives that tab its size instead.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    textView.invalidate();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    textView.invalidate();
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.search.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                startActivity(new Intent(activity,SearchActivity.class));
            }
        });
    }

    /**
     * Runs on the main thread because setCurrentTab touches the ViewPager2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(CategoryJumpMessage message) {
        setCurrentTab(message.getPosition());
    }

    private void setCurrentTab(int position) {
        // Posting defers the jump until the pager has been laid out and its adapter attached.
        // Passing false switches pages without the scroll animation.
        binding.viewpager.post(() -> binding.viewpager.setCurrentItem(position, false));
        SpUtils.getInstance().putInt("category_position", 0);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .init();


        adapter = new CategoryFragmentPageAdapter(this);
        binding.viewpager.setAdapter(adapter);
        // The mediator's autoRefresh argument is true, and each tab takes its text from the
        // adapter title at the same index. setupTabs later removes and re-adds these tabs with
        // custom views.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, true, (tab, position) -> tab.setText(adapter.getTitles().get(position))).attach();

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Turning off
        // over-scroll there removes the edge glow at the first and last page.
        View childAt = binding.viewpager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        setupTabs(adapter.getTitles());
        setCurrentTab(savedPosition);
    }

    private void setupTabs(ArrayList<String> titles) {
        // Uses the title count (4) as the offscreen limit, so every category page stays created
        // once built.
        binding.viewpager.setOffscreenPageLimit(titles.size());
        // 初始化时将Tab添加至TabLayout
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(i)));
            // 第一个Tab使用选中时的字号
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // TabLayout selects the first tab as soon as it is added, before this custom view
                // exists, so the selection listener skips it. That is why index 0 is given the
                // 16dp size here and the rest get 13dp.
                tab.setCustomView(createTabView(titles.get(i), i == 0));
            }
        }
    }

    private View createTabView(String title, boolean isSelected) {
        // Inflated with a null parent because the TabLayout attaches the view itself when it is
        // set as the tab's custom view.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_item_bold, null);
        TextView tabText = tabView.findViewById(R.id.tab_text);
        if (isSelected) {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        tabText.setText(title);
        return tabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
