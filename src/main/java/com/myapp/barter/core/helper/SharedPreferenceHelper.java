package com.myapp.barter.core.helper;

import android.content.Context;
import android.util.Base64;

import com.myapp.barter.ui.bean.UserInfoBean;
import com.yobo.third_sdk.utils.PreferenceHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Token and user info share the "ut_data" file, and search history has its own file. clearShared
 * relies on this split.
 */
public class SharedPreferenceHelper {

	/**
	 * 保存用户token
	 *
	 * @param context
	 * @param token
	 */
	public static void setUserToken(Context context, String token) {
		// 参数1 ：本地文件存储名 parame1
		// 参数2 ：本地文件中要存储的key值 parames2
		// 参数3 ：本地文件中要存储的value值 parame3
		PreferenceHelper.write(context, "ut_data", "token", token);
	}

	/**
	 * 获取用户token
	 *
	 * @param context
	 * @return
	 */
	public static String getUserToken(Context context) {
		return PreferenceHelper.readString(context, "ut_data", "token");
	}

	/**
	 * 保存用户数据
	 *
	 * @param context
	 * @param userInfo
	 */
	public static void setUserInfo(Context context, UserInfoBean userInfo) {
		// A null userInfo fails instanceof, so nothing is written and the earlier stored user is
		// kept.
		if (userInfo instanceof Serializable) {// 对象是Serializable接口的实现类
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(userInfo);
				// 参数1 ：本地文件存储名 parame1
				// 参数2 ：本地文件中要存储的key值 parames2
				// 参数3 ：本地文件中要存储的value值 parame3
				PreferenceHelper.write(context, "ut_data", "user_info", new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取用户数据
	 *
	 * @param context
	 * @return
	 */
	public static UserInfoBean getUserInfo(Context context) {
		String userInfo = PreferenceHelper.readString(context, "ut_data", "user_info");
		if (userInfo != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(userInfo.getBytes(), Base64.DEFAULT));
			try {
				ObjectInputStream ois = new ObjectInputStream(bais);
				// If the bytes don't match the current class or are corrupt, the exception is
				// caught and null is returned. A caller cannot tell this from no stored user.
				return (UserInfoBean) ois.readObject();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * 获取用户Name
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserName(Context context) {
		// Reads the "mobile" key, which none of these setters write.
		return PreferenceHelper.readString(context, "ut_data", "mobile");
	}

	/**
	 * 清理数据
	 *
	 * @param context
	 */
	public static void clearShared(Context context) {
		// Only the login data is removed. Search history stays after logout.
		PreferenceHelper.remove(context, "ut_data", "token");
		PreferenceHelper.remove(context, "ut_data", "user_info");
	}
	/**
	 * 保存历史搜索
	 *
	 * @param context
	 * @param content
	 */
	public static void setSearchHistory(Context context, String content) {
		// 参数1 ：本地文件存储名 parame1
		// 参数2 ：本地文件中要存储的key值 parames2
		// 参数3 ：本地文件中要存储的value值 parame3
		PreferenceHelper.write(context, "search_history", "search_content", content);
	}

	/**
	 * 获取历史搜索
	 *
	 * @param context
	 * @return
	 */
	public static String getSearchHistory(Context context) {
		return PreferenceHelper.readString(context, "search_history", "search_content");
	}
}
