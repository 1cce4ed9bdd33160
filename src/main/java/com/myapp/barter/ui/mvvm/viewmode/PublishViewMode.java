/*
 * Serves a publish-goods screen: it fetches the category list, uploads an image file as a
 * multipart request, publishes a goods entry built from form fields and image entries, and loads
 * an existing entry's details. Every request goes through the BaseMode made in the constructor,
 * and every response reaches PublishView unparsed. PublishGoods reads a url and an image id from
 * each UploadFileBean it is given.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.bean.UploadFileBean;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.PublishView;

import java.io.File;
import java.util.List;

public class PublishViewMode {
    private PublishView mPublishView;
    private BaseMode mBaseMode;

    public PublishViewMode(PublishView aPublishView) {
        mPublishView=aPublishView;
        mBaseMode=new BaseMode();
    }

    /**
     * Loads all categories without the progress indicator, so a failure only shows a message.
     */
    public void getGoodSype(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("method", "categories.getallcat");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mPublishView.GoodsTypeResult(response);
            }

            @Override
            public void onFailure(Object response) {
                mPublishView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * The file travels in fileParams under the part name "upfile" and is sent with
     * MultiPostRequest, unlike the plain posts elsewhere here.
     */
    public void uploadHead(File file){
        mPublishView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.fileParams.put("upfile", file);
        requestParams.put("method", "images.upload");
        mBaseMode.MultiPostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mPublishView.uploadHeadResult(response);
                mPublishView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mPublishView.hideProgress();
                mPublishView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * uploadFileBeanList must hold at least one entry, because get(0) throws
     * IndexOutOfBoundsException on an empty list before any request is sent.
     */
    public void PublishGoods(int goods_id,  String name,  String price,  String color,
                             int goods_cat_id,  String brief,  String intro,  List<UploadFileBean> uploadFileBeanList){
        mPublishView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("goods_id", String.valueOf(goods_id));
        requestParams.put("name", name);
        requestParams.put("price", price);
        requestParams.put("color", color);
        requestParams.put("goods_cat_id", String.valueOf(goods_cat_id));
        requestParams.put("brief", brief);
        requestParams.put("intro", intro);
        // The first image's id doubles as the main image_id.
        requestParams.put("image_id", uploadFileBeanList.get(0).getImage_id());
        // Each image adds two indexed keys, so two images give items[0][url], items[0][id],
        // items[1][url] and items[1][id].
        for(int i=0;i<uploadFileBeanList.size();i++){
            requestParams.put("items["+i+"][url]", uploadFileBeanList.get(i).getUrl());
            requestParams.put("items["+i+"][id]", uploadFileBeanList.get(i).getImage_id());
        }
        requestParams.put("method", "goods.publish");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mPublishView.PublishGoodsResult(response);
                mPublishView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mPublishView.hideProgress();
                mPublishView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Requests one goods entry by id with the server action spelled "goods.getdetial" and passes
     * the response to PublishDetailsResult.
     */
    public void getPublishDetails(int id){
        mPublishView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("id", String.valueOf(id));
        requestParams.put("method", "goods.getdetial");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mPublishView.PublishDetailsResult(response);
                mPublishView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mPublishView.hideProgress();
                mPublishView.showLoadFailMsg(response.toString());
            }
        });
    }
}
