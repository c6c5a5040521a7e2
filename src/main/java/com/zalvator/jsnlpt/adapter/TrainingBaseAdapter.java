/*
 * Binds each TrainingBaseBean to a card with its base name and cover image. Tapping a card opens
 * TrainingBaseActivity with base_id and base_name, the same extras SearchAllAdapter sends for type
 * 1 results. The row layout comes from ItemLearnHonorCertificateBinding.
 */
package com.zalvator.jsnlpt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.category.TrainingBaseActivity;
import com.zalvator.jsnlpt.databinding.ItemLearnHonorCertificateBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class TrainingBaseAdapter extends BaseRvAdapter<TrainingBaseBean, ItemLearnHonorCertificateBinding> {

    @Override
    protected void onBindItem(List<TrainingBaseBean> list, BaseViewHolder<ItemLearnHonorCertificateBinding> holder, int position) {
        TrainingBaseBean baseBean = list.get(position);

        String baseName = baseBean.getBaseName();
        if (!TextUtils.isEmpty(baseName)) {
            holder.binding.title.setText(baseName);
        } else {
            holder.binding.title.setText("");
        }

        // The cover path is resolved through UrlBuilder first. When that yields an empty string,
        // the loader is skipped and the default image is set directly, so a recycled card does not
        // keep another base's picture.
        String coverUrl = UrlBuilder.resolveUrl(baseBean.getCoverImageUrl());
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageRequest request = ImageLoaderManager.getInstance().load(coverUrl);
            // The same default drawable serves as the placeholder while loading and as the image
            // when a load fails.
            request.error(R.drawable.default_image);
            request.placeholder(R.drawable.default_image);
            request.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.drawable.default_image);
        }

        // The click passes the bean's id together with its name, both taken from the bean bound at
        // this position.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, TrainingBaseActivity.class);
                intent.putExtra("base_id", baseBean.getId());
                intent.putExtra("base_name", baseBean.getBaseName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemLearnHonorCertificateBinding createViewBinding(ViewGroup parent) {
        return ItemLearnHonorCertificateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
