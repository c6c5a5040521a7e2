/*
 * Binds teacher entries: name, professional title and an avatar image. It also adjusts each row's
 * horizontal margins by position in a pattern that repeats every three items, giving the first
 * item of each three extra space on the left and the third extra space on the right.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.databinding.ItemTrainingDetailTeamBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class TrainingDetailTeamAdapter extends BaseRvAdapter<TeacherBean, ItemTrainingDetailTeamBinding> {
    @Override
    protected void onBindItem(List<TeacherBean> data, BaseViewHolder<ItemTrainingDetailTeamBinding> holder, int position) {
        TeacherBean teacherBean = data.get(position);

        String name = teacherBean.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }

        String professionalTitle = teacherBean.getProfessionalTitle();
        if (!TextUtils.isEmpty(professionalTitle)) {
            holder.binding.dsc.setText(professionalTitle);
        } else {
            holder.binding.dsc.setText("");
        }

        // The avatar URL goes through UrlBuilder first. If nothing comes back, the fallback
        // resource is shown without a network load, and the same resource is the placeholder and
        // error image for a real load.
        String avatarUrl = UrlBuilder.resolveUrl(teacherBean.getAvatar());
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(avatarUrl);
            imageRequest.error(2131230812);
            imageRequest.placeholder(2131230812);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(2131230812);
        }

        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Example: positions 0, 3, 6 get a 15dp left margin; 2, 5, 8 get a 15dp right margin; 1,
        // 4, 7 get none. Every branch writes both margins, so a recycled row never keeps a margin
        // from its old position.
        if (position % 3 == 0) {
            itemLayoutParams.leftMargin = UiHelper.dpToPx(15.0F);
            itemLayoutParams.rightMargin = 0;
        } else if (position >= 2 && (position - 2) % 3 == 0) {
            itemLayoutParams.leftMargin = 0;
            itemLayoutParams.rightMargin = UiHelper.dpToPx(15.0F);
        } else {
            itemLayoutParams.leftMargin = 0;
            itemLayoutParams.rightMargin = 0;
        }
    }

    @Override
    protected ItemTrainingDetailTeamBinding createViewBinding(ViewGroup parent) {
        return ItemTrainingDetailTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
