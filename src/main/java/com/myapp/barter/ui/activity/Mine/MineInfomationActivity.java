/*
 * Shows the signed-in user's avatar, nickname and mobile number from stored user info, and lets
 * the user change the avatar or open the nickname, password and phone screens. An avatar change
 * runs in stages. onClick offers camera or gallery in a bottom dialog, and onActivityResult passes
 * each compressed image file to the view model's uploadHead. uploadHeadResult then hands the
 * returned URL to changeAvatar, and changeAvatarResult shows the new picture from the local file
 * kept in loading_img and broadcasts UPDATE_USER_AVATAR. The view model is created in initView and
 * every result callback uses it. Nickname changes arrive as an UPDATE_USER_NAME event in
 * receiveEvent.
 */
package com.myapp.barter.ui.activity.Mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.myapp.barter.AppContext;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.CircleDialogHelper;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.PermissionHelper;
import com.myapp.barter.core.helper.SharedPreferenceHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.bean.UploadFileBean;
import com.myapp.barter.ui.bean.UserInfoBean;
import com.myapp.barter.ui.mvvm.view.MineInfomationView;
import com.myapp.barter.ui.mvvm.viewmode.MineInfomationViewMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the MineInfomationView for its view model, which reports upload results, avatar-change
 * results and progress back through the overridden callbacks below.
 */
public class MineInfomationActivity extends BaseActivity implements MineInfomationView {

    @BindView(R.id.head_management_layout)
    RelativeLayout head_management_layout;
    @BindView(R.id.username_management_layout)
    RelativeLayout username_management_layout;
    @BindView(R.id.setting_password_layout)
    RelativeLayout setting_password_layout;
    @BindView(R.id.binding_phone_layout)
    RelativeLayout binding_phone_layout;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Each picker result replaces this list as a whole, and it is read only by the loop that
     * follows.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local compressed path of the last image sent to uploadHead. changeAvatarResult decodes this
     * file to show the new avatar instead of loading the uploaded URL, so it must still point at
     * the uploaded image when that callback runs.
     */
    private String loading_img;

    private UserInfoBean mUserInfoBean;
    private MineInfomationViewMode mMineInfomationViewMode;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_mine_infomation));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_infomation;
    }

    @Override
    public void initView() {
        // When no user info is stored, mUserInfoBean stays null and the header views keep their
        // layout defaults, but the view model is still created below.
        if (SharedPreferenceHelper.getUserInfo(AppContext.getContext()) != null){

            mUserInfoBean = SharedPreferenceHelper.getUserInfo(AppContext.getContext());

            GlideHelper.loadImageView(this, mUserInfoBean.getUser().getAvatar(), imgHead);
            tv_username.setText(mUserInfoBean.getUser().getNickname());
            tv_phone.setText(mUserInfoBean.getUser().getMobile());
        }

        // Every upload and avatar callback in this class calls through this field, so it has to
        // exist before any picker result comes back.
        mMineInfomationViewMode = new MineInfomationViewMode(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so that receiveEvent below can get the nickname update sent from the rename
        // screen.
        return true;
    }

    /**
     * The tapped row is found by comparing the view with the bound fields, so each id listed here
     * must belong to one of the four rows tested below.
     */
    @OnClick({R.id.head_management_layout, R.id.username_management_layout, R.id.setting_password_layout,
                R.id.binding_phone_layout})
    public void onClick(View v){

        if (v == head_management_layout){
            // In the head_check dialog, position 0 opens the camera and any other position opens
            // the gallery.
            CircleDialogHelper.ShowBottomDialog(this, getResources().getStringArray(R.array.head_check),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0){

                                // The camera opens only when RequestPermisson returns true;
                                // otherwise this tap opens nothing and the user has to choose
                                // again.
                                if (new PermissionHelper().RequestPermisson(MineInfomationActivity.this,
                                        Manifest.permission.CAMERA)) {
                                    // Request code 909 is matched by the 909 case in
                                    // onActivityResult. compress(true) matters because only
                                    // compressed media are uploaded there.
                                    PictureSelector.create(MineInfomationActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(909);
                                }
                            }else {

                                if (new PermissionHelper().RequestPermisson(MineInfomationActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // Single selection with request code CHOOSE_REQUEST, which
                                    // must match its case in onActivityResult.
                                    PictureSelector.create(MineInfomationActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .compress(true)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);

                                }
                            }
                        }
                    });

        }else if (v == username_management_layout){

            // Each of the three settings screens opens with the same right-slide animation pair.
            startActivity(new Intent(this, UserNameChangeActivity.class));
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);

        }else if (v == setting_password_layout){

            startActivity(new Intent(this, SettingPasswordActivity.class));
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);

        }else if (v == binding_phone_layout){

            startActivity(new Intent(this, SettingPhoneActivity.class));
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        }

    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and so is any request code other than the two cases below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Every compressed item starts its own upload and overwrites loading_img,
                    // while an item without compression is skipped without any message.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {

                            loading_img = media.getCompressPath();
                            mMineInfomationViewMode.uploadHead(new File(media.getCompressPath()));
                        }
                    }
                    break;
                // The camera result takes the same path as the gallery result.
                case 909:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {

                            loading_img = media.getCompressPath();
                            mMineInfomationViewMode.uploadHead(new File(media.getCompressPath()));
                        }
                    }
                    break;
            }


        }
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // UPDATE_USER_NAME carries the new nickname as a String; any other payload type throws
        // ClassCastException.
        if (event.getCode() == EventCode.Code.UPDATE_USER_NAME){

            tv_username.setText((String) event.getEventMessage());

        }
    }

    @Override
    public void uploadHeadResult(Object result) {
        // Success is read from the response JSON. On success, the url from UploadFileBean is
        // passed to changeAvatar, so the profile avatar changes only after the file upload
        // succeeds. On failure, the server's msg field is shown.
        if (GsonHelper.GsonToBoolean(result.toString())){

            UploadFileBean uploadFileBean = GsonHelper.GsonToBean(result.toString(), UploadFileBean.class);

            mMineInfomationViewMode.changeAvatar(uploadFileBean.getUrl());

        }else {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
        }
    }

    @Override
    public void changeAvatarResult(Object result) {
        // Same success test as uploadHeadResult. Here success means the profile now points at the
        // new avatar.
        if (GsonHelper.GsonToBoolean(result.toString())){
            ToastyHelper.toastyNormal(this, "头像上传成功");
            // Sends UPDATE_USER_AVATAR so other receivers learn that the avatar changed.
            EventBusHelper.sendEvent(new Event(EventCode.Code.UPDATE_USER_AVATAR));

            // decodeFile returns null for a missing or unreadable file, and in that case the head
            // image view is cleared instead of updated.
            Bitmap bm = BitmapFactory.decodeFile(loading_img);
            imgHead.setImageBitmap(bm);

        }else {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
        }
    }

    /**
     * hud comes from BaseActivity. The view model decides when the show and hide calls happen.
     */
    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    /**
     * Also used above to show the server's msg text after a failed upload or avatar change.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
    }
}
