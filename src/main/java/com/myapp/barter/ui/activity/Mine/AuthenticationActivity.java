/*
 * Collects a real name and photos of both sides of an ID card, then submits them through
 * AuthenticationViewMode. Tapping either card image records which side is being filled in
 * isPositive and opens a camera-or-gallery choice. The picked, compressed image is previewed on
 * that side and uploaded, and the URL from the upload reply is stored for whichever side
 * isPositive names when that reply arrives. Submit needs the name and both URLs; a successful
 * submit posts AUTH_SUCCESS and closes the screen.
 */
package com.myapp.barter.ui.activity.Mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.CircleDialogHelper;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.PermissionHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.bean.UploadFileBean;
import com.myapp.barter.ui.mvvm.view.AuthenticationView;
import com.myapp.barter.ui.mvvm.viewmode.AuthenticationViewMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity implements AuthenticationView {
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.image_idcard_positive)
    ImageView image_idcard_positive;
    @BindView(R.id.image_idcard_reverse)
    ImageView image_idcard_reverse;
    @BindView(R.id.btn_sumbit)
    Button btn_sumbit;

    /**
     * Replaced by each picker result; only its latest contents are kept.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private AuthenticationViewMode mAuthenticationViewMode;

    /**
     * Server URLs of the uploaded card images. They stay null until an upload reply succeeds, and
     * until then submit stays blocked.
     */
    private String idcard_positive;
    private String idcard_reverse;
    /**
     * Shared by the picker, its result and the upload reply. Each reads it when it runs, so a
     * reply is filed under whichever card was tapped most recently.
     */
    private boolean isPositive;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("实名认证");
    }

    @Override
    public void initView() {
        mAuthenticationViewMode=new AuthenticationViewMode(this);
    }

    @OnClick({R.id.image_idcard_positive, R.id.image_idcard_reverse, R.id.btn_sumbit})
    public void onClick(View view) {
        if (view == image_idcard_positive) {
            isPositive = true;
            addImage();
        } else if (view == image_idcard_reverse) {
            isPositive = false;
            addImage();
        } else if (view == btn_sumbit) {
            // The name is trimmed only for this check: a whitespace-only name is rejected, while
            // the value sent at submit is the text as typed.
            if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
                showLoadFailMsg("请输入姓名");
            } else if (TextUtils.isEmpty(idcard_positive)) {
                showLoadFailMsg("请上传身份证正面");
            } else if(TextUtils.isEmpty(idcard_reverse)){
                showLoadFailMsg("请上传身份证反面");
            }else {
                mAuthenticationViewMode.submitAuth(edit_name.getText().toString(),idcard_positive,idcard_reverse);
            }
        }
    }


    private void addImage() {
        // Position 0 of the head_check choices opens the camera; any other position opens the
        // gallery.
        CircleDialogHelper.ShowBottomDialog(this, getResources().getStringArray(R.array.head_check), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // If the permission helper returns false, nothing opens on this tap and the
                    // user has to choose again.
                    if (new PermissionHelper().RequestPermisson(AuthenticationActivity.this, Manifest.permission.CAMERA)) {
                        // Request codes 909 (camera) and CHOOSE_REQUEST (gallery) must match the
                        // cases in onActivityResult.
                        PictureSelector.create(AuthenticationActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(909);
                    }

                } else {
                    if (new PermissionHelper().RequestPermisson(AuthenticationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // SINGLE selection mode limits the gallery pick to one image.
                        PictureSelector.create(AuthenticationActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier preview and URL for that side untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only compressed entries are used: each is decoded from its compressed path
                    // for the preview, and that same file is uploaded.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(media.getCompressPath());
                            if (isPositive) {
                                image_idcard_positive.setImageBitmap(bitmap);

                            } else {
                                image_idcard_reverse.setImageBitmap(bitmap);
                            }
                            mAuthenticationViewMode.uploadImage(new File(media.getCompressPath()));
                        }
                    }
                    break;
                // The camera result is handled the same way as the gallery result above.
                case 909:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(media.getCompressPath());
                            if (isPositive) {
                                image_idcard_positive.setImageBitmap(bitmap);

                            } else {
                                image_idcard_reverse.setImageBitmap(bitmap);
                            }
                            mAuthenticationViewMode.uploadImage(new File(media.getCompressPath()));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void uploadHeadResult(Object object) {
        // On failure the stored URL for that side is left as it was, and the reply's msg is shown.
        if(GsonHelper.GsonToBoolean(object.toString())){
            UploadFileBean bean=GsonHelper.GsonToBean(object.toString(),UploadFileBean.class);
            // isPositive is read at this point, not when the upload began.
            if(isPositive){
                idcard_positive=bean.getUrl();
            }else{
                idcard_reverse=bean.getUrl();
            }
        }else{
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(),"msg"));
        }
    }

    @Override
    public void submitAuthResult(Object object) {
        if(GsonHelper.GsonToBoolean(object.toString())){
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(),"msg"));
            // Posts AUTH_SUCCESS before closing. The server's message is shown on success as well
            // as on failure.
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.AUTH_SUCCESS));
            finish();
        }else{
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(),"msg"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this,msg);
    }
}
