/*
 * Shows the detail page of one training, whose id and name come from the launching intent, with a
 * collapsing header, five content tabs, a share button and a sign-up button. initPresenter wires
 * the ViewPager2 and tabs, then asks the presenter to log in and to load the training. Presenter
 * callbacks (showHomeTrain, showTrainStatus, showUserInfo and the error callbacks) fill the
 * header, cache share data and drive the sign-up button through updateSignUpButton. Signing up
 * needs a login and then a loaded profile; missing profile fields are collected in a bottom dialog
 * before submitInfo is sent. The activity stays registered with EventBus from initPresenter until
 * onDestroy.
 */
package com.zalvator.jsnlpt.category;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHelper;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CommonIntroduceMessage;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.ProgramSignMessage;
import com.zalvator.jsnlpt.bean.TrainStatusBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.category.presenter.UserPresenter;
import com.zalvator.jsnlpt.category.view.UserView;
import com.zalvator.jsnlpt.databinding.ActivityTrainingDetailBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.jsnlpt.share.WxShareHelper;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.RequestParamUtils;
import com.zalvator.jsnlpt.util.StringUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.widget.AppBarStateListener;
import com.zalvator.jsnlpt.widget.TrainSignInputView;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements UserView so the presenter from createPresenter reports its results and errors back
 * through the show* callbacks below.
 */
public class TrainingDetailActivity
    extends BaseMvpActivity<ActivityTrainingDetailBinding, UserPresenter>
    implements UserView {

  /**
   * Resolved cover URL set in showHomeTrain; shareTo loads from it again when no share bitmap has
   * been cached yet.
   */
  private String coverImageUrl;
  /**
   * Full cover bitmap; null until one of the two Glide loads delivers the cover.
   */
  private Bitmap coverBitmap;
  /**
   * Copy of the cover passed through UiHelper.compressBitmap and handed to the share call; a null
   * here makes shareTo try the download first.
   */
  private Bitmap shareBitmap;
  /**
   * Set in showHomeTrain from the key title, falling back to the training name when the key title
   * is empty.
   */
  private String shareTitle;
  private String shareDesc;
  private String trainingId;
  private String trainingName;
  /**
   * Guard so repeated sign-up taps send only one profile request; cleared by showUserInfo and
   * showAvatarError.
   */
  private boolean loadingUserInfo;
  /**
   * Profile used by signUp; null until showUserInfo delivers it, and edited in place by the
   * completion dialog.
   */
  private UserInfoBean userInfo;
  private TrainingDetailPageAdapter pageAdapter;
  /**
   * When true, status 1 renders as already signed up instead of an active button; set from
   * applyFlag in showHomeTrain and by showAvatar.
   */
  private boolean applied;

  @Override
  protected void initView() {
    super.initView();
    // Either extra may be null; an empty name means showHomeTrain fills the titles from the server
    // response instead.
    this.trainingId = this.getIntent().getStringExtra("training_id");
    this.trainingName = this.getIntent().getStringExtra("training_name");
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    this.binding.back.setOnClickListener(view -> this.finish());
    // Switches the toolbar between two looks as the header collapses: white background with dark
    // icons and status-bar text, or transparent with white icons.
    this.binding.appBar.addOnOffsetChangedListener(new AppBarStateListener() {
      @Override
      public void onStateChanged(AppBarLayout appBarLayout, State state,
          int verticalOffset) {
        // Uses the absolute offset because the offset is negative while collapsing; for example,
        // if dpToPx(200) gives 600 and the offset is -650, then 650 >= 600 and the white look
        // applies.
        if ((Math.abs(verticalOffset) >= UiHelper.dpToPx(200.0F))) {
          ImmersionBar.with(TrainingDetailActivity.this)
              .statusBarDarkFont(true)
              .init();
          TrainingDetailActivity.this.binding.toolbarTitle.setVisibility(
              View.VISIBLE);
          TrainingDetailActivity.this.binding.back.setImageResource(
              R.drawable.common_back_dark_icon);
          TrainingDetailActivity.this.binding.share.setImageResource(
              R.drawable.training_share_black);
          TrainingDetailActivity.this.binding.toolbar
              .setBackgroundColor(
                  ContextCompat.getColor(TrainingDetailActivity.this,
                      R.color.white));
          // Returns so the expanded-state styling below does not override the collapsed look.
          return;
        }
        ImmersionBar.with(TrainingDetailActivity.this)
            .statusBarDarkFont(false)
            .init();
        TrainingDetailActivity.this.binding.toolbarTitle.setVisibility(
            View.GONE);
        TrainingDetailActivity.this.binding.back.setImageResource(
            R.drawable.common_back_icon);
        TrainingDetailActivity.this.binding.share.setImageResource(
            R.drawable.training_share_white);
        TrainingDetailActivity.this.binding.toolbar
            .setBackgroundColor(
                ContextCompat.getColor(TrainingDetailActivity.this,
                    R.color.transparent));
      }
    });
    // Initial listener only; updateSignUpButton replaces or removes it once the sign-up state is
    // known.
    this.binding.signUp.setOnClickListener(new ClickListener() {
      @Override
      public void onSingleClick(View v) {
        TrainingDetailActivity.this.signUp();
      }
    });
    this.binding.share.setOnClickListener(new ClickListener() {
      @Override
      public void onSingleClick(View v) {
        TrainingDetailActivity.this.showShareDialog();
      }
    });
  }

  @Override
  protected void initPresenter() {
    super.initPresenter();
    ImmersionBar.with(this)
        .titleBar(this.binding.toolbar)
        .init();
    // Paired with the unregister in onDestroy; EventBus rejects a second registration of the same
    // subscriber, so this must run once per instance.
    EventBus.getDefault().register(this);
    if (!TextUtils.isEmpty(trainingName)) {
      this.binding.toolbarTitle.setText(trainingName);
      this.binding.name.setText(trainingName);
    }
    // The adapter is built with the training id, so every tab fragment loads the same training.
    this.pageAdapter = new TrainingDetailPageAdapter(this, trainingId);
    this.binding.viewpager.setAdapter(this.pageAdapter);
    // Tab text comes from the adapter's title list, by position.
    new TabLayoutMediator(this.binding.tabLayout, this.binding.viewpager, true,
        (tab, position) -> tab.setText(this.pageAdapter
            .getTitles().get(position))).attach();
    // ViewPager2's first child is its internal RecyclerView; turning off over-scroll removes the
    // edge glow on the pages.
    View child = this.binding.viewpager.getChildAt(0);
    if (child instanceof RecyclerView) {
      child.setOverScrollMode(
          View.OVER_SCROLL_NEVER);
    }
    // Rebuilds the tabs with custom views so their titles use the tab_item layout at 15dp.
    this.setupTabs(this.pageAdapter.getTitles());
    // Both requests go out together; each answers through its own callback, showHomeTrain for the
    // training and the UserView callbacks for the rest.
    this.getPresenter()
        .login(RequestParamUtils.buildParams(true), trainingId);
    this.getPresenter().loadHomeTrain(trainingId);
  }

  /**
   * With no cached share bitmap but a known cover URL, it downloads the cover and shares once it
   * is ready. Otherwise it shares at once, with a null image when there is no cover. The scene
   * value is passed through unchanged: 0 from the wx button and 1 from the timeline button.
   */
  private void shareTo(final int scene) {
    if ((this.shareBitmap == null) && !TextUtils.isEmpty(coverImageUrl)) {
      Glide.with(this)
          .load(coverImageUrl)
          .into(
              new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                    @Nullable Transition<? super Drawable> transition) {
                  // The cast expects Glide to deliver a BitmapDrawable; caching both bitmaps here
                  // sends later shares straight to the else branch.
                  coverBitmap = ((BitmapDrawable)resource).getBitmap();
                  shareBitmap = UiHelper.compressBitmap(coverBitmap,
                      32768L);
                  WxShareHelper.shareWebpage(TrainingDetailActivity
                          .this, "",
                      UrlBuilder.projectDetailUrl(trainingId),
                      shareTitle, shareDesc, shareBitmap, scene);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                // If the download fails, no share call is made for this tap.
                @Override
                public void onLoadFailed(@Nullable Drawable error) {
                  super.onLoadFailed(error);
                }
              });
    }
    else {
      WxShareHelper.shareWebpage(this, "",
          UrlBuilder.projectDetailUrl(trainingId),
          shareTitle, shareDesc, shareBitmap, scene);
    }
  }

  /**
   * Inflates without a parent, so the TabLayout supplies the layout params when the view becomes
   * the tab's custom view.
   */
  private View createTabView(String title) {
    View tab =
        LayoutInflater.from(this).inflate(R.layout.tab_item, null);
    TextView textView = tab.findViewById(R.id.title);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    textView.setText(title);
    return tab;
  }

  /**
   * An offscreen limit equal to the tab count (five from the adapter) keeps every page alive on
   * either side of the current one.
   */
  private void setupTabs(ArrayList<String> tabs) {
    this.binding.viewpager.setOffscreenPageLimit(tabs.size());
    this.binding.tabLayout.removeAllTabs();
    // Each tab is added first and then fetched back by index so its custom view can be set; the
    // null check covers getTabAt returning nothing.
    for (int i = 0; i < tabs.size(); i++) {
      this.binding.tabLayout
          .addTab(this.binding.tabLayout.newTab()
              .setText(tabs.get(i)));
      TabLayout.Tab tab =
          this.binding.tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(createTabView(tabs.get(i)));
      }
    }
  }

  @Override
  protected UserPresenter createPresenter() {
    return new UserPresenter();
  }

  @Override
  public void hideLoading() {

  }

  @Override
  protected ActivityTrainingDetailBinding createBinding() {
    return ActivityTrainingDetailBinding
        .inflate(getLayoutInflater());
  }

  @Override
  public void showStatusError(ApiException e) {
    ToastUtil.show(e.message);
  }

  @Override
  public void showSaveError(ApiException e) {

  }

  @Override
  public void showUserError(ApiException e) {
    ToastUtil.show(e.message);
  }

  /**
   * Logs the failure and falls back to state 1, so the button still reflects the applied flag and
   * stays usable when the user has not applied.
   */
  @Override
  public void showProfileError(ApiException e) {
    Logger.d(e.message);
    this.updateSignUpButton(1);
  }

  /**
   * Marks the user as applied, so state 1 renders the disabled already-signed-up label.
   */
  @Override
  public void showAvatar(String path) {
    this.applied = true;
    this.updateSignUpButton(1);
  }

  @Override
  public void showAvatarError(ApiException e) {
    // Clears the loading guard so the next sign-up tap can request the profile again.
    this.loadingUserInfo = false;
    ToastUtil.show(e.message);
  }

  /**
   * Returns early while a profile request is already in flight.
   */
  private void loadUserInfo() {
    if (this.loadingUserInfo) {
      return;
    }
    this.loadingUserInfo = true;
    this.getPresenter().loadUserInfo();
  }

  /**
   * Runs in three stages: send a guest to login, fetch a missing profile, then submit directly or
   * first collect the missing fields in a dialog.
   */
  private void signUp() {
    if (!AppGlobals.isLoggedIn()) {
      // Checks before and inside the lock so rapid taps start at most one login screen.
      if (AppManager.getInstance()
          .getActivity(AccountLoginActivity.class) == null) {
        synchronized (AppManager.class) {
          if (AppManager.getInstance()
              .getActivity(AccountLoginActivity.class) == null) {
            AppManager.getInstance()
                .startActivity(AccountLoginActivity.class);
          }
        }
      }
      return;
    }
    // showUserInfo calls signUp again when the profile arrives, so this tap completes without a
    // second tap.
    if (this.userInfo == null) {
      this.loadUserInfo();
      return;
    }
    String departmentName = this.userInfo.getDepartmentName();
    final String email = this.userInfo.getEmail();
    final String wechat = this.userInfo.getWeChat();
    final String officeTel = this.userInfo.getOfficeTel();
    // All four fields must be non-empty to skip the dialog; for example, an empty email alone
    // opens it.
    boolean missingInfo = TextUtils.isEmpty(departmentName) ||
        TextUtils.isEmpty(email) ||
        TextUtils.isEmpty(wechat) ||
        TextUtils.isEmpty(officeTel);
    if (!missingInfo) {
      this.getPresenter().submitInfo(trainingId,
          departmentName, email, this.userInfo.getOrgId(), officeTel,
          wechat);
    }
    else {
      Dialogs dialog = Dialogs.newInstance();
      dialog.setLayoutRes(R.layout.dialog_complete_profile);
      dialog.setConvertListener(new ADialogsConvertListener() {
        @Override
        protected void convert(DialogHelper helper,
            ADialogs dialog) {
          TrainSignInputView department =
              (TrainSignInputView) helper.getView(R.id.department);
          TrainSignInputView phone =
              (TrainSignInputView) helper.getView(R.id.phone);
          TrainSignInputView email =
              (TrainSignInputView) helper.getView(R.id.email);
          TrainSignInputView wechat =
              (TrainSignInputView) helper.getView(R.id.wechat);
          // Null fields are shown as empty text.
          department
              .setText(TrainingDetailActivity.this.userInfo
                  .getDepartmentName() == null ? "" :
                  TrainingDetailActivity.this.userInfo
                      .getDepartmentName());
          phone.setText(TrainingDetailActivity.this.userInfo
              .getOfficeTel() == null ? "" :
              TrainingDetailActivity.this.userInfo
                  .getOfficeTel());
          email.setText(
              TrainingDetailActivity.this.userInfo.getEmail() ==
                  null ? "" : TrainingDetailActivity
                  .this.userInfo.getEmail());
          wechat.setText(TrainingDetailActivity
              .this.userInfo.getWeChat() == null ? "" :
              TrainingDetailActivity.this.userInfo.getWeChat());
          // Cancel and close behave the same: hide the keyboard and dismiss without saving.
          helper.getView(R.id.cancel)
              .setOnClickListener(
                  view -> {
                    KeyboardUtils.hideSoftInput(TrainingDetailActivity.this);
                    dialog.dismiss();
                    dialog.onDestroy();
                  });
          helper.getView(R.id.close)
              .setOnClickListener(
                  view -> {
                    KeyboardUtils.hideSoftInput(TrainingDetailActivity.this);
                    dialog.dismiss();
                    dialog.onDestroy();
                  });
          // Checks fields in order and stops at the first failure, focusing that field and showing
          // a toast. Department and email are required and the email must be valid. Phone and
          // WeChat may be empty, but must be valid when filled in.
          helper.getView(R.id.save).setOnClickListener(
              view -> {
                String departmentName = department.getText();
                if (TextUtils.isEmpty(departmentName)) {
                  department.getEdit().requestFocus();
                  ToastUtil.show(R.string.department_not_ready);
                  return;
                }
                String officeTel = phone.getText();
                if (!TextUtils.isEmpty(officeTel) &&
                    !StringUtils.isValidPhone(officeTel)) {
                  phone.getEdit().requestFocus();
                  ToastUtil.show(R.string.validate_phone);
                  return;
                }
                final String emailText = email.getText();
                if (TextUtils.isEmpty(emailText)) {
                  ToastUtil.show(R.string.email_not_ready);
                  email.getEdit()
                      .requestFocus();
                  return;
                }
                else {
                  if (!StringUtils.isValidEmail(emailText)) {
                    email.getEdit()
                        .requestFocus();
                    ToastUtil.show(R.string.email_warning);
                    return;
                  }
                }
                String wechatText = wechat.getText();
                if (!TextUtils.isEmpty(wechatText) &&
                    !StringUtils.isValidWeChat(wechatText)) {
                  wechat.getEdit()
                      .requestFocus();
                  ToastUtil.show(R.string.wechat_warning);
                  return;
                }
                // Writes the edited values back into the cached profile, so a later signUp finds
                // every field filled in and skips this dialog.
                TrainingDetailActivity.this.userInfo.setEmail(emailText);
                TrainingDetailActivity.this.userInfo.setWeChat(wechatText);
                TrainingDetailActivity.this.userInfo
                    .setOfficeTel(officeTel);
                TrainingDetailActivity.this.userInfo
                    .setDepartmentName(departmentName);
                // Sends the sign-up and the profile update as two separate presenter calls.
                TrainingDetailActivity.this.getPresenter()
                    .submitInfo(trainingId, departmentName, emailText,
                        userInfo.getOrgId(), officeTel, wechatText);
                TrainingDetailActivity.this.getPresenter()
                    .updateUserInfo(userInfo);
                KeyboardUtils.hideSoftInput(TrainingDetailActivity.this);
                dialog.dismiss();
                dialog.onDestroy();
              });
        }
      });
      dialog.setShowBottom(true);
      dialog.setWidth(UiHelper
          .pxToDp((int)(UiHelper.getScreenHeight(this) * 0.9)));
      dialog.setOutCancel(false);
      dialog.setDimAmount(0.7f);
      dialog.show(getSupportFragmentManager());
    }
  }

  /**
   * Posts the state first so other subscribers see the same value. 0 means stopped, 1 means open
   * or already signed up depending on applied, and any other value means ended; for example,
   * status 2 takes the default branch and disables the button.
   */
  private void updateSignUpButton(int enable) {
    EventBus.getDefault().post(new ProgramSignMessage(enable, trainingId));
    switch (enable) {
      case 0:
        this.binding.signUp.setText(R.string.common_stopped);
        this.binding.signUp.setOnClickListener(null);
        this.binding.signUp.setEnabled(false);
        break;
      case 1:
        if (this.applied) {
          this.binding.signUp.setText(R.string.already_signed_up);
          this.binding.signUp.setOnClickListener(null);
          this.binding.signUp.setEnabled(false);
        }
        else {
          this.binding.signUp.setEnabled(true);
          this.binding.signUp.setText(R.string.common_sign_up);
          // Attaches the listener again because the stopped and ended states clear it.
          this.binding.signUp.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
              TrainingDetailActivity.this.signUp();
            }
          });
        }
        break;
      default:
        this.binding.signUp.setText(R.string.common_ended);
        this.binding.signUp.setOnClickListener(null);
        this.binding.signUp.setEnabled(false);
    }
  }

  /**
   * Offers two share targets: wx passes scene 0 and timeline passes scene 1 to shareTo. Each
   * button closes the dialog after starting the share.
   */
  private void showShareDialog() {
    Dialogs dialog = Dialogs.newInstance();
    dialog.setLayoutRes(R.layout.dialog_share);
    dialog.setConvertListener(new ADialogsConvertListener() {
      @Override
      protected void convert(DialogHelper helper, ADialogs dialog) {
        helper.getView(R.id.close)
            .setOnClickListener(
                view -> {
                  dialog.dismiss();
                  dialog.onDestroy();
                });
        helper.getView(R.id.wx).setOnClickListener(
            view -> {
              TrainingDetailActivity.this.shareTo(0);
              dialog.dismiss();
              dialog.onDestroy();
            });
        helper.getView(R.id.timeline).setOnClickListener(
            view -> {
              TrainingDetailActivity.this.shareTo(1);
              dialog.dismiss();
              dialog.onDestroy();
            });
      }
    });
    dialog.setShowBottom(true);
    dialog.show(getSupportFragmentManager());
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Refreshes the sign-up state after login; subscribed on the main thread because the result
   * changes the button.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void loginOk(LoginSuccessMessage message) {
    this.getPresenter().loadTrainStatus(trainingId);
  }

  /**
   * Clears the guard and runs signUp again, completing the tap that caused the load.
   */
  @Override
  public void showUserInfo(UserInfoBean info) {
    this.userInfo = info;
    this.loadingUserInfo = false;
    this.signUp();
  }

  @Override
  public void showHomeTrain(HomeTrainBean introduce) {
    this.applied = (1 == introduce.getApplyFlag()) ? true : false;
    if (AppGlobals.isLoggedIn()) {
      this.getPresenter()
          .loadTrainStatus(this.trainingId);
    }
    else {
      this.updateSignUpButton(1);
    }
    // Uses the server name only when no name came in the intent.
    if (TextUtils.isEmpty(trainingName)) {
      this.binding.toolbarTitle
          .setText(introduce.getTrainingName());
      this.binding.name.setText(introduce.getTrainingName());
    }
    // 会议介绍发给 会议简介figment
    String trainingIntroduce = introduce.getTrainingIntroduce();
    // Sends the introduction text together with the training id, and only when the text is
    // non-empty.
    if (!TextUtils.isEmpty(trainingIntroduce)) {
      EventBus.getDefault().post(new CommonIntroduceMessage(trainingIntroduce, trainingId));
    }
    if (TextUtils.isEmpty(introduce.getAddress())) {
      this.binding.location.setVisibility(View.GONE);
    }
    else {
      this.binding.location.setVisibility(View.VISIBLE);
      this.binding.location.setText(
          this.getString(R.string.project_address_hint, introduce.getAddress()));
    }
    // Joins start and end with " ~ " into a single time range.
    this.binding.time.setText(
        this.getString(R.string.project_time_hint, introduce.getTrainingStartTime() + " ~ " + introduce.getTrainingEndTime()));

    String commentScore = introduce.getCommentScore();
    // UiHelper maps the score string onto the five stars using the empty, full and half-star
    // drawables.
    UiHelper.setRatingImages(
        this.binding.starOne,
        this.binding.starTwo,
        this.binding.starThree,
        this.binding.starFour,
        this.binding.starFive,
        R.drawable.comment_empty_star,
        R.drawable.comment_yellow_star,
        R.drawable.comment_yellow_half_star,
        commentScore);
    this.coverImageUrl =
        UrlBuilder.resolveUrl(introduce.getCoverImageUrl());
    // Two loads start: ImageRequest shows the cover in the header with a gray placeholder, and the
    // Glide target prepares shareBitmap so a later share can skip the download.
    if (!TextUtils.isEmpty(coverImageUrl)) {
      ImageRequest request =
          ImageLoaderManager.getInstance().load(coverImageUrl);
      request.error(R.drawable.default_image_ratio_gray);
      request.placeholder(R.drawable.default_image_ratio_gray);
      request.into(this.binding.picture);
      Glide.with(this)
          .load(coverImageUrl)
          .into(
              new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                    @Nullable Transition<? super Drawable> transition) {
                  coverBitmap = ((BitmapDrawable)resource).getBitmap();
                  shareBitmap = UiHelper.compressBitmap(coverBitmap,
                      32768L);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(@Nullable Drawable error) {
                  super.onLoadFailed(error);
                }
              });
    }
    String keyTitle = introduce.getKeyTitle();
    this.shareTitle =
        !TextUtils.isEmpty(keyTitle) ? keyTitle :
            introduce.getTrainingName();
    this.shareDesc = introduce.getKeyDesc();
    // The share button is made visible only here, after the title and description have been set.
    this.binding.share.setVisibility(View.VISIBLE);
  }

  @Override
  public void showTrainStatus(TrainStatusBean status) {
    if (status == null) {
      this.updateSignUpButton(1);
    }
    else {
      this.updateSignUpButton(status.getStatus());
    }
  }
}
