/*
 * Binds each ExamItemBean to an exam row showing the paper name, base name and schedule name, then
 * two lines that depend on status. Status 1 shows the user's score and time used, with those
 * values colored. Any other status shows the paper's score and the test length in minutes, with a
 * different button label. Tapping a row opens WebViewActivity on the URL that UrlBuilder.examUrl
 * builds from the paper id.
 */
package com.zalvator.jsnlpt.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.ExamItemBean;
import com.zalvator.jsnlpt.databinding.ItemLearnMyExamBinding;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.webview.WebViewActivity;

import java.util.List;

public class MyExamAdapter extends BaseRvAdapter<ExamItemBean, ItemLearnMyExamBinding> {

    @Override
    protected void onBindItem(List<ExamItemBean> list, BaseViewHolder<ItemLearnMyExamBinding> holder, int position) {
        ExamItemBean itemBean = list.get(position);

        String title = itemBean.getExamPaperName();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            // Empty values are set to blank text so a recycled row does not show the previous
            // exam's values.
            holder.binding.title.setText("");
        }

        String location = itemBean.getBaseName();
        if (!TextUtils.isEmpty(location)) {
            holder.binding.location.setText(location);
        } else {
            holder.binding.location.setText("");
        }

        String dsc = itemBean.getTrainingScheduleName();
        if (!TextUtils.isEmpty(dsc)) {
            holder.binding.dsc.setText(dsc);
        } else {
            holder.binding.dsc.setText("");
        }

        // Only status 1 is treated as completed. Every other value, including unknown ones, falls
        // through to the pending layout.
        int status = itemBean.getStatus();
        if (status == 1) {
            String myScore = itemBean.getMyScore();
            if (!TextUtils.isEmpty(myScore)) {
                // The score string itself is passed as the only substring to color within the
                // formatted text.
                String content1 = context.getString(R.string.my_exam_item_score_finished, myScore);
                holder.binding.score.setText(UiHelper.createClickableText(content1, new String[]{myScore}, ContextCompat.getColor(context, R.color.color_FF0067FF), null));
            } else {
                holder.binding.score.setText("");
            }

            // The time is an Integer rather than an int, so a missing time arrives as null and
            // clears the line.
            Integer useTotalTime = itemBean.getUseTotalTime();
            if (useTotalTime != null) {
                // The minutes suffix is appended here (for example, 45 becomes 45分钟), and that
                // whole piece is the substring colored in the line.
                String content2 = useTotalTime + "分钟";
                String content3 = context.getString(R.string.my_exam_item_time_finished, content2);
                holder.binding.time.setText(UiHelper.createClickableText(content3, new String[]{content2}, ContextCompat.getColor(context, R.color.color_FF0067FF), null));
            } else {
                holder.binding.time.setText("");
            }

            holder.binding.button.setText(R.string.my_exam_button_2);
        } else {
            String needPass = itemBean.getPaperScore();
            if (!TextUtils.isEmpty(needPass)) {
                holder.binding.score.setText(context.getString(R.string.my_exam_item_score_unfinished, needPass));
            } else {
                holder.binding.score.setText("");
            }

            // In the pending case the minutes are passed as a plain number to the string resource,
            // with no coloring.
            Integer needTime = itemBean.getTestMinute();
            if (needTime != null) {
                holder.binding.time.setText(context.getString(R.string.my_exam_item_time_unfinished, String.valueOf(needTime)));
            } else {
                holder.binding.time.setText("");
            }

            holder.binding.button.setText(R.string.my_exam_button_1);
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                String id = itemBean.getExamPaperId();
                // The cast requires the adapter's context to be an Activity. Any other context
                // makes this click throw ClassCastException.
                WebViewActivity.openUrl((Activity) context, UrlBuilder.examUrl(id));
            }
        });
    }

    @Override
    protected ItemLearnMyExamBinding createViewBinding(ViewGroup parent) {
        return ItemLearnMyExamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
