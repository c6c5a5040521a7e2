/*
 * Shows one article in detail for an id from the intent, either as a research result or as a news
 * item, depending on whether a message_type extra is present. initView reads the extras and picks
 * the page title. initPresenter then builds the top bar and LoadSir and starts loadDetail, which
 * asks NewsDetailPresenter for the matching record and, for news, also records a view. The
 * presenter answers through showResearchResult or showNews; both fill the same title, time and
 * visibility fields in their own way and render the body with RichText into binding.content. A
 * null record switches to the error layout, and a failure shows its message over the success
 * layout. RichText is recycled in onDestroy.
 */
package com.zalvator.jsnlpt.news;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.databinding.ActivityNewsResultDetailBinding;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.news.contract.NewsDetailView;
import com.zalvator.jsnlpt.news.presenter.NewsDetailPresenter;
import com.zalvator.jsnlpt.util.RequestParamUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

public class NewsResultDetailActivity extends BaseMvpActivity<ActivityNewsResultDetailBinding, NewsDetailPresenter> implements NewsDetailView {
    /**
     * Taken from the "id" extra and passed unchanged to whichever request loadDetail picks.
     */
    private String articleId;
    /**
     * Null or empty selects the research-result path. Otherwise the value is shown as the type
     * label, unless it equals one fixed constant.
     */
    private String messageType;
    private String titleText;

    @Override
    protected ActivityNewsResultDetailBinding createBinding() {
        return ActivityNewsResultDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.mipmap.arrow_left);
        builder.setTitle(titleText);
        builder.showBottom();
        builder.build();
        ImmersionBar.with(this).titleBar(findViewById(R.id.llTopBar)).statusBarColor(R.color.theme_pt).statusBarDarkFont(true).init();
        // The LoadSir retry runs loadDetail again, which returns to the loading layout first.
        setupLoadSir(binding.getRoot(), v -> loadDetail(), new Callback[]{new SuccessCallback(), new ErrorCallback(), new LoadingCallback()});
        loadDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        // initPresenter reads titleText, and loadDetail reads both extras, so these must be
        // set before either runs.
        articleId = getIntent().getStringExtra("id");
        messageType = getIntent().getStringExtra("message_type");
        // A missing or empty type means a research result. This is the same test loadDetail
        // uses to choose the request.
        if (TextUtils.isEmpty(messageType)) {
            titleText = getString(R.string.title_achivement);
        } else {
            titleText = getString(R.string.news_detail_title);
        }
    }

    @Override
    public void onDestroy() {
        // Releases RichText resources before the activity's own teardown runs.
        RichText.recycle();
        super.onDestroy();
    }

    public void loadDetail() {
        showCallbackType(LoadingCallback.class);
        // Without a message type the id refers to a research result
        if (TextUtils.isEmpty(messageType)) {
            getPresenter().loadResearchResult(articleId);
        } else {
            getPresenter().loadNews(articleId);
            // For news, the view record is sent alongside the detail request; research results
            // record no view.
            getPresenter().recordNewsView(RequestParamUtils.buildParams(true), articleId);
        }
    }

    @Override
    public void showResearchResult(ResearchResultBean bean) {
        // A null bean switches to the ErrorCallback layout instead of filling in fields.
        if (bean != null) {
            String title = bean.getTitle();
            // The author line is the author name and the source joined by UiHelper.joinWithBar
            // with "-". When the result is empty, the row is hidden.
            String author = UiHelper.joinWithBar(bean.getAuthorName(), bean.getSource(), "-");
            String time = bean.getCreatedTime();
            String content = bean.getAchievementContent();
            // Each text field is cleared when its value is empty, so text from an earlier load
            // does not stay on screen after a retry.
            if (!TextUtils.isEmpty(title)) {
                binding.title.setText(title);
            } else {
                binding.title.setText("");
            }

            if (!TextUtils.isEmpty(author)) {
                binding.author.setVisibility(View.VISIBLE);
                binding.author.setText(author);
            } else {
                binding.author.setVisibility(View.GONE);
                binding.author.setText("");
            }

            // Research results have no view count or type label, so those views are hidden;
            // showNews turns the count views back on.
            binding.ivWatch.setVisibility(View.GONE);
            binding.person.setVisibility(View.GONE);
            binding.type.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(time)) {
                binding.time.setText(time);
            } else {
                binding.time.setText("");
            }

            renderContent(content);
            showSuccessDelayed();
        } else {
            showCallbackType(ErrorCallback.class);
        }
    }

    /**
     * Empty content leaves binding.content as it is. Otherwise it sets up the RichText cache
     * directory on each call, then renders with auto-fix, size reset and fit-center image scaling.
     */
    public void renderContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            RichText.initCacheDir(this);
            RichTextConfig.RichTextConfigBuild builder = RichText.from(content);
            builder.autoFix(true);
            builder.resetSize(true);
            builder.scaleType(ImageHolder.ScaleType.fit_center);
            builder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
            builder.into(binding.content);
        }
    }

    @Override
    public void showNews(NewsBean bean) {
        if (bean != null) {
            String title = bean.getTitle();
            String time = bean.getUpdatedTime();
            String content = bean.getContent();
            if (!TextUtils.isEmpty(title)) {
                binding.title.setText(title);
            } else {
                binding.title.setText("");
            }
            binding.author.setVisibility(View.GONE);
            // The type label is hidden when there is no type or when the type equals one fixed
            // value; any other type string is shown as it is.
            if (TextUtils.isEmpty(messageType) || "6QMBXQHEC075QG2Z3DJ8".equals(messageType)) {
                binding.type.setVisibility(View.GONE);
                binding.type.setText("");
            } else {
                binding.type.setVisibility(View.VISIBLE);
                binding.type.setText(messageType);
            }
            if (!TextUtils.isEmpty(time)) {
                binding.time.setText(time);
            } else {
                binding.time.setText("");
            }

            // These views are hidden on the research path, so they are made visible again on every
            // news render.
            binding.ivWatch.setVisibility(View.VISIBLE);
            binding.person.setVisibility(View.VISIBLE);

            String count = bean.getWathcCount();
            // A missing count falls back to "0", so the count view never shows blank.
            if (TextUtils.isEmpty(count)) {
                count = "0";
            }
            binding.person.setText(count);
            renderContent(content);
            showSuccessDelayed();
        } else {
            showCallbackType(ErrorCallback.class);
        }
    }

    @Override
    public void showError(ApiException e) {
        // Failures show their message on the success layout, so the ErrorCallback layout appears
        // only when the result is null.
        showCallbackWithMessage(SuccessCallback.class, e.message);
    }
}
