/*
 * Login screen that swaps between an account-login fragment and a code-login fragment in one
 * container, with the two selectable tabs as switches. Each fragment is created on first use,
 * added once and tracked in a list, so showing one hides all the others. Their references are
 * saved in onSaveInstanceState and looked up again in initData, so a recreated activity reuses
 * them instead of stacking new copies. Leaving the screen, through the dialog's right button or
 * the back key, clears any logged-in state before finishing.
 */
package com.zalvator.jsnlpt.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.zalvator.jsnlpt.R;

import com.zalvator.baselibrary.widget.DialogBuilder;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.baselibrary.mvp.BaseActivity;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.api.AppNetworkConfig;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.databinding.ActivityAccountLoginBinding;
import com.zalvator.jsnlpt.login.fragment.AccountLoginFragment;
import com.zalvator.jsnlpt.login.fragment.CodeLoginFragment;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.network.base.BaseNetworkClient;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountLoginActivity extends BaseActivity<ActivityAccountLoginBinding> {

    /**
     * Holds each fragment added to the container; showOnly hides every entry except its target.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private AccountLoginFragment accountFragment;
    private CodeLoginFragment codeFragment;

    private void addFragment(Fragment fragment) {
        // The isAdded guard keeps an already attached fragment, such as one restored in initData,
        // from being added or listed a second time.
        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commitAllowingStateLoss();
            fragments.add(fragment);
        }
    }

    private void showOnly(Fragment fragment) {
        for (Fragment f : fragments) {
            if (f == fragment) continue;
            // Each hide is its own transaction, committed before the show.
            getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    private void showAccountLogin() {
        // Tab selection is set before the fragment swap so the highlighted tab follows the visible
        // form.
        binding.loginByCode.setSelected(false);
        binding.loginByAccount.setSelected(true);
        if (accountFragment == null) accountFragment = new AccountLoginFragment();
        addFragment(accountFragment);
        showOnly(accountFragment);
    }

    private void showCodeLogin() {
        binding.loginByCode.setSelected(true);
        binding.loginByAccount.setSelected(false);
        if (codeFragment == null) codeFragment = new CodeLoginFragment();
        addFragment(codeFragment);
        showOnly(codeFragment);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        
        if (bundle != null) {
            // These keys must match the ones written in onSaveInstanceState; a missing entry comes
            // back null and addToList skips it.
            accountFragment = (AccountLoginFragment) getSupportFragmentManager().getFragment(bundle, "account_fragment_key");
            codeFragment = (CodeLoginFragment) getSupportFragmentManager().getFragment(bundle, "code_fragment_key");
            addToList(accountFragment);
            addToList(codeFragment);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.loginByAccount.setOnClickListener(view -> {
            showAccountLogin();
        });

        binding.loginByCode.setOnClickListener(view -> {
            showCodeLogin();
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The dialog is built and shown as soon as the presenter step runs, with 12dp spacing
        // converted to pixels.
        DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
        builder.setBackgroundColor(Color.WHITE);
        builder.setIconRes(2131231043);
        builder.setSpacing(UiHelper.dpToPx(12.0F));
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen ends the login: clear the logged-in flag, user id and all stored
                // prefs, rebuild the network client and post the event. This mirrors the back-key
                // path in onKeyDown, so keep the two in step.
                if (AppGlobals.isLoggedIn()) {
                    AppGlobals.setLoggedIn(false);
                    AppGlobals.setUserId("");
                    SpUtils.getInstance().clear();
                    BaseNetworkClient.init(new AppNetworkConfig(App.instance));
                    EventBus.getDefault().post(new MainInfoMessage(1006));
                }
                finish();
            }
        });
        builder.show();


        ImmersionBar.with(this)
                .titleBar(findViewById(com.zalvator.jsnlpt.R.id.topControl))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The account form is the default view.
        showAccountLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppGlobals.isLoggedIn()) {
                AppGlobals.setLoggedIn(false);
                AppGlobals.setUserId("");
                SpUtils.getInstance().clear();
                BaseNetworkClient.init(new AppNetworkConfig(App.instance));
                EventBus.getDefault().post(new MainInfoMessage(1006));
            }
            finish();
        }
        // After the logout steps and finish, the key event still goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that were created are saved, so a tab that was never opened leaves its
        // key absent.
        if (accountFragment != null) getSupportFragmentManager().putFragment(outState, "account_fragment_key", accountFragment);
        if (codeFragment != null) getSupportFragmentManager().putFragment(outState, "code_fragment_key", codeFragment);
        super.onSaveInstanceState(outState);
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) fragments.add(fragment);
    }

    @Override
    protected ActivityAccountLoginBinding createBinding() {
        return ActivityAccountLoginBinding.inflate(getLayoutInflater());
    }

}
