/*
 * Holds the integer codes that tag event-bus messages such as login, logout, profile edits,
 * payment and exchange results, all inside the nested Code class. Every value here is distinct, so
 * any new code must avoid all of them.
 */
package com.myapp.barter.core.eventbus;

public final class EventCode {

	/**
	 * Static nested holder, so callers write EventCode.Code.NAME.
	 */
	public static final class Code {
		/**
		 * These two have five hex digits and the rest six, so 0x11111 and 0x111110 are different
		 * codes.
		 */
		public static final int REGISTER = 0x11111;// 去注册
		public static final int LOGIN = 0x11112;// 去登录
		/**
		 * 登出
		 */
		public static final int LOGOUT = 0x111110;
		/**
		 * 修改昵称
		 */
		public static final int UPDATE_USER_NAME = 0x111113;
		/**
		 * 修改密码
		 */
		public static final int UPDATE_USER_PASS = 0x111114;
		/**
		 * 更换头像
		 */
		public static final int UPDATE_USER_AVATAR = 0x111118;
		/**
		 * 收藏成功
		 */
		public static final int COLLECT_SECCESS = 0x111116;
		/**
		 * 保存收件人地址成功
		 */
		public static final int ADDRESS_SAVE_SECCESS = 0x111117;
		/**
		 * 已收藏
		 */
		public static final int IS_COLLECT = 0x111115;
		/**
		 * 支付成功
		 */
		public static final int PAY_SUCCESS = 0x111120;
		/**
		 * 确认交换
		 */
		public static final int SURE_EXCHANGE = 0x111121;
		/**
		 * 取消交换
		 */
		public static final int CANCLE_EXCHANGE = 0x111119;
		/**
		 * 微信二次授权
		 */
		public static final int WEIXIN_AOUTH = 0x111130;
		/**
		 * 授权成功在登录
		 */
		public static final int AUTH_SUCCESS = 0x888888;
		/**
		 * 获取位置授权
		 */
		public static final int ACCESS_LOCATION = 0x654321;
	}
}
