/*
 * Collects the profile details a user must fill in after registering (a name, a company or school,
 * a job and optional interests) and saves them through UserInfoPresenter. On start it asks the
 * presenter for the stored user info, the company list, job types and training types all at once.
 * Each answer arrives in an on...Loaded or on...Failure callback that stores the data and clears
 * that request's in-flight flag. The two wheel pickers and the interest dialog read those stored
 * lists and write the chosen items into selection fields. updateCommitButton checks those fields,
 * and saveUserInfo copies them into the loaded UserInfoBean before handing it back to the
 * presenter.
 */
package com.zalvator.jsnlpt.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHelper;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.navigation.builder.NavigationBarBuilder;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.InterestAdapter;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.databinding.ActivityInfoCompleteBinding;
import com.zalvator.jsnlpt.login.contract.UserInfoView;
import com.zalvator.jsnlpt.login.presenter.UserInfoPresenter;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.widget.CustomItemSettings;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoCompleteActivity extends BaseMvpActivity<ActivityInfoCompleteBinding, UserInfoPresenter>
        implements UserInfoView {
    /**
     * Loaded profile that saveUserInfo edits and sends; it stays null until onUserInfoLoaded runs.
     */
    private UserInfoBean userInfo;
    /**
     * Each ...Requesting flag is set when its request is issued and cleared by both its success
     * and failure callbacks, so only one request of each kind is pending at a time.
     */
    private boolean userInfoRequesting;

    /**
     * Company chosen in companyPicker; it must be non-null for the commit button to be enabled.
     */
    private CompanyOrSchoolBean selectedCompany;
    private List<CompanyOrSchoolBean> companyList;
    private boolean companiesRequesting;
    /**
     * Built on first use and kept, so later taps reuse the same picker and the list it was given.
     */
    private OptionsPickerView<CompanyOrSchoolBean> companyPicker;

    /**
     * Job chosen in jobPicker; it must be non-null for the commit button to be enabled.
     */
    private DictionaryBean selectedJob;
    private List<DictionaryBean> jobList;
    private boolean jobsRequesting;
    private OptionsPickerView<DictionaryBean> jobPicker;

    /**
     * Created together with interestNames and interestIds the first time the interest dialog
     * opens; until then all three are null.
     */
    private List<DictionaryBean> selectedInterests;
    private List<DictionaryBean> interestList;
    private boolean interestsRequesting;
    /**
     * Hold the text shown in the interest row and the comma-separated ids sent with the profile,
     * both rebuilt on each dialog save.
     */
    private StringBuilder interestNames;
    private StringBuilder interestIds;
    private InterestAdapter interestAdapter;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Re-evaluates the commit button whenever the name field reports a change.
        binding.name.setListener(() -> updateCommitButton());

        binding.companyOrSchool.setOnClickListener(v -> showCompanyPicker());

        binding.job.setOnClickListener(v -> showJobPicker());

        binding.myInterest.setOnClickListener(v -> showInterestDialog());

        binding.commit.setOnClickListener(v -> saveUserInfo());
    }

    /**
     * Needs the profile to be loaded: if it is not, this starts a load and returns without saving,
     * so the user has to tap again once it arrives. Interest ids are written only when some were
     * saved from the dialog, so an empty selection leaves the loaded value as it was.
     */
    private void saveUserInfo() {
        if (userInfo == null) {
            requestUserInfo();
            return;
        }
        String name = binding.name.getText();
        userInfo.setRealName(name);
        userInfo.setOrgId(selectedCompany.getId());
        userInfo.setPostId(selectedJob.getId());
        if (interestIds != null && interestIds.length() != 0) {
            userInfo.setInterestIds(interestIds.toString());
        }
        getPresenter().saveUserInfo(userInfo);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        NavigationBarBuilder navigationBar = new NavigationBarBuilder(this);
        navigationBar.setBackgroundColor(-1);
        navigationBar.build();
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.base_title_bar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // All four requests start here, so the lists are usually ready before the user opens a
        // picker.
        requestAll();

        // Sets the starting state, which is disabled and half transparent while the name and both
        // picker rows are empty.
        updateCommitButton();
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected ActivityInfoCompleteBinding createBinding() {
        return ActivityInfoCompleteBinding.inflate(getLayoutInflater());
    }

    /**
     * Interests are optional: only the name, the company row, the job row and both selected beans
     * gate the button. It is called from the name listener, after each picker choice and once
     * during setup.
     */
    private void updateCommitButton() {
        if (hasName()
                && isItemFilled(binding.companyOrSchool)
                && isItemFilled(binding.job)
                && selectedCompany != null
                && selectedJob != null) {
            binding.commit.setEnabled(true);
            binding.commit.setAlpha(1F);
        } else {
            binding.commit.setEnabled(false);
            binding.commit.setAlpha(0.5F);
        }
    }

    private boolean isItemFilled(CustomItemSettings item) {
        return item != null && !TextUtils.isEmpty(item.getRightText());
    }

    private boolean hasName() {
        return !TextUtils.isEmpty(binding.name.getText());
    }

    /**
     * Skipped while a company request is already pending. After a failure the flag is cleared, so
     * a later tap on the company row retries.
     */
    private void requestCompanies() {
        if (companiesRequesting) {
            return;
        }

        companiesRequesting = true;

        getPresenter().getCompanyOrSchools();
    }

    /**
     * Inserts a placeholder entry at position 0 with id "0" and an empty address, so picker index
     * 0 always means that entry and the server's items shift down by one. For example, with two
     * server items, picker index 2 selects the second of them.
     */
    @Override
    public void onCompaniesLoaded(List<CompanyOrSchoolBean> companies) {
        companyList = companies;
        CompanyOrSchoolBean none = new CompanyOrSchoolBean();
        none.setOrgName("无组织");
        none.setId("0");
        none.setAddressPrefixName("");
        companyList.add(0, none);
        companiesRequesting = false;
    }

    /**
     * Only stores the profile; nothing on screen is filled from it here.
     */
    @Override
    public void onUserInfoLoaded(UserInfoBean userInfo) {
        this.userInfo = userInfo;

        userInfoRequesting = false;
    }

    @Override
    public void onUserInfoFailure(ApiException exception) {
        Logger.e(exception.message);
        userInfoRequesting = false;
    }

    /**
     * Clears the must_supplementary flag that registration sets to true. When AppManager already
     * tracks a MainActivity, that activity is told through a LoginSuccessMessage event instead of
     * a second copy being started. Either way this screen finishes.
     */
    @Override
    public void onSaveSuccess(String tokens) {
        SpUtils.getInstance().put("must_supplementary", false);
        if (AppManager.getInstance().getActivity(MainActivity.class) != null) {
            EventBus.getDefault().post(new LoginSuccessMessage());
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onSaveFailure(ApiException exception) {
        ToastUtil.show(exception.message);
    }

    @Override
    public void onCompaniesFailure(ApiException exception) {
        Logger.e(exception.message);
        companiesRequesting = false;
    }

    /**
     * Each request guards itself with its own flag, so calling this again does not duplicate
     * pending requests.
     */
    private void requestAll() {
        requestUserInfo();
        requestCompanies();
        requestJobs();
        requestInterests();
    }

    private void requestInterests() {
        if (interestsRequesting) {
            return;
        }

        interestsRequesting = true;

        getPresenter().loadTrainingTypes();
    }

    private void requestJobs() {
        if (jobsRequesting) {
            return;
        }

        jobsRequesting = true;

        getPresenter().loadJobTypes();
    }

    private void requestUserInfo() {
        if (userInfoRequesting) {
            return;
        }

        userInfoRequesting = true;

        getPresenter().loadUserInfo();
    }

    /**
     * If companies have not arrived yet, the tap only triggers a load and shows nothing; the user
     * has to tap again after onCompaniesLoaded.
     */
    private void showCompanyPicker() {
        if (companyList == null) {
            requestCompanies();
            return;
        }

        KeyboardUtils.hideSoftInput(this);

        // Configured once. Because setPicker receives companyList here, every later pick is looked
        // up in that same list.
        if (companyPicker == null) {
            // options1 is the first-wheel index into companyList. The chosen item's name and
            // address prefix fill the two company rows.
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    selectedCompany = companyList.get(options1);
                    String companyName = selectedCompany.getOrgName();

                    binding.companyOrSchool.setRightText(companyName);
                    binding.companyOrSchoolLocation.setRightText(selectedCompany.getAddressPrefixName());

                    updateCommitButton();
                }
            });

            // Uses a custom layout. Its save button pushes the current wheel position to
            // onOptionsSelect through returnData before dismissing, while close dismisses without
            // selecting anything.
            pvOptions.setLayoutRes(R.layout.layout_pickerview_custom, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView submit = v.findViewById(R.id.save);
                    ImageView close = v.findViewById(R.id.close);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            companyPicker.returnData();
                            companyPicker.dismiss();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            companyPicker.dismiss();
                        }
                    });
                }
            });

            pvOptions.setItemVisibleCount(5);
            pvOptions.setLineSpacingMultiplier(3.0F);
            pvOptions.setTextColorCenter(ContextCompat.getColor(this, R.color.colorFF81));
            pvOptions.setTextColorOut(ContextCompat.getColor(this, R.color.color09F7));

            // Tapping outside does not close the picker, so only the save and close buttons end
            // it.
            pvOptions.setOutSideCancelable(false);

            // Opens on the first item, which is the placeholder added in onCompaniesLoaded.
            pvOptions.setSelectOptions(0, 0, 0);

            companyPicker = pvOptions.build();
            companyPicker.setPicker(companyList);

            // Adds a bottom margin equal to the system navigation bar height so the picker's
            // content sits above that bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) companyPicker.getDialogContainerLayout().getLayoutParams();
            params.bottomMargin = ImmersionBar.getNavigationBarHeight(this);
            companyPicker.getDialogContainerLayout().setLayoutParams(params);
        }

        companyPicker.show();
    }

    /**
     * Follows the same lazy build and flow as the company picker, but over jobList, and fills only
     * the job row with the chosen item's dictionary value.
     */
    private void showJobPicker() {
        if (jobList == null) {
            requestJobs();
            return;
        }
        KeyboardUtils.hideSoftInput(this);

        if (jobPicker == null) {
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    selectedJob = jobList.get(options1);
                    String jobName = selectedJob.getDictionaryValue();

                    binding.job.setRightText(jobName);

                    updateCommitButton();
                }
            });

            pvOptions.setLayoutRes(R.layout.layout_pickerview_custom, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView submit = v.findViewById(R.id.save);
                    ImageView close = v.findViewById(R.id.close);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jobPicker.returnData();
                            jobPicker.dismiss();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jobPicker.dismiss();
                        }
                    });
                }
            });

            pvOptions.setItemVisibleCount(5);
            pvOptions.setLineSpacingMultiplier(3.0F);
            pvOptions.setTextColorCenter(ContextCompat.getColor(this, R.color.colorFF81));
            pvOptions.setTextColorOut(ContextCompat.getColor(this, R.color.color09F7));

            pvOptions.setOutSideCancelable(false);

            pvOptions.setSelectOptions(0, 0, 0);

            jobPicker = pvOptions.build();
            jobPicker.setPicker(jobList);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) jobPicker.getDialogContainerLayout().getLayoutParams();
            params.bottomMargin = ImmersionBar.getNavigationBarHeight(this);
            jobPicker.getDialogContainerLayout().setLayoutParams(params);
        }

        jobPicker.show();
    }

    /**
     * Opens a dialog of selectable interest tags. Toggles update selectedInterests at once, while
     * the row text and interestIds are rebuilt only when save is pressed.
     */
    private void showInterestDialog() {
        if (interestList == null) {
            requestInterests();
            return;
        }
        if (selectedInterests == null) {
            selectedInterests = new ArrayList<>();
            interestNames = new StringBuilder();
            interestIds = new StringBuilder();
        }
        KeyboardUtils.hideSoftInput(this);
        // A new dialog instance is made on each opening, but the adapter and selection state below
        // carry over between openings.
        Dialogs d = Dialogs.newInstance();

        d.setLayoutRes(R.layout.dialog_interest_list);

        d.setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHelper helper, ADialogs adialogs) {
                // 初始化弹窗组件
                RecyclerView flexboxList = (RecyclerView) helper.findViewById(R.id.interest_list);
                // A wrapping row layout places the tags side by side and starts a new line when a
                // row is full.
                FlexboxLayoutManager fbManager = new FlexboxLayoutManager(InfoCompleteActivity.this);
                fbManager.setFlexDirection(FlexDirection.ROW);
                fbManager.setFlexWrap(FlexWrap.WRAP);
                flexboxList.setLayoutManager(fbManager);
                // The adapter is created once, so its click handler and data survive reopening and
                // the tags keep their selected state.
                if (interestAdapter == null) {
                    interestAdapter = new InterestAdapter();
                    interestAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            DictionaryBean dict = interestList.get(position);

                            // Selection state lives on the DictionaryBean items of interestList.
                            // selectedInterests mirrors it in tap order, adding and removing the
                            // same object taken from interestList.
                            if (dict.isSelected()) {
                                selectedInterests.remove(dict);
                                dict.setSelected(false);
                            } else {
                                dict.setSelected(true);
                                selectedInterests.add(dict);
                            }
                            interestAdapter.notifyItemChanged(position);
                        }
                    }, false);
                    interestAdapter.setData(interestList);
                }
                flexboxList.setAdapter(interestAdapter);

                helper.findViewById(R.id.save).setOnClickListener(v -> {
                    // Both builders are emptied first, so each save rebuilds them from the current
                    // selection instead of appending to the last result.
                    interestNames.delete(0, interestNames.length());
                    interestIds.delete(0, interestIds.length());
                    if (!selectedInterests.isEmpty()) {
                        for (int i = 0; i < selectedInterests.size(); i++) {
                            // Only the first two names are shown in the row, joined by "、". For
                            // example, picks named A, B and C give the text "A、B".
                            if (i <= 1) {
                                if (i != 0) {
                                    interestNames.append("、");
                                }
                                interestNames.append(selectedInterests.get(i).getDictionaryValue());
                            }
                            // Every selected id is appended, with a comma after each one except
                            // the last; for example, ids 3, 5 and 9 give "3,5,9".
                            interestIds.append(selectedInterests.get(i).getId());
                            if (i != selectedInterests.size() - 1) {
                                interestIds.append(",");
                            }
                        }
                    }
                    binding.myInterest.setRightText(interestNames.toString());
                    adialogs.dismiss();
                    adialogs.onDestroy();
                });
                // Closing skips the rebuild, so the row text and interestIds keep their last saved
                // values even though toggles made in this session remain on the items and in
                // selectedInterests.
                helper.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    adialogs.dismiss();
                    adialogs.onDestroy();
                });
            }
        });

        d.setCancelable(true);
        d.setWidth(390);
        // Touching outside the dialog does not close it.
        d.setCanceledOnTouchOutside(false);
        d.setDimAmount(0.7f);
        d.show(getSupportFragmentManager());
    }

    /**
     * Training types fill interestList, the source of the interest tags.
     */
    @Override
    public void onTrainingTypesLoaded(List<DictionaryBean> interests) {
        interestList = interests;
        interestsRequesting = false;
    }

    @Override
    public void onTrainingTypesFailure(ApiException exception) {
        Logger.e(exception.message);
        interestsRequesting = false;
    }

    @Override
    public void onJobTypesLoaded(List<DictionaryBean> jobs) {
        jobList = jobs;
        jobsRequesting = false;
    }

    @Override
    public void onJobTypesFailure(ApiException exception) {
        Logger.e(exception.message);
        jobsRequesting = false;
    }

    /**
     * The back key returns false without reaching the superclass, so the default back handling is
     * skipped. Other keys go through normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
