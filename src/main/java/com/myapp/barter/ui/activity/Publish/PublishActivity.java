/*
 * Form for publishing goods, or editing them when the intent carries a non-zero goods_id. initData
 * loads the categories, which build the category bottom sheet, and in edit mode it also loads the
 * goods details to fill the text fields. Picked images are uploaded one by one as they are chosen.
 * Each successful upload adds an entry to image_items, and that list is what the publish request
 * sends. The publish button checks the fields in a fixed order and sends the request only when
 * every check passes.
 */
package com.myapp.barter.ui.activity.Publish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.PermissionHelper;
import com.myapp.barter.core.helper.PictureSelectorHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.GridImageAdapter;
import com.myapp.barter.ui.adapter.PopwinAdapter;
import com.myapp.barter.ui.bean.CategoryBean;
import com.myapp.barter.ui.bean.ParentCategoryBean;
import com.myapp.barter.ui.bean.PublishDetailsBean;
import com.myapp.barter.ui.bean.SonCategoryBean;
import com.myapp.barter.ui.bean.UploadFileBean;
import com.myapp.barter.ui.mvvm.view.PublishView;
import com.myapp.barter.ui.mvvm.viewmode.PublishViewMode;
import com.myapp.barter.utils.Utils;
import com.myapp.barter.view.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener, PublishView {
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.edit_price)
    EditText edit_price;
    @BindView(R.id.edit_color)
    EditText edit_color;
    @BindView(R.id.edit_describe)
    EditText edit_describe;
    @BindView(R.id.edit_intention)
    EditText edit_intention;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    private GridImageAdapter adapter;
    /**
     * The same list is shown by the grid adapter and passed to the picker as the preselection. It
     * is replaced on every picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound for the picker and the grid adapter. minSelectNum below is the lower bound given
     * to the picker.
     */
    private int maxSelectNum = 9;
    private int minSelectNum = 1;
    /**
     * Server entries for uploaded images, added as each upload succeeds. They are cleared whenever
     * a new picker result arrives.
     */
    private List<UploadFileBean> image_items = new ArrayList<>();
    /**
     * 0 means no category is chosen and blocks publishing. It is set from the intent or from a
     * child category click.
     */
    private int goods_cat_id = 0;
    private int goods_id = 0;
    private PublishViewMode mPublishViewMode;
    /**
     * Top-level categories from GoodsTypeResult. son_datas holds the children of the parent that
     * was clicked last.
     */
    private List<ParentCategoryBean> parent_datas = new ArrayList<>();
    private List<SonCategoryBean> son_datas = new ArrayList<>();
    BottomSheetDialog bottomSheetDialog;
    private View DialogView;
    private ListView list_type_parent;
    private ListView list_type_son;
    private PopwinAdapter mParentAdapter;
    private PopwinAdapter mSonAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_publish_goods));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView() {
        // A non-zero goods_id switches to edit mode: details are loaded in initData and the id is
        // sent with PublishGoods.
        goods_id = getIntent().getIntExtra("goods_id",0);
        goods_cat_id = getIntent().getIntExtra("goods_cat_id",0);
        // Three-column grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PublishActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recycler_img.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, this);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler_img.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mPublishViewMode = new PublishViewMode(this);
    }

    @Override
    public void initData() {
        // The category request always runs. The details request runs only in edit mode.
        mPublishViewMode.getGoodSype();
        if(goods_id != 0){
            mPublishViewMode.getPublishDetails(goods_id);
        }
    }
    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @OnClick({R.id.tv_goods_type, R.id.btn_publish})
    public void onClick(View v) {
        if (v == tv_goods_type) {
            // 分类数据加载完成前对话框尚未创建
            if (bottomSheetDialog != null) {
                bottomSheetDialog.show();
            }
        } else if (v == btn_publish) {
            // Checks run in this order, and only the first failure is shown. The image check
            // counts successful uploads, not picked images. Example: 3 picked, 1 uploaded, so the
            // size is 1 and the check passes.
            if (image_items.size() == 0) {
                showLoadFailMsg("至少上传1张图片");
            } else if (Utils.isEmpty(edit_title.getText().toString())) {
                showLoadFailMsg("请输入标题");
            } else if (Utils.isEmpty(edit_price.getText().toString())) {
                showLoadFailMsg("请输入价值");
            } else if (Utils.isEmpty(edit_color.getText().toString())) {
                showLoadFailMsg("请输入商品成色");
            } else if (goods_cat_id == 0) {
                showLoadFailMsg("请选择商品分类");
            } else if (Utils.isEmpty(edit_intention.getText().toString())) {
                showLoadFailMsg("请输入您意向物品");
            } else if (Utils.isEmpty(edit_describe.getText().toString())) {
                showLoadFailMsg("请对商品进行简单描述");
            } else {
                // goods_id is 0 for new goods and the edited id otherwise. image_items holds the
                // upload results, not local files.
                mPublishViewMode.PublishGoods(goods_id,edit_title.getText().toString(), edit_price.getText().toString(), edit_color.getText().toString(),
                        goods_cat_id, edit_intention.getText().toString(), edit_describe.getText().toString(), image_items);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection and uploads untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result replaces the whole selection, and with it the uploads.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    image_items.clear();
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        // Only compressed media are uploaded. Others still show in the grid but
                        // never reach image_items.
                        if (media.isCompressed()) {
                            mPublishViewMode.uploadHead(new File(media.getCompressPath()));
                        }
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onAddPicClick() {
        // The picker opens only when RequestPermisson returns true. Otherwise this click does
        // nothing more.
        if (new PermissionHelper().RequestPermisson(PublishActivity.this, Manifest.permission.CAMERA)) {
            PictureSelectorHelper.PictureSelector(this, minSelectNum, maxSelectNum, selectList);
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Guards the preview against an empty selection.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getPictureType();
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            switch (mediaType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(PublishActivity.this).externalPicturePreview(position, selectList);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(PublishActivity.this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(PublishActivity.this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }

    @Override
    public void GoodsTypeResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            // The dialog is built only after the categories load successfully.
            parent_datas = GsonHelper.GsonToListBean(o.toString(), CategoryBean.class).getData();
            initPopTypeMenu();
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
    }

    @Override
    public void uploadHeadResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            UploadFileBean image_item = GsonHelper.GsonToBean(o.toString(), UploadFileBean.class);
            // Entries are added in the order the upload responses arrive.
            image_items.add(image_item);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
    }

    @Override
    public void PublishGoodsResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            showLoadFailMsg("发布成功");
            finish();
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
    }
    @Override
    public void PublishDetailsResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            PublishDetailsBean bean = GsonHelper.GsonToBean(o.toString(), PublishDetailsBean.class);
            edit_title.setText(bean.getName());
            edit_price.setText(bean.getPrice());
            edit_color.setText(bean.getColor());
            edit_intention.setText(bean.getBrief());
            edit_describe.setText(bean.getIntro());
            tv_goods_type.setText(bean.getCat_name());
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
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
    public void showLoadFailMsg(String message) {
        ToastyHelper.toastyNormal(this, message);
    }

    /**
     * Builds a two-list bottom sheet. A parent click loads its children into the right list and
     * highlights that parent. A child click sets the category text and goods_cat_id, then closes
     * the sheet.
     */
    private void initPopTypeMenu() {
        bottomSheetDialog = new BottomSheetDialog(this);
        DialogView = getLayoutInflater().inflate(R.layout.dialog_goods_type, null);
        list_type_parent = DialogView.findViewById(R.id.list_type_parent);
        list_type_son = DialogView.findViewById(R.id.list_type_son);
        mParentAdapter = new PopwinAdapter<>(this, parent_datas, PopwinAdapter.PARENT);
        mSonAdapter = new PopwinAdapter<>(this, son_datas, PopwinAdapter.SON);
        list_type_parent.setAdapter(mParentAdapter);
        list_type_son.setAdapter(mSonAdapter);
        mParentAdapter.setOnItemClickListener((view, position) -> {
            if (mSonAdapter != null) {
                mSonAdapter.clear();
            }
            // son_datas is replaced so the child click handler indexes into the children of the
            // current parent.
            son_datas = parent_datas.get(position).getChild();
            mSonAdapter.addItem(son_datas);
            mParentAdapter.setSelectItem(position);
        });
        mSonAdapter.setOnItemClickListener((view, position) -> {
            String name = son_datas.get(position).getName();
            tv_goods_type.setText(name);
            // This id is sent as the category with PublishGoods.
            goods_cat_id = son_datas.get(position).getId();
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(DialogView);
    }
}
