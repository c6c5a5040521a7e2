/*
 * Downloads a plain-text file from the URL given in the launching intent and shows it in a paged
 * reader. initView reads the URL and title from the same "pdf_url" and "pdf_title" extras the PDF
 * viewer uses. initPresenter sets up the toolbar and back button, asks for storage permissions
 * and, once granted, starts the download with a listener that is also kept in a field. Download
 * callbacks report progress, load the finished file or show a failure, and onDestroy pauses the
 * download through that stored listener.
 */
package com.zalvator.jsnlpt.webview;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.bifan.txtreaderlib.bean.MuiLeftSlider;
import com.bifan.txtreaderlib.bean.MuiRightSlider;
import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.bifan.txtreaderlib.main.TxtConfig;
import com.zalvator.baselibrary.mvp.BaseActivity;
import com.zalvator.jsnlpt.databinding.ActivityTxtViewBinding;
import com.zalvator.jsnlpt.download.DownloadManager;
import com.zalvator.jsnlpt.util.DownloadPaths;
import com.zalvator.jsnlpt.util.FileSizeFormat;
import com.zalvator.jsnlpt.util.PermissionHelper;
import com.zalvator.jsnlpt.util.UiHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * txt预览
 */
public class TxtViewActivity extends BaseActivity<ActivityTxtViewBinding> {
    /**
     * Null or empty shows the missing-address message instead of starting a download.
     */
    private String mTxtUrl;
    private String mTxtTitle;
    /**
     * Kept so onDestroy can pause the download tied to it. It is null until permission is granted
     * and is set back to null after that pause.
     */
    private FileDownloadListener mDownloadListener;

    /**
     * Called only from the load success callback, so the style applies once the file is in the
     * reader. The text size is 14 dp converted to pixels.
     */
    private void setupTxtView() {
        binding.txtView.setStyle(getResources().getColor(2131099740),
                getResources().getColor(2131099707));
        binding.txtView.setLeftSlider(new MuiLeftSlider());
        binding.txtView.setRightSlider(new MuiRightSlider());
        binding.txtView.setTextSize(UiHelper.dpToPx(14));
        binding.txtView.setPageSwitchByTranslate();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        com.orhanobut.logger.Logger.t("TxtViewActivity").d("mTxtUrl:" + mTxtUrl);
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(2131099740).statusBarDarkFont(true)
                .init();
        binding.title.setText(mTxtTitle);
        binding.back.setOnClickListener(v -> finish());
        /*文件地址不存在*/
        if (TextUtils.isEmpty(mTxtUrl)) {
            // With no URL the screen shows this message and skips both permissions and download.
            binding.txtPercent.setText("文件地址不存在");
            binding.txtSize.setText("");
        } else {
            //动态权限申请
            PermissionHelper.getInstance().requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    getResources().getString(2131755523),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The listener is stored in the field inside the call itself, so it is
                            // in place as the download starts and onDestroy can find it.
                            DownloadManager.getInstance().download(mTxtUrl, DownloadPaths.getDownloadDir(), mDownloadListener = new FileDownloadListener() {
                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // This is logged as the finished download. The call on TxtConfig runs
                                    // first, then the file loads from the task's path, and then
                                    // the progress panel is hidden on the UI thread.
                                    com.orhanobut.logger.Logger.t("TxtViewActivity").d("下载完成 == " + task.getPath());
                                    TxtConfig.saveIsOnVerticalPageMode(TxtViewActivity.this, false);
                                    loadTxt(new File(task.getTargetFilePath()));
                                    runOnUiThread(() -> binding.txtProgressLayout.setVisibility(View.GONE));
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int progress, int total) {
                                    com.orhanobut.logger.Logger.t("TxtViewActivity").d("下载中 == progress::" + progress + ",total::" + total);
                                    // progress is widened to long so 100 * progress cannot
                                    // overflow an int on large files. For example, 300000 of
                                    // 1200000 bytes gives 25.
                                    int downloadProgress = (int) ((100 * (long) progress / (long) total));
                                    double downloadSizeD = FileSizeFormat.formatFileSize((long) progress, 3);
                                    double totalSizeD = FileSizeFormat.formatFileSize((long) total, 3);
                                    runOnUiThread(() -> {
                                        binding.txtProgressLayout.setVisibility(View.VISIBLE);
                                        binding.txtProgress.setVisibility(View.VISIBLE);
                                        binding.txtPercent.setText(String.format(getResources().getString(2131755520), downloadProgress));
                                        binding.txtSize.setText(String.format(getResources().getString(2131755521), String.valueOf(downloadSizeD), String.valueOf(totalSizeD)));
                                    });
                                }

                                // The warn, paused and pending callbacks are empty, so those
                                // states leave the labels unchanged.
                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // On failure the progress indicator is hidden and the labels
                                    // show the failure text with an empty size.
                                    com.orhanobut.logger.Logger.t("TxtViewActivity").d("下载失败 == " + e.getMessage());
                                    runOnUiThread(() -> {
                                        binding.txtProgress.setVisibility(View.GONE);
                                        binding.txtPercent.setText("下载失败");
                                        binding.txtSize.setText("");
                                    });
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }
                            });

                        }

                        @Override
                        public void onDenied() {
                        }

                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PermissionHelper.getInstance().cancelCallback();
        // Pausing by listener stops a download still running when the screen closes. Clearing the
        // field makes any later pass through here skip the pause.
        if (mDownloadListener != null) {
            FileDownloader.getImpl().pause(mDownloadListener);
            mDownloadListener = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The keys are the PDF viewer's names, so callers must pass this screen's URL and title
        // under "pdf_url" and "pdf_title".
        if (getIntent().hasExtra("pdf_url")) {
            mTxtUrl = getIntent().getStringExtra("pdf_url");
        }
        if (getIntent().hasExtra("pdf_title")) {
            mTxtTitle = getIntent().getStringExtra("pdf_title");
        }
    }


    @Override
    protected ActivityTxtViewBinding createBinding() {
        return ActivityTxtViewBinding.inflate(getLayoutInflater());
    }

    /**
     * 加载txt文本
     *
     * @param file 文本文件
     */
    private void loadTxt(File file) {
        // The reader is given the absolute path. A failed load shows the reader's message as a
        // toast, and onMessage is ignored.
        binding.txtView.loadTxtFile(file.getAbsolutePath(), new ILoadListener() {
            @Override
            public void onSuccess() {
                setupTxtView();
            }

            @Override
            public void onMessage(String s) {
            }

            @Override
            public void onFail(TxtMsg txtReaderException) {
                lib.toast.core.ToastUtil.show(txtReaderException);
            }
        });
    }
}
