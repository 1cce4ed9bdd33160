package com.myapp.barter.core.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.myapp.barter.R;

import java.io.File;
import java.util.List;

/**
 * 图片选择帮助类 多选\单选 多个数据\空数据
 **/

public class PictureSelectorHelper {
	/**
	 * mkdirs returns false when the folder already exists, so the same path is returned either
	 * way.
	 */
	private static String getPath() {
		String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
		File file = new File(path);
		if (file.mkdirs()) {
			return path;
		}
		return path;
	}

	/**
	 * The picked media come back through onActivityResult with request code CHOOSE_REQUEST, so the caller
	 * must check for that code. Items in selectData open already selected. The user must pick
	 * between min and max items.
	 */
	public static void PictureSelector(Activity mContext, int min, int max, List<LocalMedia> selectData) {
		PictureSelector.create(mContext).openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
				.theme(R.style.picture_white_style)// 主题样式设置 R.style.picture.white.style
				.maxSelectNum(max)// 最大图片选择数量
				.minSelectNum(min)// 最小选择数量
				.imageSpanCount(3)// 每行显示个数
				.selectionMode(PictureConfig.MULTIPLE)// 多选
				.previewImage(true)// 是否可预览图片
				.previewVideo(false)// 是否可预览视频
				.enablePreviewAudio(false) // 是否可播放音频
				.isCamera(true)// 是否显示拍照按钮
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.enableCrop(false)// 是否裁剪
				.compress(true)// 是否压缩
				.synOrAsy(true)// 同步.true or 异步.false 压缩 默认同步
				.glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
				.hideBottomControls(false)// 是否隐藏uCrop工具栏
				.selectionMedia(selectData) // 是否传入已选图片
				.minimumCompressSize(100)// 小于100kb的图片不压缩
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	// 单选照片
	public static void singleChoosePicture(Context mContext, int requestCode, boolean type, boolean camera, int width,
			int height, int quality, int photoCount, List<LocalMedia> selectData) {
	}

	// 多选照片
	public static void multiChoosePicture(Context mContext, int requestCode, boolean type, int photoCount,
			boolean isCamera, int columnNum, int width, int height, int quality, List<LocalMedia> selectData) {
	}

}
