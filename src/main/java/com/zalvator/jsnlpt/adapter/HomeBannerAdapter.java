/*
 * Feeds the home banner: each slide is a full-size ImageView that loads the banner's image through
 * Glide. A null item or an empty path shows the default picture without a request.
 */
package com.zalvator.jsnlpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.HomeBannerBean;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.widget.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 首页->轮播图
 */
public class HomeBannerAdapter extends BannerAdapter<HomeBannerBean, ImageHolder> {

    /**
     * Used as the Glide request context, so loads follow that context's lifecycle.
     */
    private Context context;

    public HomeBannerAdapter(Context context, List<HomeBannerBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerBean data, int position, int size) {
        // The emptiness check is done on the raw path before URL resolution.
        if (null == data || TextUtils.isEmpty(data.getImagePath())) {
            holder.imageView.setImageResource(R.mipmap.default_news);
        } else {
            String path = UrlBuilder.resolveUrl(data.getImagePath());
            // Goes straight to Glide instead of ImageLoaderManager, with the same default image as
            // the placeholder and on error.
            com.bumptech.glide.Glide.with(context).load(path)
                    .error(R.mipmap.default_news).placeholder(R.mipmap.default_news).into(holder.imageView);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout's root view must be an ImageView, or this cast throws.
        ImageView view = (ImageView) BannerUtils.getView(parent,
                R.layout.item_home_image_banner);
        // FIT_XY stretches the image to fill the slide, whatever its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageHolder holder = new ImageHolder(view);
        return holder;
    }
}
