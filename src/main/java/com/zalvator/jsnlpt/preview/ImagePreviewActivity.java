/*
 * A full-screen image pager built in code. It reads the ImageInfo list and the start index from
 * the intent, shows each image on a ViewPager2 page with a position counter, and animates the
 * pager between the thumbnail's rectangle and full screen. On entry the pager is laid over the
 * thumbnail after layout and grows to full size while the black background fades in. close runs
 * the reverse for the page shown at that moment and finishes with no window transition. The
 * closing flag stops a second tap or back press from starting the exit again.
 */
package com.zalvator.jsnlpt.preview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvator.jsnlpt.image.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: the images of IMAGE_INFO in a pager starting at CURRENT_ITEM. The shown image grows out
 * of its thumbnail on entry and shrinks back into it on a tap or back.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Length in ms of both the grow and the shrink animation.
     */
    private static final long DURATION = 250;

    private List<ImageInfo> images;
    private ViewPager2 pager;
    private ColorDrawable background;
    private boolean closing;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes an empty list, so the pager is empty and close finishes at once.
        images = (List<ImageInfo>) getIntent().getSerializableExtra("IMAGE_INFO");
        if (images == null) {
            images = new ArrayList<>();
        }
        int current = getIntent().getIntExtra("CURRENT_ITEM", 0);

        FrameLayout root = new FrameLayout(this);
        background = new ColorDrawable(Color.BLACK);
        root.setBackground(background);
        pager = new ViewPager2(this);
        pager.setAdapter(new PreviewAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32 dp above the bottom, scaled by density; for example 96 px at density 3.
        params.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indicator, params);
        // A single image needs no counter.
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // One-based: page 0 of 5 reads 1/5.
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(current, false);
        setContentView(root);

        // Runs only on first creation. After a restore the pager shows at full size with no entry
        // animation. It is also skipped when current is past the end of the list.
        if (savedInstanceState == null && current < images.size()) {
            final ImageInfo info = images.get(current);
            // Posted so the pager is laid out and getWidth and getHeight are real before the
            // thumbnail scale is computed.
            pager.post(() -> {
                toThumbnail(info);
                // The background starts clear and follows the animation fraction; at 0.5 the alpha
                // is 127.
                background.setAlpha(0);
                pager.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(DURATION)
                        .setUpdateListener(animation -> background.setAlpha((int) (255 * animation.getAnimatedFraction())))
                        .start();
            });
        }
    }

    /**
     * Places the pager over the thumbnail of info.
     */
    private void toThumbnail(ImageInfo info) {
        // The pivot is at the top-left, so the translation equals the thumbnail's x and y.
        // Example: a 200x150 thumbnail at (40, 300) on a 1080x1920 pager gives a scale of 0.185 by
        // 0.078 placed at (40, 300). Math.max(1, ...) keeps a pager with no size from dividing by
        // zero.
        pager.setPivotX(0f);
        pager.setPivotY(0f);
        pager.setScaleX(info.getWidth() / (float) Math.max(1, pager.getWidth()));
        pager.setScaleY(info.getHeight() / (float) Math.max(1, pager.getHeight()));
        pager.setTranslationX(info.getX());
        pager.setTranslationY(info.getY());
    }

    private void close() {
        if (closing) {
            return;
        }
        closing = true;
        // Shrinks toward the thumbnail of the page shown now, which may not be the one opened if
        // the user has swiped.
        int position = pager.getCurrentItem();
        // No ImageInfo for this position, as with an empty list, so it finishes without animating.
        if (position >= images.size()) {
            finishNow();
            return;
        }
        ImageInfo info = images.get(position);
        pager.setPivotX(0f);
        pager.setPivotY(0f);
        // The reverse of the entry: the same scale and offsets as toThumbnail, while the alpha
        // falls from 255 to 0. finishNow runs when the animation ends.
        pager.animate()
                .scaleX(info.getWidth() / (float) Math.max(1, pager.getWidth()))
                .scaleY(info.getHeight() / (float) Math.max(1, pager.getHeight()))
                .translationX(info.getX()).translationY(info.getY()).setDuration(DURATION)
                .setUpdateListener(animation -> background.setAlpha((int) (255 * (1 - animation.getAnimatedFraction()))))
                .withEndAction(this::finishNow)
                .start();
    }

    private void finishNow() {
        finish();
        // Zero animations replace the system's exit transition, which would otherwise play after
        // the shrink.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back runs the shrink instead of the default finish.
        close();
    }

    private class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a plain ImageView that fills the pager, and tapping it closes the
            // preview.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> close());
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageInfo info = images.get(position);
            // Uses the original image when there is one, otherwise the thumbnail URL.
            String url = info.getOriginUrl() != null ? info.getOriginUrl() : info.getThumbnailUrl();
            ImageLoaderManager.getInstance().load(url).into(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
