/*
 * Binds each LearnProgramBean to a training row and opens TrainingDetailActivity with the program
 * id and name when the row is tapped. A row shows the name, address, a start and end time line, a
 * state badge and a button label. The badge is chosen in two steps. A learnStatus of 1, 2 or 3
 * picks it directly. Any other learnStatus hands the choice to the training's status, where 1, 2
 * and every other value each get their own drawable and text.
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
import com.zalvator.jsnlpt.bean.LearnProgramBean;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemLearnMyTrainsBinding;

import java.util.List;

public class MyTrainsAdapter extends BaseRvAdapter<LearnProgramBean, ItemLearnMyTrainsBinding> {

    @Override
    protected void onBindItem(List<LearnProgramBean> list, BaseViewHolder<ItemLearnMyTrainsBinding> holder, int position) {
        LearnProgramBean programBean = list.get(position);

        String name = programBean.getTrainingName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }

        // The location icon is shown only when there is an address. INVISIBLE rather than GONE
        // keeps its space, so the row layout does not shift between items.
        String locationText = programBean.getAddress();
        if (!TextUtils.isEmpty(locationText)) {
            holder.binding.location.setText(locationText);
            holder.binding.iconLocation.setVisibility(View.VISIBLE);
        } else {
            holder.binding.location.setText("");
            holder.binding.iconLocation.setVisibility(View.INVISIBLE);
        }

        String startTime = programBean.getTrainingStartTime();
        String endTime = programBean.getTrainingEndTime();
        // Start and end time are formatted as given, with no empty check.
        holder.binding.time.setText(context.getString(R.string.my_training_time, startTime, endTime));

        // Learning status decides the label; otherwise fall back to the training's own status
        int myState = programBean.getLearnStatus();
        switch (myState) {
            // A learnStatus of 1 is the only case that uses my_trainings_button_1. Every other
            // path, including both levels of default, sets my_trainings_button_2.
            case 1:
                holder.binding.state.setBackgroundResource(R.drawable.shape_training_unstart);
                holder.binding.state.setText(R.string.my_course_state_2);
                holder.binding.button.setText(R.string.my_trainings_button_1);
                break;
            case 2:
                holder.binding.state.setBackgroundResource(R.drawable.shape_training_finished);
                holder.binding.state.setText(R.string.my_course_state_1);
                holder.binding.button.setText(R.string.my_trainings_button_2);
                break;
            // Case 3 shares the finished drawable with case 2 but shows its own state text.
            case 3:
                holder.binding.state.setBackgroundResource(R.drawable.shape_training_finished);
                holder.binding.state.setText(R.string.my_training_state_3);
                holder.binding.button.setText(R.string.my_trainings_button_2);
                break;
            // Reached for any learnStatus other than 1 to 3, for example 0. There, a status of 1
            // gives the published badge, 2 gives the second state, and any other value falls to
            // the last badge.
            default:
                int state = programBean.getStatus();
                switch (state) {
                    case 1:
                        holder.binding.state.setBackgroundResource(R.drawable.shape_training_published);
                        holder.binding.state.setText(R.string.trainings_state_1);
                        holder.binding.button.setText(R.string.my_trainings_button_2);
                        break;
                    case 2:
                        holder.binding.state.setBackgroundResource(R.drawable.shape_training_state_2);
                        holder.binding.state.setText(R.string.trainings_state_2);
                        holder.binding.button.setText(R.string.my_trainings_button_2);
                        break;
                    default:
                        holder.binding.state.setBackgroundResource(R.drawable.shape_training_state_bg);
                        holder.binding.state.setText(R.string.trainings_state_3);
                        holder.binding.button.setText(R.string.my_trainings_button_2);
                }
                // Ends the outer switch after whichever inner case ran.
                break;
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, TrainingDetailActivity.class);
                // The detail screen reads training_id and training_name. SearchAllAdapter sends
                // the same keys for its type 2 results.
                intent.putExtra("training_id", programBean.getTrainingProgramsId());
                intent.putExtra("training_name", programBean.getTrainingName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemLearnMyTrainsBinding createViewBinding(ViewGroup parent) {
        return ItemLearnMyTrainsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
