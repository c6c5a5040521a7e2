/*
 * Binds honor-certificate rows: each shows the certificate name and image. Tapping the image opens
 * ImagePreviewActivity with a one-item list, carrying the image's on-screen bounds. The base
 * adapter supplies the list, the view holder and the context.
 */
package com.zalvator.jsnlpt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CertificateBean;
import com.zalvator.jsnlpt.databinding.ItemLearnHonorCertificateBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.preview.ImageInfo;
import com.zalvator.jsnlpt.preview.ImagePreviewActivity;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 荣誉证书
 */
public class CertificateAdapter extends BaseRvAdapter<CertificateBean, ItemLearnHonorCertificateBinding> {

    @Override
    protected void onBindItem(List<CertificateBean> list, BaseViewHolder<ItemLearnHonorCertificateBinding> holder, int position) {
        CertificateBean certificate = list.get(position);
        String certificateName = certificate.getCredentialName();
        if (!TextUtils.isEmpty(certificateName)) {
            holder.binding.title.setText(certificateName);
        } else {
            // Clearing the text stops a recycled row from showing the previous certificate's name.
            holder.binding.title.setText("");
        }
        // Final so that the click lambda below can use it.
        final String resourceUrl = UrlBuilder.resolveUrl(certificate.getUrl());
        // Unlike the other adapters, there is no empty-URL check here. The request is made with
        // whatever resolveUrl returns, and the placeholder and error images cover a failed load.
        ImageRequest request = ImageLoaderManager.getInstance().load(resourceUrl);
        request.error(R.mipmap.default_news);
        request.placeholder(R.mipmap.default_news);
        request.into(holder.binding.picture);
        holder.binding.picture.setOnClickListener(v -> {
            List<ImageInfo> imageInfo = new ArrayList<>();
            int[] location = new int[2];
            holder.binding.picture.getLocationOnScreen(location);
            // Makes the y coordinate relative to the area below the status bar. Example: a view at
            // screen y 300 with a 60 px status bar gives 240.
            location[1] = location[1] - ImmersionBar.getStatusBarHeight((Activity) context);
            // The order is x, y, height, then width, and the same resolved URL is passed for both
            // URL arguments.
            ImageInfo info = new ImageInfo(location[0], location[1],
                    holder.binding.picture.getHeight(), holder.binding.picture.getWidth(),
                    resourceUrl, resourceUrl);
            imageInfo.add(info);
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // The cast works because imageInfo is an ArrayList, which is Serializable.
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
            // 0 selects the only entry in the list.
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            // Assumes context is an Activity, as the casts below also do.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity) context).startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        });
    }

    @Override
    protected ItemLearnHonorCertificateBinding createViewBinding(ViewGroup viewGroup) {
        return ItemLearnHonorCertificateBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
    }
}
