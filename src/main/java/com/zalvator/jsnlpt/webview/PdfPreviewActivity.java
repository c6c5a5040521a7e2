/*
 * Downloads a PDF from the URL given in the launching intent and then shows it in a scrolling
 * viewer. start puts the URL and title into extras and initView reads them back. initPresenter
 * sets up the bar, asks for storage permissions and, once they are granted, downloads into the
 * download folder. Download callbacks update the percent and size labels, hand the finished file
 * to the PDF view, or show a failure text, and onDestroy cancels the permission callback and
 * recycles the view.
 */
package com.zalvator.jsnlpt.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.zalvator.baselibrary.mvp.BaseActivity;
import com.zalvator.jsnlpt.databinding.ActivityPdfPreviewBinding;
import com.zalvator.jsnlpt.download.DownloadManager;
import com.zalvator.jsnlpt.util.DownloadPaths;
import com.zalvator.jsnlpt.util.FileSizeFormat;
import com.zalvator.jsnlpt.util.PermissionHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * pdf预览
 */
public class PdfPreviewActivity extends BaseActivity<ActivityPdfPreviewBinding> {
    /**
     * Filled from the "pdf_url" extra and stays null when that extra is absent, which leads to the
     * missing-address message.
     */
    private String mPdfUrl;
    private String mPdfTitle;


    @Override
    protected void initView() {
        super.initView();
        if (getIntent().hasExtra("pdf_url")) {
            mPdfUrl = getIntent().getStringExtra("pdf_url");
        }
        if (getIntent().hasExtra("pdf_title")) {
            mPdfTitle = getIntent().getStringExtra("pdf_title");
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.back.setOnClickListener(v -> finish());
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Logger.t("PdfViewActivity").d("mPdfUrl:" + mPdfUrl);
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(2131099740).statusBarDarkFont(true)
                .init();
        binding.title.setText(mPdfTitle);
        /*文件地址不存在*/
        if (TextUtils.isEmpty(mPdfUrl)) {
            // An empty or null URL stops here: no permission request or download starts, and the
            // labels show only this message.
            binding.pdfPercent.setText("文件地址不存在");
            binding.pdfSize.setText("");
        } else {
            // The download starts only from onGranted, and onDenied is empty, so a refusal leaves
            // the screen as it was laid out.
            PermissionHelper.getInstance().requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    getResources().getString(2131755523),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Each callback that changes views does so through runOnUiThread,
                            // which runs the code at once when already on the main thread and
                            // posts it otherwise.
                            DownloadManager.getInstance().download(mPdfUrl, DownloadPaths.getDownloadDir(), new FileDownloadListener() {
                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    Logger.t("PdfViewActivity").d("下载完成 == " + task.getPath());
                                    // The file is opened from the task's target path, the place
                                    // the download was saved to, before the progress panel is
                                    // hidden.
                                    loadPdf(new File(task.getTargetFilePath()));
                                    runOnUiThread(() -> binding.pdfProgressLayout.setVisibility(View.GONE));
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int progress, int total) {
                                    Logger.t("PdfViewActivity").d("下载中 == progress::" + progress + ",total::" + total);
                                    // progress is widened to long before the multiply so 100 *
                                    // progress cannot overflow an int once progress passes
                                    // 21,474,836 bytes. For example, 512000 of 2048000 bytes gives
                                    // 25.
                                    int downloadProgress = (int) ((100 * (long) progress / (long) total));
                                    double downloadSizeD = FileSizeFormat.formatFileSize((long) progress, 3);
                                    double totalSizeD = FileSizeFormat.formatFileSize((long) total, 3);
                                    runOnUiThread(() -> {
                                        binding.pdfProgressLayout.setVisibility(View.VISIBLE);
                                        binding.pdfProgress.setVisibility(View.VISIBLE);
                                        binding.pdfPercent.setText(String.format(getResources().getString(2131755520), downloadProgress));
                                        binding.pdfSize.setText(String.format(getResources().getString(2131755521), String.valueOf(downloadSizeD), String.valueOf(totalSizeD)));
                                    });
                                }

                                // The warn, paused and pending callbacks are empty, so those
                                // states leave the labels unchanged.
                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // Only the progress indicator is hidden, and the percent label
                                    // switches to the failure text while the size label is
                                    // cleared.
                                    Logger.t("PdfViewActivity").d("下载失败 == " + e.getMessage());
                                    runOnUiThread(() -> {
                                        binding.pdfProgress.setVisibility(View.GONE);
                                        binding.pdfPercent.setText("下载失败");
                                        binding.pdfSize.setText("");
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
        // Cancels the helper's pending callback, whose anonymous class holds this activity, before
        // the PDF view is recycled.
        PermissionHelper.getInstance().cancelCallback();
        binding.pdfView.recycle();
    }

    /**
     * TxtViewActivity reads the same two extra keys, so an intent built this way also carries what
     * that screen needs.
     */
    public static void start(Activity context, String url, String fileName) {
        Intent intent = new Intent(context, PdfPreviewActivity.class);
        intent.putExtra("pdf_url", url);
        intent.putExtra("pdf_title", fileName);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPdfPreviewBinding createBinding() {
        return ActivityPdfPreviewBinding.inflate(getLayoutInflater());
    }

    /**
     * 加载PDF文件
     *
     * @param pdfFile PDF文件对象
     */
    private void loadPdf(File pdfFile) {
        // Renders from page 0 as one vertical scroll with no gap between pages, with double-tap
        // zoom and antialiasing, and with no annotations, password or scroll handle.
        binding.pdfView.fromFile(pdfFile)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password((String) null)
                .scrollHandle((ScrollHandle) null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
    }
}
