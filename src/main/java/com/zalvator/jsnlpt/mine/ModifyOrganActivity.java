/*
 * Organization search: initPresenter runs a first search with the field's current text, and every
 * change in the input sends a new keyword to SchoolPresenter. Non-empty results fill a list that
 * also receives the keyword. Tapping a row posts the chosen CompanyOrSchoolBean on EventBus and
 * closes the screen, while null, empty or failed results hide the list.
 */
package com.zalvator.jsnlpt.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.OrganListAdapter;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.databinding.ActivityModifyOrganBinding;
import com.zalvator.jsnlpt.mine.contract.CompanyOrSchoolView;
import com.zalvator.jsnlpt.mine.presenter.SchoolPresenter;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.jsnlpt.widget.WrapperInputView;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModifyOrganActivity extends BaseMvpActivity<ActivityModifyOrganBinding, SchoolPresenter> implements CompanyOrSchoolView {

	private String keyword = "";
	private OrganListAdapter adapter;

	private void search(String keyword) {
		// The keyword is stored before the request so that showOrganList can hand it to the
		// adapter.
		this.keyword = keyword;
		getPresenter().loadSchools(keyword);
	}

	private void showOrganList(List<CompanyOrSchoolBean> data) {
		// The first result creates the layout manager, adapter and click listener once; later
		// results reuse them and scroll back to the top.
		if (adapter == null) {
			binding.rv.setLayoutManager(new LinearLayoutManager(this));
			adapter = new OrganListAdapter();
			binding.rv.setAdapter(adapter);
			adapter.setBaseOnItemClickListener(position -> {
				// The position is read from the adapter's current data, so a tap resolves against
				// the newest list.
				CompanyOrSchoolBean organ = adapter.getData().get(position);
				EventBus.getDefault().post(organ);
				finish();
			});
		} else {
			binding.rv.scrollToPosition(0);
		}
		adapter.setKeyword(keyword);
		adapter.setData(data);
		binding.rv.setVisibility(View.VISIBLE);
	}

	@Override
	public void showCompanyOrSchools(List<CompanyOrSchoolBean> data) {
		// The list is hidden here and becomes visible again on the next non-empty result.
		if (data == null || data.size() <= 0) {
			binding.rv.setVisibility(View.GONE);
		} else {
			showOrganList(data);
		}
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		binding.et.setListener(new WrapperInputView.OnChangedListener() {
			@Override
			public void onChanged() {
				search(binding.et.getText());
			}
		});
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initPresenter() {
		super.initPresenter();
		ItemCell.Builder builder = new ItemCell.Builder(this);
		builder.setLeftIconRes(R.drawable.ic_back_arrow_black);
		builder.setTitle(getString(R.string.stu_organ));
		builder.showBottom();
		builder.build();
		ImmersionBar.with(this)
			.titleBar(findViewById(R.id.toolbar))
			.statusBarColor(R.color.white)
			.statusBarDarkFont(true)
			.init();
		search(binding.et.getText());
	}

	@Override
	public void onDestroy() {
		KeyboardUtils.hideSoftInput(this);
		super.onDestroy();
	}

	@Override
	protected ActivityModifyOrganBinding createBinding() {
		return ActivityModifyOrganBinding.inflate(getLayoutInflater());
	}

	@Override
	protected SchoolPresenter createPresenter() {
		return new SchoolPresenter();
	}

	@Override
	public void showCompanyOrSchoolError(ApiException e) {
		binding.rv.setVisibility(View.GONE);
		ToastUtil.show(e.message);
	}
}
