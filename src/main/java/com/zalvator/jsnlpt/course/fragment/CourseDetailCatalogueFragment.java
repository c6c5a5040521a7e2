/*
 * Shows a course's catalogue as one flat list mixing chapter beans and, under each open chapter,
 * that chapter's resource beans. The presenter loads chapters; showChapters then opens only the
 * first chapter and inserts its resources. Chapter taps, or ChapterClickMessage events, insert or
 * remove resource rows directly after the chapter. Resource taps, or ResourseClickMessage events,
 * move the single selected highlight and open the resource. The IDs of open chapters are kept in
 * step with the open flags and passed to the video learning screen. Office documents are first
 * turned into a viewable URL by the presenter and then shown in a web view.
 */
package com.zalvator.jsnlpt.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.bean.ChapterClickMessage;
import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.ResourseClickMessage;
import com.zalvator.jsnlpt.course.CourseLearnActivity;
import com.zalvator.jsnlpt.course.adapter.ChapterViewBinder;
import com.zalvator.jsnlpt.course.adapter.ResourceViewBinder;
import com.zalvator.jsnlpt.course.contract.ChapterView;
import com.zalvator.jsnlpt.course.presenter.ChapterPresenter;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.callback.EmptyCallback;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.util.ResourceIconMapper;
import com.zalvator.jsnlpt.util.StringFormat;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;

import lib.toast.core.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailCatalogueFragment extends BaseLazyMvpFragment<ActivityPageListBinding, ChapterPresenter> implements ChapterView {

    private MultiTypeAdapter adapter;
    /**
     * The adapter's backing list, shared by reference via setItems. Every insert or remove here
     * must be followed by a matching notify call.
     */
    private List<Object> items;
    private ChapterViewBinder chapterBinder;
    private ResourceViewBinder resourceBinder;
    private String paramId = "";
    private String programId = "";
    private String programNode = "";
    /**
     * The one resource currently shown as selected, used to clear its highlight when another is
     * picked. It stays null until the first selection.
     */
    private CourseChapterBean.ResourceBean selectedResource;
    /**
     * IDs of chapters whose open flag is true, appended in the order they were opened. It is
     * rebuilt on every load and handed to CourseLearnActivity.
     */
    private ArrayList<String> openChapterIds;


    /**
     * Refresh and load-more are both disabled, so the layout serves only as a container for the
     * load-state views.
     */
    private void setupRecyclerView() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        chapterBinder = new ChapterViewBinder();
        // Both binders must exist before initListener runs, since that method attaches listeners
        // to them.
        resourceBinder = new ResourceViewBinder(activity, programId, programNode);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        adapter.register(CourseChapterBean.class, chapterBinder);
        adapter.register(CourseChapterBean.ResourceBean.class, resourceBinder);
        adapter.setItems(items);
        binding.rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Turning off change animations stops the cross-fade that notifyItemChanged would
        // otherwise play when a row's selection changes.
        if (binding.rv.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected ActivityPageListBinding createBinding(LayoutInflater inf, ViewGroup container) {
        return ActivityPageListBinding.inflate(inf, container, false);
    }

    @Override
    protected void initViews() {
        // The list is wrapped with empty, error and loading states, and a retry triggers the
        // refresh layout's autoRefresh.
        setupLoadSir(binding.rv, view -> binding.refreshLayout.autoRefresh(),
                new Callback[]{new EmptyCallback(), new ErrorCallback(), new LoadingCallback()});
        // The load layout replaces the list as the refresh layout's content view, so state pages
        // and the list share the same slot.
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        setupRecyclerView();
    }

    @Override
    protected void initView() {
        super.initView();
        // All three values default to an empty string when there are no arguments. If getArguments
        // exists but lacks a key, the value becomes null.
        if (getArguments() != null) {
            paramId = getArguments().getString("bundle_key_param_id");
            programId = getArguments().getString("bundle_key_param_program_id");
            programNode = getArguments().getString("bundle_key_param_program_node");
        }
        openChapterIds = new ArrayList<>();
        // Registered here and unregistered in onDetach, so events stop reaching a detached
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The binder has already flipped the chapter's open flag before this runs, so
        // toggleChapter sees the new state.
        chapterBinder.setOnItemClickListener(new ChapterViewBinder.OnChapterClickListener() {
            @Override
            public void onChapterClick(int position) {
                Object o = items.get(position);
                if (o instanceof CourseChapterBean) {
                    CourseChapterBean bean = (CourseChapterBean) o;
                    toggleChapter(position, bean);
                }
            }
        });
        resourceBinder.setOnItemClickListener(new ResourceViewBinder.OnResourceClickListener() {
            @Override
            public void onResourceClick(int position) {
                // The old highlight is cleared only if the tapped row is a different one. Tapping
                // the already selected row keeps it selected and opens it again.
                if(selectedResource!=null){
                    int oldPos = items.indexOf(selectedResource);
                    if(oldPos!=position){
                        if(selectedResource.isSelect()){
                            selectedResource.setSelect(false);
                            adapter.notifyItemChanged(oldPos);
                        }
                    }
                }
                openResource(position);
            }
        });
    }

    /**
     * After a login the whole catalogue is reloaded, which resets selection and open chapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        loadChapters();
    }

    @Override
    protected void lazyLoad() {
        loadChapters();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the chapter with the message's ID. Unlike the binder's tap path, this flips the open
     * flag itself before toggling; only the first match is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickChapter(ChapterClickMessage message) {
        if (items != null && items.size() > 0) {
            for (int pos = 0; pos < items.size(); pos++) {
                Object o = items.get(pos);
                if (o instanceof CourseChapterBean && !TextUtils.isEmpty(message.getId())) {
                    if (message.getId().equals(((CourseChapterBean) o).getId())) {
                        CourseChapterBean bean = (CourseChapterBean) o;
                        bean.setOpen(!bean.isOpen());
                        toggleChapter(pos, bean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Moves the highlight to the resource with the message's ID without opening it. If that
     * resource's chapter is collapsed, it is not in items and nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resourceChapter(ResourseClickMessage message) {
        if (items != null && items.size() > 0) {
            for (int pos = 0; pos < items.size(); pos++) {
                Object o = items.get(pos);
                if (o instanceof CourseChapterBean.ResourceBean && !TextUtils.isEmpty(message.getId())) {
                    if (message.getId().equals(((CourseChapterBean.ResourceBean) o).getId())) {
                        if(selectedResource!=null){
                            int oldPos = items.indexOf(selectedResource);
                            // If the message names the resource that is already selected, it is
                            // cleared and then set again, and the row is notified twice.
                            if(selectedResource.isSelect()){
                                selectedResource.setSelect(false);
                                adapter.notifyItemChanged(oldPos);
                            }
                        }
                        CourseChapterBean.ResourceBean bean = (CourseChapterBean.ResourceBean) o;
                        bean.setSelect(true);
                        selectedResource = bean;
                        adapter.notifyItemChanged(pos);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Marks the resource as selected, then opens it by type. The caller has already cleared the
     * old highlight. Types without a case here are handled, or ignored, by the binder's own click
     * code.
     */
    private void openResource(int position) {
        Object o = items.get(position);
        if (o instanceof CourseChapterBean.ResourceBean) {
            CourseChapterBean.ResourceBean bean = (CourseChapterBean.ResourceBean) o;
            bean.setSelect(true);
            selectedResource = bean;
            adapter.notifyItemChanged(position);
            switch (bean.getCustomResType()) {
                case "word":
                case "excel":
                case "ppt":
                    String fileUrl = bean.getResourceFileUrl();
                    String fileName = bean.getResourceName();
                    // The last path segment of the file URL is the key sent to the presenter. An
                    // empty key shows a toast instead of a request, and a successful lookup comes
                    // back in showFileUrl.
                    String key = StringFormat.getLastPathSegment(fileUrl);
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.show("文件路径不存在");
                    } else {
                        getPresenter().loadFileUrl(key, fileName);
                    }
                    break;
                case "video":
                    // The player gets the resource, course, training and node IDs, plus the
                    // currently open chapter IDs.
                    Intent intent = new Intent(activity, CourseLearnActivity.class);
                    intent.putExtra("resource_id", bean.getId());
                    intent.putExtra("id", paramId);
                    intent.putExtra("training_id", programId);
                    intent.putExtra("program_node", programNode);
                    intent.putStringArrayListExtra("chapter_open_ids", openChapterIds);
                    activity.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void showChapters(List<CourseChapterBean> data) {
        // Both lists are cleared even when the result is empty, so stale rows and open IDs never
        // survive a reload.
        items.clear();
        openChapterIds.clear();
        if (data != null && !data.isEmpty()) {
            // only the first chapter starts expanded
            for (int i = 0; i < data.size(); i++) {
                CourseChapterBean b = data.get(i);
                if (i == 0) {
                    b.setOpen(true);
                    openChapterIds.add(b.getId());
                } else {
                    b.setOpen(false);
                }
                items.add(b);
                List<CourseChapterBean.ResourceBean> list = b.getResourceInfoList();
                if (list != null && list.size() > 0) {
                    for (CourseChapterBean.ResourceBean rb : list) {
                        // Icons are set on every chapter's resources, not just the first, so rows
                        // inserted later by toggleChapter already have them.
                        ResourceIconMapper.applyResourceIcon(rb);
                        if (i == 0) {
                            items.add(rb);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            showSuccessDelayed();
        } else {
            adapter.notifyDataSetChanged();
            showCallbackType(EmptyCallback.class);
        }
    }

    /**
     * Expects the bean's open flag to already hold the new state. The resource rows sit right
     * after the chapter at position + 1.
     */
    private void toggleChapter(int position, CourseChapterBean bean) {
        List<CourseChapterBean.ResourceBean> list = bean.getResourceInfoList();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (bean.isOpen()) {
            openChapterIds.add(bean.getId());
            // Example: opening chapter 2 when it sits at position 5 with three resources inserts
            // them at 6, 7 and 8. The full refresh also re-binds later rows whose positions moved.
            items.addAll(position + 1, list);
            adapter.notifyDataSetChanged();
        } else {
            openChapterIds.remove(bean.getId());
            // Rows are removed by equality rather than by index. The range notification then
            // assumes they were the list.size() rows right after the chapter.
            items.removeAll(list);
            adapter.notifyItemRangeRemoved(position + 1, list.size());
        }
    }

    @Override
    public void showFileUrl(String url, String name) {
        WebViewActivity.openUrl(activity, url, name);
    }

    @Override
    public void showChaptersError(ApiException e) {
        items.clear();
        adapter.notifyDataSetChanged();
        showCallbackWithMessage(ErrorCallback.class, e.message);
    }

    @Override
    public void showFileError(ApiException e) {
        ToastUtil.show(e.message);
    }

    /**
     * Shows the loading state first; the presenter later answers with showChapters or
     * showChaptersError.
     */
    public void loadChapters() {
        showCallbackType(LoadingCallback.class);
        getPresenter().loadChapters(paramId);
    }

    @Override
    protected ChapterPresenter createPresenter() {
        return new ChapterPresenter();
    }

    /**
     * The three IDs travel in the arguments bundle and are read back in initView.
     */
    public static CourseDetailCatalogueFragment newInstance(String paramId, String programId, String programNode) {
        CourseDetailCatalogueFragment fragment = new CourseDetailCatalogueFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_id", paramId);
        args.putString("bundle_key_param_program_id", programId);
        args.putString("bundle_key_param_program_node", programNode);
        fragment.setArguments(args);
        return fragment;
    }

}
