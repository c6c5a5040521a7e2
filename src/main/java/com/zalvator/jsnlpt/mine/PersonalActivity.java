/*
 * Shows the user's profile and lets them change it. The rows are filled from a cached
 * UserInfoBean, and each row opens a picker, a bottom sheet, an image selector or another
 * activity. Avatar, gender, organisation, post and interest edits go into editedInfo and are sent
 * through updateUserInfo with a numeric type, and showCount switches on those same numbers.
 * Nickname, real name, id card and phone arrive as EventBus messages that update both copies
 * without a server call. The post and interest lists are loaded from the presenter, each behind
 * its own loading flag.
 */
package com.zalvator.jsnlpt.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHelper;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.InterestAdapter;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.ModifyUserInfoMessage;
import com.zalvator.jsnlpt.bean.RefreshEmptyMessage;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.databinding.ActivityPersonalBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.mine.contract.DictionaryView;
import com.zalvator.jsnlpt.mine.presenter.MineDataPresenter;
import com.zalvator.jsnlpt.util.CompressEngineProvider;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import lib.toast.core.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile edit screen built on two copies of the user. userInfo holds the last confirmed values,
 * and the rows show them. editedInfo is a clone that takes each edit and is sent to the presenter.
 * showCount copies the edited field back into userInfo and caches it, and showListError re-clones
 * editedInfo from userInfo.
 */
public class PersonalActivity extends BaseMvpActivity<ActivityPersonalBinding, MineDataPresenter> implements DictionaryView {
    /**
     * Read from SpUtils in initView and may be null when nothing is cached. It is written back to
     * SpUtils after every applied change.
     */
    private UserInfoBean userInfo;

    /**
     * Pending edits. It stays null if userInfo is null or cloning fails.
     */
    private UserInfoBean editedInfo;

    /**
     * Set by showCount and modifyMessage. onDestroy reads it to decide whether to post a refresh.
     */
    private boolean infoChanged;

    /**
     * Built on the first successful showPostDialog and reused afterwards.
     */
    private OptionsPickerView<DictionaryBean> postPicker;

    /**
     * Null until showRegions stores a list, and while null a tap on the job row only starts a
     * load.
     */
    private List<DictionaryBean> postList;

    /**
     * True from the loadRegions request until showRegions or showRegionError resets it, so
     * repeated taps send one request.
     */
    private boolean loadingPosts;

    /**
     * The ticked interest beans, in the order they were ticked. This order decides the order of
     * the ids that are sent.
     */
    private List<DictionaryBean> selectedInterests;

    private List<DictionaryBean> interestList;

    /**
     * Same guard as loadingPosts, for loadCategories, and it is cleared by showCategories or
     * showCategoryError.
     */
    private boolean loadingInterests;

    /**
     * Created on the first interest dialog and kept, so the selected flags on its beans carry into
     * later openings.
     */
    private InterestAdapter interestAdapter;

    /**
     * The two builders are reused and are emptied at the start of every confirm.
     */
    private StringBuilder interestNamesBuilder;

    private StringBuilder interestIdsBuilder;

    /**
     * Saved interest ids taken from userInfo in initView, used only by showCategories to mark the
     * entries that start out selected.
     */
    private List<String> selectedInterestIds;

    /**
     * Indexed by gender code: 0 picks the first entry and 1 the second.
     */
    private final String[] genderNames = new String[]{"男", "女"};

    private void showPostDialog() {
        // With no list yet, the tap only requests one and returns. The user must tap again after
        // showRegions has stored the list.
        if (postList == null) {
            loadPosts();
            return;
        }
        KeyboardUtils.hideSoftInput(PersonalActivity.this);
        if (postPicker == null) {
            // options1 indexes postList. The chosen id and value go into editedInfo and are sent
            // as type 8, and userInfo and the job row change only in showCount(8).
            OptionsPickerBuilder pickerOptions = new OptionsPickerBuilder(PersonalActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    DictionaryBean dictionaryBean = postList.get(options1);
                    editedInfo.setPostId(dictionaryBean.getId());
                    editedInfo.setPostName(dictionaryBean.getDictionaryValue());
                    getPresenter().updateUserInfo(editedInfo, 8);
                }
            });
            pickerOptions.setLayoutRes(R.layout.layout_picker_view, new com.bigkoo.pickerview.listener.CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView submitBtn = (TextView) v.findViewById(R.id.tv_ok);
                    ImageView cancelBtn = (ImageView) v.findViewById(R.id.iv_close);
                    submitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData makes the picker report the current wheel position to
                            // onOptionsSelect before the dialog closes.
                            postPicker.returnData();
                            postPicker.dismiss();
                        }
                    });
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postPicker.dismiss();
                        }
                    });
                }
            });
            pickerOptions.setItemVisibleCount(5);
            pickerOptions.setLineSpacingMultiplier(3.0f);
            pickerOptions.setTextColorCenter(ContextCompat.getColor(this, R.color.color_red_main));
            pickerOptions.setTextColorOut(ContextCompat.getColor(this, R.color.color_666666));
            pickerOptions.setOutSideCancelable(false);
            pickerOptions.setSelectOptions(0, 0, 0);
            postPicker = pickerOptions.build();
            postPicker.setPicker(postList);
            // The bottom margin equals the navigation bar height, so the picker sits above that
            // bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) postPicker.getDialogContainerLayout().getLayoutParams();
            params.bottomMargin = ImmersionBar.getNavigationBarHeight(this);
            postPicker.getDialogContainerLayout().setLayoutParams(params);
        }
        postPicker.show();
    }

    /**
     * Results come back in showCategories or showCategoryError, and both clear the flag.
     */
    private void loadInterests() {
        if (loadingInterests){
            return;
        }

        loadingInterests = true;
        getPresenter().loadCategories();
    }

    /**
     * The post list is requested through loadRegions, and it arrives in showRegions.
     */
    private void loadPosts() {
        if (loadingPosts) {
            return;
        }
        loadingPosts = true;
        getPresenter().loadRegions();
    }

    /**
     * Passes the current number under "phone_num". A changed number comes back as a type 6
     * ModifyUserInfoMessage.
     */
    private void openModifyPhone(){
        Intent intent = new Intent(this, ModifyPhoneActivity.class);
        intent.putExtra("phone_num", userInfo.getMobile());
        startActivity(intent);
    }

    @Override
    public void showCategories(List<DictionaryBean> types) {
        // Stores the list even when it is null, which keeps showInterestDialog in its load-first
        // branch.
        interestList = types;
        if (interestList != null){
            if (interestList.size() > 0){
                // Marks each entry whose non-empty id equals a saved id and adds it to
                // selectedInterests. For example, saved ids "3,7" and entries with ids 3, 5 and 7
                // mark 3 and 7, which are added in list order.
                for (DictionaryBean dictionaryBean : interestList) {
                    if (selectedInterestIds.size() > 0){
                        for (String id : selectedInterestIds) {
                            if (!TextUtils.isEmpty(dictionaryBean.getId()) && dictionaryBean.getId().equals(id)){
                                dictionaryBean.setSelected(true);
                                selectedInterests.add(dictionaryBean);
                            }
                        }
                    }
                }
            }
        }
        loadingInterests = false;
    }

    @Override
    public void showMessage(String url) {
        // The given url becomes editedInfo's avatar and is sent as type 1. showCount(1) then
        // copies it into userInfo and reloads the image.
        editedInfo.setAvatar(url);
        getPresenter().updateUserInfo(editedInfo, 1);
    }

    @Override
    public void showCategoryError(ApiException e) {
        // Only logs the error. The flag reset allows the next showInterestDialog tap to request
        // the list again.
        Logger.d(e.message);
        loadingInterests = false;
    }

    @Override
    public void showRegions(List<DictionaryBean> regionList) {
        // Clearing the flag after storing the list lets later calls to loadPosts request again.
        postList = regionList;
        loadingPosts = false;
    }

    @Override
    public void showRegionError(ApiException exception) {
        // Logs the failure and clears the flag, so a later tap on the job row retries.
        Logger.d(exception.message);
        this.loadingPosts = false;
    }

    private void pickGalleryImage() {
        // Opens the system gallery for one image with compression. Both callbacks set the
        // orientation back to portrait.
        PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(CompressEngineProvider.createCompressEngine())
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (result != null && !result.isEmpty()) {
                            LocalMedia localMedia = result.get(0);
                            // Prefers the compressed file and falls back to the real path when
                            // compression left no path. Only the first result is uploaded.
                            String splicePath = localMedia.getCompressPath();
                            if (TextUtils.isEmpty(splicePath)) {
                                splicePath = localMedia.getRealPath();
                            }
                            getPresenter().uploadAvatar(new File(splicePath));
                        }else{
                            // A null or empty result shows the image failure toast and uploads
                            // nothing.
                            ToastUtil.show(R.string.err_expand_image_fail);
                        }
                    }
                });
    }

    private void takePhoto() {
        // Follows the same flow as pickGalleryImage but takes the image from the camera through
        // forResult.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(CompressEngineProvider.createCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (result != null && !result.isEmpty()) {
                            LocalMedia localMedia = result.get(0);
                            String splicePath = localMedia.getCompressPath();
                            if (TextUtils.isEmpty(splicePath)) {
                                splicePath = localMedia.getRealPath();
                            }
                            getPresenter().uploadAvatar(new File(splicePath));
                        }else{
                            ToastUtil.show(R.string.err_expand_image_fail);
                        }

                    }
                });
    }

    private void showAvatar() {
        // An empty resolved url shows the default photo. Otherwise the default photo is both the
        // placeholder and the error image.
        String url = UrlBuilder.resolveUrl(userInfo.getAvatar());
        if (TextUtils.isEmpty(url)) {
            binding.photo.setImageResource(R.mipmap.personal_edit_photo);
        } else {
            ImageRequest request = ImageLoaderManager.getInstance().
                    load(UrlBuilder.resolveUrl(url));
            request.error(R.mipmap.personal_edit_photo);
            request.placeholder(R.mipmap.personal_edit_photo);
            request.into(binding.photo);
        }
    }

    private void showAvatarDialog() {
        Dialogs dialog = Dialogs.newInstance();
        dialog.setLayoutRes(R.layout.layout_sheet_avatar);
        // Each button dismisses and destroys the sheet. The photo buttons first start the camera
        // or the gallery.
        dialog.setConvertListener(new ADialogsConvertListener() {
                    @Override
                    protected void convert(DialogHelper helper, ADialogs dialog) {
                        helper.getView(R.id.iv_close).setOnClickListener(v -> {
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                        helper.getView(R.id.tv_take_photo).setOnClickListener(v -> {
                            takePhoto();
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                        helper.getView(R.id.tv_select_photo).setOnClickListener(v -> {
                            pickGalleryImage();
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                    }
                });
        dialog.setShowBottom(true);
        dialog.setOutCancel(false);
        dialog.setDimAmount(0.7f);
        dialog.show(getSupportFragmentManager());
    }

    private void showGenderDialog() {
        Dialogs dialog = Dialogs.newInstance();
        dialog.setLayoutRes(R.layout.layout_sheet_gender);
        dialog.setConvertListener(new ADialogsConvertListener() {
                    @Override
                    protected void convert(DialogHelper helper, ADialogs dialog) {
                        helper.getView(R.id.iv_close).setOnClickListener(v -> {
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                        TextView male = (TextView) helper.getView(R.id.tv_male);
                        TextView female = (TextView) helper.getView(R.id.tv_female);
                        // Highlights the current gender, where 0 is male and 1 is female. Any
                        // other value leaves both options unselected.
                        if (userInfo.getGender() == 0){
                            male.setSelected(true);
                        }else if(userInfo.getGender() == 1){
                            female.setSelected(true);
                        }

                        male.setOnClickListener(v -> {
                            onGenderSelected(0);
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                        female.setOnClickListener(v -> {
                            onGenderSelected(1);
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                    }
                });
        dialog.setShowBottom(true);
        dialog.setOutCancel(false);
        dialog.setDimAmount(0.7f);
        dialog.show(getSupportFragmentManager());
    }


    private void showUserInfo() {
        // Does nothing when no user was cached.
        if (userInfo != null) {
            showAvatar();

            binding.loginAccount.setRightText(userInfo.getAccount());
            binding.nickname.setRightText(userInfo.getNickName());
            binding.name.setRightText(userInfo.getRealName());
            binding.idNumber.setRightText(userInfo.getIdcard());
            // genderNames has two entries, so any gender other than 0 or 1 shows an empty value.
            binding.gender.setRightText(userInfo.getGender() == 0 || userInfo.getGender() == 1 ? genderNames[userInfo.getGender()] : "");
            binding.phone.setRightText(userInfo.getMobile());
            binding.companyOrSchool.setRightText(userInfo.getOrgName());
            binding.job.setRightText(userInfo.getPostName());
            binding.companyOrSchoolLocation.setRightText(userInfo.getOrgAddressPrefixName());
            // Shows at most the first two comma-separated interest names, joined by a comma. For
            // example, "a,b,c" shows "a,b" and "a" shows "a".
            String textStr = "";
            if (!TextUtils.isEmpty(userInfo.getInterestNames())){
                String[] interestArr = userInfo.getInterestNames().split(",");
                if (interestArr.length >= 2){
                    textStr = interestArr[0] + "," + interestArr[1];
                }else if (interestArr.length == 1){
                    textStr = interestArr[0];
                }
            }
            binding.myInterest.setRightText(textStr);
        }
    }

    private void showInterestDialog(){
        // Uses the same gating as showPostDialog: a tap with no list only starts loading.
        if (interestList == null){
            loadInterests();
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        Dialogs dialog = Dialogs.newInstance();
        dialog.setLayoutRes(R.layout.layout_sheet_interest);
        dialog.setConvertListener(new ADialogsConvertListener() {
                    @Override
                    protected void convert(DialogHelper helper, ADialogs dialog) {
                        RecyclerView rvInterest = (RecyclerView) helper.getView(R.id.rv_interest);
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(PersonalActivity.this);
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        // WRAP moves interest items onto further rows when they do not fit.
                        layoutManager.setFlexWrap(FlexWrap.WRAP);
                        rvInterest.setLayoutManager(layoutManager);

                        if (interestAdapter == null){
                            interestAdapter = new InterestAdapter();
                            interestAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Toggles both the bean's flag and its presence in
                                    // selectedInterests, then redraws only that item.
                                    DictionaryBean interestBean = interestList.get(position);
                                    if (interestBean.isSelected()){
                                        selectedInterests.remove(interestBean);
                                        interestBean.setSelected(false);
                                    }else{
                                        interestBean.setSelected(true);
                                        selectedInterests.add(interestBean);
                                    }
                                    interestAdapter.notifyItemChanged(position);
                                }
                            }, false);
                            interestAdapter.setData(interestList);
                        }
                        rvInterest.setAdapter(interestAdapter);

                        helper.getView(R.id.tv_ok).setOnClickListener(v -> {
                            // For example, ticking A (id 1), B (id 2) and C (id 3) gives the names
                            // "A、B" and the ids "1,2,3". With nothing ticked, both are sent as
                            // empty strings. The update is sent as type 10.
                            interestNamesBuilder.delete(0, interestNamesBuilder.length());
                            interestIdsBuilder.delete(0, interestIdsBuilder.length());
                            if (!selectedInterests.isEmpty()){
                                for (int i = 0; i < selectedInterests.size(); i++) {
                                    // only the first two names are shown, all ids are sent
                                    if (i <= 1){
                                        if (i != 0){
                                            interestNamesBuilder.append("、");
                                        }
                                        interestNamesBuilder.append(selectedInterests.get(i).getDictionaryValue());
                                    }
                                    interestIdsBuilder.append(selectedInterests.get(i).getId());
                                    if (i != selectedInterests.size() - 1) {
                                        interestIdsBuilder.append(",");
                                    }
                                }
                            }
                            editedInfo.setInterestIds(interestIdsBuilder.toString());
                            editedInfo.setInterestNames(interestNamesBuilder.toString());
                            getPresenter().updateUserInfo(editedInfo, 10);
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                        helper.getView(R.id.tv_cancel).setOnClickListener(v -> {
                            dialog.dismiss();
                            dialog.onDestroy();
                        });
                    }
                });
        dialog.setShowBottom(true);
        dialog.setHeight(390);
        dialog.setOutCancel(false);
        dialog.setDimAmount(0.7f);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Updates userInfo, editedInfo and the row directly, without a server call, and caches userInfo
     * for the next ModifyInfoActivity. Types 2, 3, 4 and 6 are handled; any other type changes
     * nothing here but still sets infoChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyMessage(ModifyUserInfoMessage messageBean){
        // A null message changes nothing. Any non-null message sets infoChanged, even one whose
        // type has no case.
        if (messageBean != null){
            infoChanged = true;
            switch (messageBean.getType()){
                case 2:
                    userInfo.setNickName(messageBean.getValue());
                    editedInfo.setNickName(messageBean.getValue());
                    binding.nickname.setRightText(messageBean.getValue());
                    break;
                case 3:
                    userInfo.setRealName(messageBean.getValue());
                    editedInfo.setRealName(messageBean.getValue());
                    binding.name.setRightText(messageBean.getValue());
                    break;
                case 4:
                    userInfo.setIdcard(messageBean.getValue());
                    editedInfo.setIdcard(messageBean.getValue());
                    binding.idNumber.setRightText(messageBean.getValue());
                    break;
                case 6:
                    userInfo.setMobile(messageBean.getValue());
                    editedInfo.setMobile(messageBean.getValue());
                    binding.phone.setRightText(messageBean.getValue());
                    break;
            }
            SpUtils.getInstance().saveObject(userInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyOrganMessage(CompanyOrSchoolBean bean){
        if (bean != null) {
            editedInfo.setOrgName(bean.getOrgName());
            editedInfo.setOrgId(bean.getId());
            editedInfo.setOrgAddressPrefixName(bean.getAddressPrefixName());
            getPresenter().updateUserInfo(editedInfo, 7);
        }
    }

    @Override
    public void onDestroy() {
        // The refresh is posted before teardown, and only when a field was changed. The unregister
        // pairs with the register at the end of initView.
        if (infoChanged){
            EventBus.getDefault().post(new RefreshEmptyMessage());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // If the clone fails, editedInfo stays null and only the stack trace is printed.
        userInfo = SpUtils.getInstance().getBean(UserInfoBean.class);
        try {
            editedInfo = userInfo != null ? userInfo.clone() : null;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        selectedInterestIds = new ArrayList<>();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getInterestIds())){
            // For example, "3,7" becomes the ids "3" and "7".
            String[] interestArr = userInfo.getInterestIds().split(",");
            selectedInterestIds.addAll(Arrays.asList(interestArr));
        }

        selectedInterests = new ArrayList<>();
        interestNamesBuilder = new StringBuilder();
        interestIdsBuilder = new StringBuilder();

        // Registers for modifyMessage and modifyOrganMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.cvPhoto.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                showAvatarDialog();
            }
        });
        binding.nickname.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Each text editor starts from the confirmed value in userInfo, not from
                // editedInfo.
                ModifyInfoActivity.openNickNameEditor(PersonalActivity.this, userInfo.getNickName());
            }
        });
        binding.name.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                ModifyInfoActivity.openRealNameEditor(PersonalActivity.this, userInfo.getRealName());
            }
        });
        binding.idNumber.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                ModifyInfoActivity.openIdCardEditor(PersonalActivity.this, userInfo.getIdcard());
            }
        });
        binding.gender.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                showGenderDialog();
            }
        });
        binding.phone.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                openModifyPhone();
            }
        });
        binding.companyOrSchool.setOnClickListener(v -> {
            // Opens the organisation picker with no extras.
            Intent intent = new Intent(this, ModifyOrganActivity.class);
            startActivity(intent);
        });
        binding.job.setOnClickListener(v -> {
            showPostDialog();
        });
        binding.myInterest.setOnClickListener(v -> {
            showInterestDialog();
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder titleBuilder = new ItemCell.Builder(this);
        titleBuilder.setLeftIconRes(R.mipmap.title_main);
        titleBuilder.setTitle(getString(R.string.modify_user_info));
        titleBuilder.showBottom();
        titleBuilder.build();
        ImmersionBar.with(this).titleBar(findViewById(R.id.toolbar_layout))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();

        // Fills the rows and then starts both dictionary loads, so the post and interest dialogs
        // can open on the first tap once the loads finish.
        showUserInfo();
        loadPosts();
        loadInterests();
    }

    private void saveGender(int gender){
        editedInfo.setGender(gender);
        getPresenter().updateUserInfo(editedInfo, 5);
    }

    private void onGenderSelected(int position){
        // Choosing the gender that is already saved sends nothing.
        if (userInfo.getGender() != position){
            saveGender(position);
        }
    }

    @Override
    protected ActivityPersonalBinding createBinding() {
        return ActivityPersonalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MineDataPresenter createPresenter() {
        return new MineDataPresenter();
    }

    @Override
    public void showListError(ApiException exception) {
        // roll the edited copy back to the saved state
        try {
            // The whole copy is replaced, so a failed update also drops any other pending edits in
            // editedInfo.
            editedInfo = userInfo.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.show(exception.message);
    }

    @Override
    public void showCount(int count) {
        // Copies only the field for this type from editedInfo into userInfo, refreshes its row and
        // caches the whole userInfo. Case 10 shows the names exactly as built at confirm.
        infoChanged = true;
        switch (count) {
            case 1:
                userInfo.setAvatar(editedInfo.getAvatar());
                showAvatar();
                break;
            case 2:
                userInfo.setNickName(editedInfo.getNickName());
                binding.nickname.setRightText(editedInfo.getNickName());
                break;
            case 3:
                userInfo.setRealName(editedInfo.getRealName());
                binding.name.setRightText(editedInfo.getRealName());
                break;
            case 4:
                userInfo.setIdcard(editedInfo.getIdcard());
                binding.idNumber.setRightText(editedInfo.getIdcard());
                break;
            case 5:
                userInfo.setGender(editedInfo.getGender());
                binding.gender.setRightText(genderNames[userInfo.getGender()]);
                break;
            case 7:
                userInfo.setOrgName(editedInfo.getOrgName());
                userInfo.setOrgId(editedInfo.getOrgId());
                userInfo.setOrgAddressPrefixName(editedInfo.getOrgAddressPrefixName());
                binding.companyOrSchool.setRightText(userInfo.getOrgName());
                binding.companyOrSchoolLocation.setRightText(userInfo.getOrgAddressPrefixName());
                break;
            case 8:
                userInfo.setPostId(editedInfo.getPostId());
                userInfo.setPostName(editedInfo.getPostName());
                binding.job.setRightText(userInfo.getPostName());
                break;
            case 10:
                userInfo.setInterestIds(editedInfo.getInterestIds());
                userInfo.setInterestNames(editedInfo.getInterestNames());
                binding.myInterest.setRightText(userInfo.getInterestNames());
                break;
        }
        SpUtils.getInstance().saveObject(userInfo);
    }

    @Override
    public void showDetailError(ApiException exception) {
        String message = getString(R.string.err_commit_fail);
        // An empty error message falls back to the generic commit failure text.
        if (!TextUtils.isEmpty(exception.message)){
            message = exception.message;
        }
        ToastUtil.show(message);
    }
}
