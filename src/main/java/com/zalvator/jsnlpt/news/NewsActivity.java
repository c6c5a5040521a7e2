/*
 * Shows news categories as swipeable tabs over one list page per category. On start it builds the
 * title bar and LoadSir, attaches a ViewPager2 backed by NewsHeadFragmentAdapter to the TabLayout,
 * and asks DictionaryPresenter for the category dictionary. When the list arrives,
 * showDictionaries puts a recommended tab with a null id in front, hands the list to the adapter,
 * and rebuilds the tabs with custom title views. The tab listener set in initEvent enlarges the
 * selected title to 16dp and shrinks the others to 13dp. Load failures and retries both go through
 * the LoadSir layout.
 */
package com.zalvator.jsnlpt.news;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.databinding.ActivityNewsBinding;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.news.contract.DictionaryView;
import com.zalvator.jsnlpt.news.presenter.DictionaryPresenter;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseMvpActivity<ActivityNewsBinding, DictionaryPresenter> implements DictionaryView {
    /**
     * Created in initPresenter; its list is also read by the TabLayoutMediator to title each tab.
     */
    private NewsHeadFragmentAdapter adapter;

    @Override
    protected ActivityNewsBinding createBinding() {
        return ActivityNewsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DictionaryPresenter createPresenter() {
        return new DictionaryPresenter();
    }

    /**
     * Builds a custom tab view from item_news_head_layout; the selected tab starts at 16dp and the
     * others at 13dp, the same sizes the tab listener applies later.
     */
    private View createTabView(String title, boolean isSelected) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_news_head_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_head_name);
        if (isSelected) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        tvTitle.setText(title);
        return view;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Configures the shared top bar with the back arrow, the news title and a bottom line.
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.mipmap.arrow_left);
        builder.setTitle(getString(R.string.title_news));
        builder.showBottom();
        builder.build();
        // Uses llTopBar as the title bar so the status bar colour and dark font are applied above
        // it.
        ImmersionBar.with(NewsActivity.this).titleBar(findViewById(R.id.llTopBar)).statusBarColor(R.color.theme_pt).statusBarDarkFont(true).init();
        // Retry from the LoadSir layout reloads the dictionary through loadDictionary.
        setupLoadSir(binding.rootView, v -> loadDictionary(), new Callback[]{new SuccessCallback(), new LoadingCallback()});
        // The adapter must exist before the mediator attaches, because the mediator's tab callback
        // reads adapter.getDictionaries().
        adapter = new NewsHeadFragmentAdapter(this);
        binding.viewpager.setAdapter(adapter);
        // getItemCount is 0 until setDictionaries runs, so this callback never indexes a null
        // list. With autoRefresh set to true, every adapter change makes the mediator rebuild
        // plain text tabs.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, true, (tab, position) -> tab.setText(adapter.getDictionaries().get(position).getDictionaryValue())).attach();
        // ViewPager2 hosts a RecyclerView; turn off its overscroll effect
        View view = binding.viewpager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // The first load goes through the same path as a retry, so the loading layout shows first.
        loadDictionary();
    }

    /**
     * Switches LoadSir to the loading layout before the request, so both the first load and the
     * retry show progress.
     */
    private void loadDictionary() {
        showCallbackType(LoadingCallback.class);
        getPresenter().loadDictionary();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Keeps each title's size in step with the selection; a tab without a custom view is left
        // alone.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_head_name);
                    tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tvTabTitle.invalidate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_head_name);
                    tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    tvTabTitle.invalidate();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showError(ApiException e) {
        // Only the Success and Loading callbacks are registered, so a failure shows its message
        // over the success layout rather than on a separate error screen.
        showCallbackWithMessage(SuccessCallback.class, e.message);
    }

    @Override
    public void showDictionaries(List<DictionaryBean> data) {
        // A null result still yields the recommended tab, so after this method the pager always
        // has at least one page. The list passed in is changed in place.
        if (data == null) data = new ArrayList<>();
        // Leading tab without an id
        DictionaryBean bean = new DictionaryBean();
        bean.setDictionaryValue(getString(R.string.news_head_recommended));
        // The first NewsListFragment gets this null id as its category.
        bean.setId(null);
        data.add(0, bean);
        // setDictionaries must come before setupTabs. Its change notification makes the
        // auto-refreshing mediator rebuild plain tabs, and setupTabs then replaces them with
        // custom views. If the order were swapped, the custom views would be wiped.
        adapter.setDictionaries(data);
        setupTabs(data);
        showSuccessDelayed();
    }

    private void setupTabs(List<DictionaryBean> data) {
        // The size here is at least 1 because of the recommended tab, which matters because
        // ViewPager2 rejects a limit of 0. For example, 5 categories plus the recommended tab give
        // a limit of 6, which keeps every page laid out.
        binding.viewpager.setOffscreenPageLimit(data.size());
        // Clears the tabs the mediator created, so each index ends up with exactly one tab.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(data.get(i).getDictionaryValue()));
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Only index 0 is drawn at the selected size; it is the first tab added to an
                // empty TabLayout, which TabLayout selects by default.
                tab.setCustomView(createTabView(data.get(i).getDictionaryValue(), i == 0));
            }
        }
    }
}
